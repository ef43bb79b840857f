package com.lorsalin.matka.Utils;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that the user can pinch to zoom, between the fitted size and five times it. The
 * image stays fitted until the first pinch, which switches to a matrix that starts from the
 * fitted one.
 */
public class TouchImageView extends AppCompatImageView {
    Matrix matrix = new Matrix();
    float zoom = 1f;
    ScaleGestureDetector detector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (getScaleType() != ScaleType.MATRIX) {
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                float factor = Math.max(1f / zoom, Math.min(d.getScaleFactor(), 5f / zoom));
                zoom = zoom * factor;
                if (factor < 1f && zoom < 1.01f) {
                    // Back at the fitted size: fit again, so no offset from the pinches is left.
                    zoom = 1f;
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }
}
