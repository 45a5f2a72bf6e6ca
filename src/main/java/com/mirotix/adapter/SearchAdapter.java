/*
 * Lists search results with a title, a display date and a side bar whose color cycles through six
 * theme colors by row index. A tap is routed by the record's Is_App_page_exist flag. A value of
 * "0" opens Exit_URL in WebViewActivity. A value of "1" opens PhotoContestListActivity with the
 * record ID when Screen is "Photo Contest", and DrawerActivity with the Screen text otherwise. The
 * holder's views are filled by ButterKnife in its constructor.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotix.R;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.PhotoContestListActivity;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.Utils;
import com.mirotix.entity.SearchResults;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private List<SearchResults.SearchKeywordResult.SearchRecords> searchList;
    private Activity activity;
    /**
     * Six color resources, indexed by row position modulo six.
     */
    private int[] colorList={R.color.roman_theme,
            R.color.verdigris_theme,
            R.color.shakespeare_theme,
            R.color.curious_blue_theme,
            R.color.indian_yellow_theme,
            R.color.asparagus_green_theme
    };
     /**
      * Scratch index that each bind reassigns from the position.
      */
     private   int colorListPosition;
    private Utils utils=new Utils();
    public SearchAdapter(Activity activity, List<SearchResults.SearchKeywordResult.SearchRecords> searchList) {
        this.activity=activity;
        this.searchList=searchList;


        colorListPosition=0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.txtSearchTitle.setText(searchList.get(position).Title);
        holder.txtSearchDate.setText(searchList.get(position).Display_date);

        // Positions 0 to 5 index the array directly; for example, position 8 becomes 8 % 6 = 2 and
        // uses colorList[2], the same color as row 2.
        colorListPosition=position;

        if (position>=6)
              colorListPosition=position%6;

        holder.viewVerticalBar.setBackgroundColor(ContextCompat.getColor(activity,colorList[colorListPosition]));

        colorListPosition++;
    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_vertical_bar)
        View viewVerticalBar;
        @BindView(R.id.txt_search_title)
        TextView txtSearchTitle;
        @BindView(R.id.txt_search_date)
        TextView txtSearchDate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the generated binder, which is why they are
            // not private.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read at tap time because rows can move after they are bound.
                    int position = getAdapterPosition();
                    // NO_POSITION means the row no longer maps to an item, so the click is dropped
                    // rather than indexing with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // A flag other than "0" or "1" matches neither branch, so the tap does
                    // nothing.
                    if (searchList.get(position).Is_App_page_exist.equals("0")){
                        utils.setIntentWeb(activity, WebViewActivity.class,
                                searchList.get(position).Exit_URL);

                    }else
                    if (searchList.get(position).Is_App_page_exist.equals("1")){

                        // An exact, case-sensitive match on the Screen text.
                        if (searchList.get(position).Screen.equals("Photo Contest")){

                            Bundle bundle = new Bundle();
                            // The record's ID is passed under KEY_PHOTO_CONTEST_ID.
                            bundle.putString("KEY_PHOTO_CONTEST_ID", searchList.get(position).ID);
                            new Utils().setIntent(activity, PhotoContestListActivity.class, bundle);

                        }else{

                            Bundle bundle = new Bundle();
                            // The Screen text itself is passed under KEY_DRAWER_FRAGMENT for every
                            // app page other than the photo contest.
                            bundle.putString("KEY_DRAWER_FRAGMENT", searchList.get(position).Screen);
                            utils.setIntent(activity, DrawerActivity.class, bundle);
                        }
                    }
                }
            });
        }
    }
}
