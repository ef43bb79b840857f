/*
 * Stand-in for the PIN keypad library, which no registry serves: a small working replacement
 * written from what PinManager calls.
 */
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per PIN digit; the first pinLength dots are filled.
 */
public class IndicatorDots extends LinearLayout {

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < PinLockView.PIN_LENGTH; i++) {
            View dot = new View(context);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(dot, params);
        }
        updateDot(0);
    }

    /** Fills the first pinLength dots and empties the rest. */
    public void updateDot(int pinLength) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setStroke(2, Color.DKGRAY);
            shape.setColor(i < pinLength ? Color.DKGRAY : Color.TRANSPARENT);
            getChildAt(i).setBackground(shape);
        }
    }
}
