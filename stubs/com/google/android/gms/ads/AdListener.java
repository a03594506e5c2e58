// Stand-in for the ad service's SDK (not rebuilt here): it only lets the app's code run.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
