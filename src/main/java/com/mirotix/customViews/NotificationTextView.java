/*
 * Badge text view that shows the notification count stored in UserPreferences and is hidden while
 * that count is "0".
 */
package com.mirotix.customViews;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.mirotix.sharedPrefs.UserPreferences;

public class NotificationTextView extends AppCompatTextView {

    public NotificationTextView(Context context) {
        super(context);
        if(!isInEditMode()){
            setLayout(context);
        }
    }

    public NotificationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()){
            setLayout(context);
        }
    }

    public NotificationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()){
            setLayout(context);
        }
    }

    private void setLayout(Context context){
        // The stored count is a string. trim lets " 0 " count as zero, but when the count is not
        // zero the text shown is the untrimmed value.
        if(new UserPreferences(context).getNotificationCount().trim().equals("0")){
            setVisibility(View.GONE);
        }else{
            setText(new UserPreferences(context).getNotificationCount());
        }
    }

    /**
     * Unlike construction, this also sets the view to VISIBLE, so a badge hidden at count "0"
     * reappears once the stored count changes. Call it after the stored count has been updated.
     */
    public void setCount(){
        if(new UserPreferences(getContext()).getNotificationCount().trim().equals("0")){
            setVisibility(View.GONE);
        }else{
            setVisibility(View.VISIBLE);
            setText(new UserPreferences(getContext()).getNotificationCount());
        }
    }
}
