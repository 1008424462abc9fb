/*
 * Keeps the image's whole placement in one Matrix and hands it to the view with setImageMatrix
 * after each change. fitImage rebuilds the matrix whenever the drawable or the view size changes.
 * The scale listener multiplies it around the pinch focus, and onTouchEvent adds translations
 * while zoomed. The zoom field mirrors the factor over the fitted size so that pinches can be
 * clamped.
 */
package de.elmenex.messeapp.core.tools;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view for full screen images: the image starts fitted into the view, pinching zooms it
 * between the fitted size and the maximum zoom, dragging moves a zoomed image.
 */
public class TouchImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;
    private float maxZoom = 3f;
    /**
     * Factor over the fitted size; onScale keeps it between 1 and maxZoom, and fitImage sets it
     * back to 1.
     */
    private float zoom = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without MATRIX the view would apply its own scale type and ignore the matrix set here.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    /**
     * The largest zoom factor relative to the fitted image, e.g. 4 for four times.
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the image to fit the view and centres it; the zoom starts over at 1.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The smaller ratio makes the whole image fit. Example: 2000x1000 in a 1000x800 view gives
        // min(0.5, 0.8) = 0.5, so the image is drawn 1000x500 and shifted down (800 - 500) / 2 =
        // 150.
        float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - scale * drawable.getIntrinsicWidth()) / 2f,
                (getHeight() - scale * drawable.getIntrinsicHeight()) / 2f);
        zoom = 1f;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed every event first, so isInProgress below already reflects this event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // No panning during a pinch or at fitted size; last is still updated so the next
                // drag starts without a jump.
                if (!scaleDetector.isInProgress() && zoom > 1f) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(matrix);
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // After a finger lifts, tracking moves to index 1 if pointer 0 went up, else to
                // index 0, so panning continues from a finger that is still down.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(remaining), event.getY(remaining));
                break;
            }
            default:
                break;
        }
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Example: zoom 2.5, maxZoom 3 and a scale factor of 1.5 give target min(3, 3.75) = 3,
            // so the matrix is scaled by 3 / 2.5 = 1.2 around the focus point.
            float target = Math.max(1f, Math.min(maxZoom, zoom * detector.getScaleFactor()));
            float factor = target / zoom;
            zoom = target;
            matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            // The clamp makes this exactly 1 at the lower bound; fitImage then recentres the image
            // and drops offsets left by drags or by the focus point.
            if (zoom == 1f) {
                fitImage();
            } else {
                setImageMatrix(matrix);
            }
            return true;
        }
    }
}
