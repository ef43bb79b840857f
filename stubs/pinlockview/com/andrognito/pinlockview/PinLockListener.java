/*
 * Stand-in for the PIN keypad library, which no registry serves: a small working replacement
 * written from what PinManager calls.
 */
package com.andrognito.pinlockview;

/**
 * Told by PinLockView about every change of the typed PIN.
 */
public interface PinLockListener {
    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
