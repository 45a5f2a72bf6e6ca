/*
 * Text view styled as a button. Its background is set through AppUtils on construction, and it can
 * later be recoloured from a color resource while keeping its drawable shape.
 */
package com.mirotix.customViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.mirotix.common.AppUtils;

public class ButtonTextView extends AppCompatTextView {

    public ButtonTextView(Context context) {
        super(context);
        // Skipped in the layout editor preview, so AppUtils is only called in a running app.
        if (!isInEditMode()) {
            setLayout(context);
        }
    }

    public ButtonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setLayout(context);
        }
    }

    public ButtonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            setLayout(context);
        }
    }

    private void setLayout(Context context) {
        AppUtils appUtils = new AppUtils(context);
        appUtils.setBackgroundColor(this);
    }

    /**
     * Resolves the resource id with ContextCompat.getColor and applies it. Shape and gradient
     * backgrounds are recoloured in place, which keeps corners and strokes. Any other background,
     * including none, is replaced by a flat color.
     */
    public void setBgColor(int bgColorResourceId) {
        // mutate gives this view its own drawable state, so recolouring does not change other
        // views that share the same background resource.
        Drawable background = getBackground() == null ? null : getBackground().mutate();
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(ContextCompat.getColor(getContext(), bgColorResourceId));
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(ContextCompat.getColor(getContext(), bgColorResourceId));
        } else {
            setBackgroundColor(ContextCompat.getColor(getContext(), bgColorResourceId));
        }
    }
}
