package com.mirotix.listener;

/**
 * LastItemListener for lists whose first page, loaded by the screen, is page 1.
 */
public abstract class LastItemListener2 extends LastItemListener {

    public LastItemListener2() {
        super(1);
    }
}
