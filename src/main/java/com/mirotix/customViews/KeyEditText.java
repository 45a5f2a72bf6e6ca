/*
 * Text input field set up with a raw input type of zero (InputType.TYPE_NULL) while staying
 * focusable. Its two overrides only defer to the superclass.
 */
package com.mirotix.customViews;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

public class KeyEditText extends TextInputEditText {

    public KeyEditText(Context context) {
        super(context);
        if (!isInEditMode()) {
            setLayout(context);
        }
    }

    public KeyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setLayout(context);
        }
    }

    public KeyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            setLayout(context);
        }
    }

    private void setLayout(Context context) {
        // TYPE_NULL tells input methods that the field has no rich text connection, so they fall
        // back to sending plain key events. setFocusable(true) keeps the field selectable despite
        // that.
        setRawInputType(0);
        setFocusable(true);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return super.onCheckIsTextEditor();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
    }

    /**
     * Hides the soft keyboard for this view's window. Flag 0 asks for no special hide behaviour.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
    }
}
