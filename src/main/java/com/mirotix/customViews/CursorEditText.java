package com.mirotix.customViews;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;

/**
 * Edit text that tells its Cursor listener each time the selection moves.
 */
public class CursorEditText extends TextInputEditText {

    private Cursor cursor;

    public interface Cursor {
        void onCursorChanged(int selStart, int selEnd);
    }

    public CursorEditText(Context context) {
        super(context);
    }

    public CursorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CursorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The first call comes from the super constructor, before any listener is set.
        if (cursor != null) {
            cursor.onCursorChanged(selStart, selEnd);
        }
    }
}
