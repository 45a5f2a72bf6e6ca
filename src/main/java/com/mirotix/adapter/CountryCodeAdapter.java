package com.mirotix.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mirotix.R;

/**
 * Country dialling codes for the phone spinners; the row picked last shows in bold in the list.
 */
public class CountryCodeAdapter extends ArrayAdapter<String> {

    private int selected = -1;

    public CountryCodeAdapter(Activity activity, String[] countryCodes) {
        super(activity, R.layout.row_country_code, countryCodes);
    }

    public void setSelected(int position) {
        selected = position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        textView.setTypeface(null, position == selected ? Typeface.BOLD : Typeface.NORMAL);
        return textView;
    }
}
