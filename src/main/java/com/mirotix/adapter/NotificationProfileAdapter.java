/*
 * Lists profile notifications as rows that show a title beside a coloured vertical bar. Tapping a
 * row opens that notification's ExitURL in WebViewActivity through Utils. onCreateViewHolder
 * inflates the row layout, and the ViewHolder binds its views through ButterKnife and attaches the
 * click listener. onBindViewHolder fills in the title and gives the bar a colour that cycles
 * through colorList by position.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotix.R;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.Utils;
import com.mirotix.entity.NotificationProfile;

import java.util.List;

public class NotificationProfileAdapter extends RecyclerView.Adapter<NotificationProfileAdapter.ViewHolder> {

    /**
     * bind view
     */

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_notification_profile)
        TextView txtNotificationProfile;
        @BindView(R.id.view_vertical_bar)
        View viewVerticalBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION (-1) while a row is removed or
                    // waiting for layout; returning early keeps -1 from being used as a list
                    // index.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    utils.setIntentWeb(activity, WebViewActivity.class, notificationsList.get(position).ExitURL);
                }
            });
        }
    }


    /**
     * Six bar colours; the modulo 6 in onBindViewHolder must match this length, or some positions
     * would index past the end.
     */
    private int[] colorList = {R.color.roman_theme, R.color.verdigris_theme, R.color.shakespeare_theme, R.color.curious_blue_theme, R.color.indian_yellow_theme, R.color.asparagus_green_theme};
    private Activity activity;
    private int colorListPosition;
    private Utils utils = new Utils();

    private List<NotificationProfile.GetProfileNotificationsResult.Notifications> notificationsList;

    /**
     * The activity is used both to resolve colour resources and to start WebViewActivity, so it
     * must stay valid for as long as the adapter is in use.
     */
    public NotificationProfileAdapter(Activity context, List<NotificationProfile.GetProfileNotificationsResult.Notifications> notificationsList) {
        this.activity = context;
        this.notificationsList = notificationsList;
    }

    @Override
    public NotificationProfileAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification_profile, parent, false);
        return new NotificationProfileAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationProfileAdapter.ViewHolder holder, int position) {

        holder.txtNotificationProfile.setText(notificationsList.get(position).Title);

        // Positions 0 to 5 use their own colour, and later positions wrap around; for example,
        // position 8 gives 8 % 6 = 2, the third colour, which is the same bar colour as position
        // 2.
        colorListPosition = position;
        if (position >= 6) {
            colorListPosition = position % 6;
        }
        holder.viewVerticalBar.setBackgroundColor(ContextCompat.getColor(activity, colorList[colorListPosition]));
        colorListPosition++;
    }

    @Override
    public int getItemCount() {
        return notificationsList.size();
    }


}
