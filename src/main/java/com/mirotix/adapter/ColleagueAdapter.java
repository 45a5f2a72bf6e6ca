/*
 * Shows employee search results, one row per employee with labelled name, company, designation,
 * email and city lines and a coloured vertical bar. The bar colour comes from colorList by row
 * position and repeats every six rows. One LoadImage is built from the activity in the
 * constructor, and the employee list is held by reference as passed in.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirotix.R;
import com.mirotix.common.LoadImage;
import com.mirotix.entity.SearchEmployee;

import java.util.List;

public class ColleagueAdapter extends RecyclerView.Adapter<ColleagueAdapter.ColleagueViewHolder> {
    private Activity activity;
    private List<SearchEmployee.SearchEmployeeResultBean.EmployeesBean> employees;
    private LoadImage loadImage;
    /**
     * Six theme colours indexed by row position modulo six.
     */
    private int[] colorList = {
            R.color.roman_theme,
            R.color.verdigris_theme,
            R.color.shakespeare_theme,
            R.color.curious_blue_theme,
            R.color.indian_yellow_theme,
            R.color.asparagus_green_theme
    };
    /**
     * Scratch value for the colour index; onBindViewHolder sets it from the position before each
     * use, so its starting value of 0 does not affect any row.
     */
    private int colorListPosition;

    public ColleagueAdapter(Activity activity, List<SearchEmployee.SearchEmployeeResultBean.EmployeesBean> employees) {
        this.activity = activity;
        this.employees = employees;
        loadImage = new LoadImage(activity);
        colorListPosition = 0;
    }


    @Override
    public ColleagueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_colleague, parent, false);
        return new ColleagueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ColleagueViewHolder holder, final int position) {
        // Each value is appended after its label by string concatenation, so a null field shows as
        // the literal text "null" after the label.
        holder.txtColleagueName.setText("Name : " + employees.get(position).Name);
        holder.txtColleagueCompany.setText("Company : " + employees.get(position).Company);
        holder.txtColleagueDesignation.setText("Designation : " + employees.get(position).Designation);
        holder.txtColleagueEmail.setText("Email : " + employees.get(position).EmailID);
        holder.txtColleagueLocation.setText("Location : " + employees.get(position).City);
        colorListPosition = position;
        // Wraps the index for rows past the sixth: position 13 gives 13 % 6 = 1, the second
        // colour, while positions 0 to 5 map to themselves.
        if (position >= 6)
            colorListPosition = position % 6;
        holder.viewVertical.setBackgroundColor(ContextCompat.getColor(activity, colorList[colorListPosition]));
        colorListPosition++;
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    public class ColleagueViewHolder extends RecyclerView.ViewHolder {
        private TextView txtColleagueName;
        private TextView txtColleagueDesignation;
        private TextView txtColleagueCompany;
        private TextView txtColleagueLocation;
        private TextView txtColleagueEmail;
        private View viewVertical;

        public ColleagueViewHolder(View itemView) {
            super(itemView);
            txtColleagueName = itemView.findViewById(R.id.txt_colleague_name);
            txtColleagueDesignation = itemView.findViewById(R.id.txt_colleague_designation);
            txtColleagueCompany = itemView.findViewById(R.id.txt_colleague_company);
            txtColleagueLocation = itemView.findViewById(R.id.txt_colleague_location);
            txtColleagueEmail = itemView.findViewById(R.id.txt_colleague_email);

            // The bar is found by the view_vertical_bar id and gets its colour in
            // onBindViewHolder.
            viewVertical = itemView.findViewById(R.id.view_vertical_bar);
        }
    }
}
