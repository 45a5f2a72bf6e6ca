package com.mirotix.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirotix.R;

/**
 * The help pages, each a title and a text.
 */
public class SlidingViewPagerAdapter extends PagerAdapter {

    private Activity activity;
    private int[] titles = {R.string.help_title_1, R.string.help_title_2, R.string.help_title_3, R.string.help_title_4};
    private int[] texts = {R.string.help_text_1, R.string.help_text_2, R.string.help_text_3, R.string.help_text_4};

    public SlidingViewPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = LayoutInflater.from(activity).inflate(R.layout.row_help, container, false);
        ((TextView) v.findViewById(R.id.txt_help_title)).setText(titles[position]);
        ((TextView) v.findViewById(R.id.txt_help_text)).setText(texts[position]);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
