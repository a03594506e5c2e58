package com.lannedor.pipcamerabeautycamera;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

/**
 * The colour effects of the edit screen's e1 to e11 buttons. Each sets a colour filter on the
 * drawable it is given, replacing the one before; setNoColorFilter takes it off.
 */
public class Colormake {

    public void setBlackAndWhiteColorFilter(Drawable drawable) {
        apply(drawable, saturation(0));
    }

    /** Warm sepia, mixed from all three channels. */
    public void setSepiaColorFilter(Drawable drawable) {
        apply(drawable, new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /** Paler sepia: grey first, then tinted brown. */
    public void setPaleSepiaColorFilter(Drawable drawable) {
        ColorMatrix matrix = saturation(0);
        matrix.postConcat(scale(1f, 0.85f, 0.6f));
        apply(drawable, matrix);
    }

    public void setNoColorFilter(Drawable drawable) {
        drawable.clearColorFilter();
    }

    public void setNegativeColorFilter(Drawable drawable) {
        apply(drawable, new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0}));
    }

    public void setRedTintColorFilter(Drawable drawable) {
        apply(drawable, scale(1.4f, 0.6f, 0.6f));
    }

    public void setGreenTintColorFilter(Drawable drawable) {
        apply(drawable, scale(0.6f, 1.4f, 0.6f));
    }

    public void setBlueTintColorFilter(Drawable drawable) {
        apply(drawable, scale(0.6f, 0.6f, 1.4f));
    }

    /** Channels turned round: red takes green, green takes blue, blue takes red. */
    public void setChannelRotateColorFilter(Drawable drawable) {
        apply(drawable, new ColorMatrix(new float[]{
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0}));
    }

    public void setHighContrastColorFilter(Drawable drawable) {
        apply(drawable, new ColorMatrix(new float[]{
                1.8f, 0, 0, 0, -100,
                0, 1.8f, 0, 0, -100,
                0, 0, 1.8f, 0, -100,
                0, 0, 0, 1, 0}));
    }

    /** Vivid: saturation doubled. */
    public void setVividColorFilter(Drawable drawable) {
        apply(drawable, saturation(2));
    }

    private static ColorMatrix saturation(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return matrix;
    }

    private static ColorMatrix scale(float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(red, green, blue, 1f);
        return matrix;
    }

    private static void apply(Drawable drawable, ColorMatrix matrix) {
        drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
