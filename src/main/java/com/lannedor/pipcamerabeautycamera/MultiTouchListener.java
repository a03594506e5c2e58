package com.lannedor.pipcamerabeautycamera;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user move a view with one finger, and scale and turn it with two: pinching scales it
 * and twisting turns it about its centre. Touch points are read in the view's own coordinates, so
 * each change keeps the fingers on the same spots of the view and only the first touch needs to
 * be remembered.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private float downX, downY;
    private float downSpan, downAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                downSpan = span(event);
                downAngle = angle(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays carries the drag on.
                int rest = event.getActionIndex() == 0 ? 1 : 0;
                downX = event.getX(rest);
                downY = event.getY(rest);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (downSpan > 0) {
                        float scale = view.getScaleX() * span(event) / downSpan;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    view.setRotation(view.getRotation() + angle(event) - downAngle);
                } else {
                    // The move is in the view's coordinates; the view's scale and turn map it
                    // onto its parent.
                    float[] move = {event.getX() - downX, event.getY() - downY};
                    view.getMatrix().mapVectors(move);
                    view.setTranslationX(view.getTranslationX() + move[0]);
                    view.setTranslationY(view.getTranslationY() + move[1]);
                }
                break;
        }
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
