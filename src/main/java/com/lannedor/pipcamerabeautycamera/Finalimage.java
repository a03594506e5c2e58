/*
 * Shows SelectedImageActivity.saveBitmap, read once in onCreate, in a bare ImageView set as the
 * whole content view, with no layout file.
 */
package com.lannedor.pipcamerabeautycamera;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the capture that SelectedImageActivity saved last.
 */
public class Finalimage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(SelectedImageActivity.saveBitmap);
        setContentView(imageView);
    }
}
