package com.lannedor.pipcamerabeautycamera;

import android.content.Context;
import android.provider.MediaStore;

/**
 * File helpers for the edit screen.
 */
public class FileUtils {

    /**
     * Tells the gallery that its images changed, so it reads them again.
     */
    public static void refreshGallery(Context context) {
        context.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
    }
}
