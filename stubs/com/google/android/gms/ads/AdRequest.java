// Stand-in for the ad service's SDK (not rebuilt here): it only lets the app's code run.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
