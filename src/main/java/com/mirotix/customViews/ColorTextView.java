/*
 * Text view whose text color is set from AppUtils.getThemeColor once at construction, except in
 * the layout editor preview.
 */
package com.mirotix.customViews;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.mirotix.common.AppUtils;

public class ColorTextView extends AppCompatTextView {

    public ColorTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            setLayout(context);
        }
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setLayout(context);
        }
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            setLayout(context);
        }
    }

    /**
     * Runs only from the constructors, so an existing view keeps its first color until it is
     * created again.
     */
    private void setLayout(Context context) {
        AppUtils appUtils = new AppUtils(context);
        setTextColor(appUtils.getThemeColor());
    }
}
