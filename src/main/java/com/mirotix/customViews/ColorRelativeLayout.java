/*
 * RelativeLayout whose background is set through AppUtils.setBackgroundColor once at construction,
 * except in the layout editor preview.
 */
package com.mirotix.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.mirotix.common.AppUtils;

public class ColorRelativeLayout extends RelativeLayout {

    public ColorRelativeLayout(Context context) {
        super(context);
        if (!isInEditMode()) {
            setLayout(context);
        }
    }

    public ColorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setLayout(context);
        }
    }

    public ColorRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            setLayout(context);
        }
    }

    /**
     * Runs only from the constructors, so an existing layout keeps the background it was given
     * until it is inflated again.
     */
    private void setLayout(Context context) {
        AppUtils appUtils = new AppUtils(context);
        appUtils.setBackgroundColor(this);
    }
}
