package com.lannedor.pipcamerabeautycamera;

import android.graphics.Bitmap;

/**
 * Holds the picked photo that SelectedImageActivity shows as its movable image.
 */
public class Select_Image {
    public static Bitmap bitmap;
}
