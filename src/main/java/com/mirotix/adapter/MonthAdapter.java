/*
 * Shows a list of date strings and tints the circle behind any date that matches a CalEvent's date
 * with that event's color. The caller supplies dates at construction and can append them with
 * addDates, replace events with setEventArrayList, or empty both lists with clearData.
 * onBindViewHolder compares each row's string with every event's date using equals, so both must
 * use exactly the same format.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirotix.R;
import com.mirotix.common.AppUtils;
import com.mirotix.entity.CalEvent;

import java.util.ArrayList;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {

    private Activity activity;
    private ArrayList<String> dateArrayList;
    private ArrayList<CalEvent> eventArrayList;
    private AppUtils appUtils;

    public class MonthViewHolder extends RecyclerView.ViewHolder {
        TextView dateTv;
        ImageView dateCircle;

        public MonthViewHolder(View itemView) {
            super(itemView);
            dateTv = itemView.findViewById(R.id.dateTv);
            dateCircle = itemView.findViewById(R.id.img_date_circle);
        }
    }

    /**
     * The adapter holds the given list itself, so addDates and clearData change the caller's list
     * as well.
     */
    public MonthAdapter(Activity activity, ArrayList<String> dateArrayList) {
        this.activity = activity;
        this.dateArrayList = dateArrayList;
        this.appUtils = new AppUtils(activity);
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_month, parent, false);
        return new MonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        // Events stay null until setEventArrayList is called, and null means plain dates. If
        // several events share a date, the last one in the list sets the tint. A recycled holder
        // starts plain.
        holder.dateCircle.clearColorFilter();
        holder.dateTv.setTextColor(Color.BLACK);
        if(eventArrayList!=null){
            for(CalEvent calEvent : eventArrayList){
                if(dateArrayList.get(position).equals(calEvent.date)){
                    appUtils.setTintWithRes(holder.dateCircle,calEvent.colorRes);
                    holder.dateTv.setTextColor(Color.WHITE);
                }
            }
        }
        holder.dateTv.setText(dateArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return dateArrayList.size();
    }

    /**
     * Passing null returns every date to the plain black-on-untinted look on the next bind.
     */
    public void setEventArrayList(ArrayList<CalEvent> eventArrayList) {
        this.eventArrayList = eventArrayList;
        notifyDataSetChanged();
    }

    public void clearData(){
        // Clears in place, so the list passed in and the one given to setEventArrayList are both
        // emptied; a null event list is skipped.
        dateArrayList.clear();
        if(eventArrayList!=null)
        eventArrayList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends the new dates after the existing ones in the same list.
     */
    public void addDates(ArrayList<String> mDateArrayList){
        this.dateArrayList.addAll(mDateArrayList);
    }


}
