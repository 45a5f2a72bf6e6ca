/*
 * Shows notifications grouped under dates: each row has a date header and a container holding one
 * child view per notification in that group. onBindViewHolder rebuilds the children on every bind
 * and restores the container's visibility from the group's isClicked flag. Tapping the date
 * toggles both the visibility and that flag, so a group's open or closed state survives recycling.
 * Tapping a child opens a web page, the photo contest list or a drawer page, depending on its
 * AppPageName.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotix.R;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.PhotoContestListActivity;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.MyNotification;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private Activity activity;
    private Utils utils = new Utils();

    private final List<MyNotification> myNotifications;

    public NotificationAdapter(Activity activity, List<MyNotification> myNotifications) {
        this.activity = activity;
        this.myNotifications = myNotifications;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.txtNotificationDate.setText(myNotifications.get(position).date);

        // Children are rebuilt before visibility is set; whether the group is open comes from the
        // model, not from the recycled view.
        generateChildViews(holder, position);

        if (myNotifications.get(position).isClicked)
            holder.linNotification.setVisibility(View.VISIBLE);
        else
            holder.linNotification.setVisibility(View.GONE);
    }

    private void generateChildViews(final ViewHolder holder, final int position) {
        // Removing first stops a recycled holder from keeping a previous group's children; with an
        // empty notificationsList the container ends up empty.
        holder.linNotification.removeAllViews();
        for (int i = 0; i < myNotifications.get(position).notificationsList.size(); i++) {
            // A final copy of i for the listener; position is the bound position captured as
            // final, unlike the header tap, which reads getAdapterPosition.
            final int notificationIndex = i;
            View linearView = LayoutInflater.from(activity).inflate(R.layout.row_notification_child, holder.linNotification, false);
            final TextView txtTitle = linearView.findViewById(R.id.txt_notification_title);

            setSpannableText(txtTitle, myNotifications.get(position).notificationsList.get(i).Message, myNotifications.get(position).notificationsList.get(i).Category);

            ImageView imgNotification = linearView.findViewById(R.id.img_notification_child);

            new LoadImage(activity).getImageSmall(imgNotification, myNotifications.get(position).notificationsList.get(i).Icon);

            linearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An empty or null AppPageName sends Exiturl to WebViewActivity with the
                    // notification flag set. Otherwise, "Photo Contest" passes PageRelatedInfo as
                    // the contest id, and any other name becomes the DrawerActivity fragment key.
                    if (TextUtils.isEmpty(myNotifications.get(position).notificationsList.get(notificationIndex).AppPageName)) {
                        Intent resultIntent = new Intent(activity, WebViewActivity.class);
                        resultIntent.putExtra("KEY_REDIRECT_URL", myNotifications.get(position).notificationsList.get(notificationIndex).Exiturl);
                        resultIntent.putExtra("KEY_NOTIFICATION_URL_FLAG", true);
                        activity.startActivity(resultIntent);
                    } else {
                        if (myNotifications.get(position).notificationsList.get(notificationIndex).AppPageName.equals("Photo Contest")) {
                            Intent resultIntent = new Intent(activity, PhotoContestListActivity.class);
                            resultIntent.putExtra("KEY_PHOTO_CONTEST_ID", myNotifications.get(position).notificationsList.get(notificationIndex).PageRelatedInfo);
                            activity.startActivity(resultIntent);
                        } else {
                            Intent resultIntent = new Intent(activity, DrawerActivity.class);
                            resultIntent.putExtra("KEY_DRAWER_FRAGMENT", myNotifications.get(position).notificationsList.get(notificationIndex).AppPageName);
                            activity.startActivity(resultIntent);
                        }
                    }
                }
            });

            holder.linNotification.addView(linearView);
        }
    }

    /**
     * Puts a non-empty category before the message and bolds only the category: category "Event"
     * and message "Tonight" give "Event Tonight", with characters 0 to 5 bold.
     */
    private void setSpannableText(TextView textView, String message, String category) {
        if (category.length() != 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(category + " " + message);

            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, category.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(builder);
        } else
            textView.setText(message);
    }

    @Override
    public int getItemCount() {
        return myNotifications.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_notification_date)
        TextView txtNotificationDate;

        @BindView(R.id.lin_notification)
        LinearLayout linNotification;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            txtNotificationDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time; NO_POSITION means the holder has no
                    // current item, so the toggle is skipped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // The visibility on screen decides the toggle, and isClicked is written to
                    // match it so the next bind restores the same state.
                    if (linNotification.getVisibility() == View.VISIBLE) {
                        linNotification.setVisibility(View.GONE);
                        myNotifications.get(position).isClicked = false;
                    } else {
                        linNotification.setVisibility(View.VISIBLE);
                        myNotifications.get(position).isClicked = true;
                    }
                }
            });

        }
    }
}
