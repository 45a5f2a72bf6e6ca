/*
 * Shows a fixed list of theme preview images and reports which one the user taps. The array order
 * defines the positions, so position 0 is the default theme drawable and position 6 is verdigris.
 * The callback receives only that index; any mapping to a stored theme is up to the ISelectTheme
 * implementation.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotix.R;
import com.mirotix.interfaces.ISelectTheme;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {

    /**
     * Seven entries; getItemCount returns this length, so adding a drawable here adds a row.
     */
    private int[] themeResId = {R.drawable.theme_default, R.drawable.theme_yellow,
            R.drawable.theme_roman, R.drawable.theme_blue, R.drawable.theme_green,
            R.drawable.theme_shakespeare, R.drawable.theme_verdigris};
    private Activity activity;
    private ISelectTheme iSelectTheme;

    public ThemeAdapter(Activity activity, ISelectTheme iSelectTheme) {
        this.activity = activity;
        this.iSelectTheme = iSelectTheme;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.themeIcon.setImageResource(themeResId[position]);
    }

    @Override
    public int getItemCount() {
        return themeResId.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.theme_icon)
        ImageView themeIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills themeIcon through the generated ViewBinder and must run
            // before the listener is attached to it.
            ButterKnife.bind(this, itemView);

            themeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped adapter position is the index into themeResId and is passed on at
                    // click time.
                    iSelectTheme.selectedTheme(getAdapterPosition());
                }
            });
        }
    }
}
