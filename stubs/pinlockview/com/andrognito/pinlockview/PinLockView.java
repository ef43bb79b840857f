/*
 * Stand-in for the PIN keypad library, which no registry serves: a small working replacement
 * written from what PinManager calls.
 */
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A keypad of the digits 0-9 and a delete key ("DEL"), built in code. Each change of the PIN is
 * reported with onPinChange, then onEmpty when none is left or onComplete at PIN_LENGTH digits;
 * further digits are ignored until one is deleted.
 */
public class PinLockView extends LinearLayout {
    static final int PIN_LENGTH = 4;
    private String pin = "";
    private PinLockListener listener;
    private IndicatorDots dots;
    private final Button delete;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "DEL"};
        LinearLayout row = null;
        Button key = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            key = new Button(context);
            key.setText(keys[i]);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    press(((Button) view).getText().toString());
                }
            });
            if (keys[i].isEmpty()) {
                key.setVisibility(INVISIBLE);
            }
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        delete = key;
    }

    private void press(String key) {
        if (key.equals("DEL")) {
            if (pin.isEmpty()) {
                return;
            }
            pin = pin.substring(0, pin.length() - 1);
        } else if (pin.length() < PIN_LENGTH) {
            pin = pin + key;
        } else {
            return;
        }
        if (dots != null) {
            dots.updateDot(pin.length());
        }
        if (listener == null) {
            return;
        }
        listener.onPinChange(pin.length(), pin);
        if (pin.isEmpty()) {
            listener.onEmpty();
        } else if (pin.length() == PIN_LENGTH) {
            listener.onComplete(pin);
        }
    }

    public void setPinLockListener(PinLockListener pinLockListener) {
        listener = pinLockListener;
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        dots = indicatorDots;
        dots.updateDot(pin.length());
    }

    public void setShowDeleteButton(boolean showDeleteButton) {
        delete.setVisibility(showDeleteButton ? VISIBLE : INVISIBLE);
    }
}
