/*
 * Shows a mixed list of section headers and topic grids in one RecyclerView. getItemViewType maps
 * each element of the shared items list to IMAGE or GRID by its runtime class. onCreateViewHolder
 * inflates the matching row layout and holder, and onBindViewHolder casts the holder back and
 * fills it. A BuzzSection row shows an intro text and a banner image, and hides either one when it
 * is empty. A BuzzTopic row hosts a nested two-column staggered grid driven by a BuzzStopAdapter
 * over the topic's contributions, and the context is cast to Activity during binding.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirotix.R;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.BuzzSection;
import com.mirotix.entity.BuzzTopic;

import java.util.List;

public class BuzzStopMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched by both switches, so the holder
     * class made for a row and the cast in onBindViewHolder stay in step only while these values
     * agree.
     */
    private final int IMAGE = 0, GRID = 1;
    /**
     * Holds BuzzSection and BuzzTopic objects side by side, kept by reference as passed to the
     * constructor.
     */
    private List<Object> items;
    private Context context;
    private Utils utils = new Utils();

    public BuzzStopMainAdapter(Context context, List<Object> buzzList) {
        this.context = context;
        this.items = buzzList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case IMAGE:
                View v1 = inflater.inflate(R.layout.row_buzz_stop_one, parent, false);
                viewHolder = new ViewHolder1(v1);
                break;
            case GRID:
                View v2 = inflater.inflate(R.layout.row_buzz_stop_two, parent, false);
                viewHolder = new ViewHolder2(v2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type, which RecyclerView set from getItemViewType when the
        // holder was created, so each cast below matches the holder class made in
        // onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case GRID:
                ViewHolder2 vh2 = (ViewHolder2) holder;
                configureViewHolder2(vh2, position);
                break;
            case IMAGE:
                ViewHolder1 vh1 = (ViewHolder1) holder;
                configureViewHolder1(vh1, position);
                break;
        }
    }

    private void configureViewHolder2(ViewHolder2 vh2, int position) {
        BuzzTopic buzzTopic = (BuzzTopic) items.get(position);
        // A fresh two-column vertical staggered grid manager and a fresh BuzzStopAdapter are
        // attached on every bind, so a recycled holder always shows the contributions of the topic
        // now at this position.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        vh2.recyclerView.setLayoutManager(gridLayoutManager);
        BuzzStopAdapter buzzStopAdapter = new BuzzStopAdapter((Activity) context, buzzTopic.GetTopicsResult.Contributes);
        vh2.recyclerView.setAdapter(buzzStopAdapter);
        // Item animations are switched off for the nested grid.
        vh2.recyclerView.setItemAnimator(null);
    }

    private void configureViewHolder1(ViewHolder1 vh1, int position) {
        BuzzSection buzzSection = (BuzzSection) items.get(position);
        if (buzzSection != null) {
            // TextUtils.isEmpty treats null and an empty string alike; a non-empty value makes its
            // view VISIBLE, otherwise it is set to GONE so a recycled row does not keep the
            // previous section's text or image.
            if (!TextUtils.isEmpty(buzzSection.Get_Section_detailsResult.Section.Section_landing_intro)) {
                vh1.textView.setVisibility(View.VISIBLE);
                utils.setText(vh1.textView, buzzSection.Get_Section_detailsResult.Section.Section_landing_intro);
            } else {
                vh1.textView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(buzzSection.Get_Section_detailsResult.Section.Section_banner_Image)) {
                vh1.imageView.setVisibility(View.VISIBLE);
                new LoadImage((Activity) context).getImage(vh1.imageView, buzzSection.Get_Section_detailsResult.Section.Section_banner_Image);
            } else {
                vh1.imageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list of [BuzzSection, BuzzTopic] yields IMAGE then GRID; an element of
        // any other class also falls back to IMAGE.
        if (items.get(position) instanceof BuzzSection) {
            return IMAGE;
        } else if (items.get(position) instanceof BuzzTopic) {
            return GRID;
        }
        return IMAGE;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;

        public ViewHolder1(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_buzz_section);
            imageView = itemView.findViewById(R.id.img_buzz_section);
        }
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public ViewHolder2(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recy_data);
        }
    }
}
