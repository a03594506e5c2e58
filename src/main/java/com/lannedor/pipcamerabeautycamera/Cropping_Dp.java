package com.lannedor.pipcamerabeautycamera;

import android.graphics.Bitmap;

/**
 * Holds the photo that SelectedImageActivity masks, frames and blurs as its background.
 */
public class Cropping_Dp {
    public static Bitmap cropped;
}
