/*
 * Shows articles fetched from the quotient service: the first three fill fixed cards and any
 * further ones fill a three-column grid. onCreateView binds the views, wires the grid to
 * articlesList1 through its adapter, issues the first request and enables the options menu.
 * callDuologueAPI sends the request and, on status "2", hands the articles to setLayout. The
 * options menu adds notification and search buttons, and onResume refreshes the notification count
 * badge.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.activity.NotificationActivity;
import com.mirotix.activity.SearchActivity;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.adapter.ArticlesGridAdapter;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.Articles;
import com.mirotix.entity.Quotient;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuotientFragment extends AnalyticsFragment {


    private Activity activity;
    @BindView(R.id.grid_duologue)
    RecyclerView gridDuologue;
    @BindView(R.id.rel_duologue_1)
    RelativeLayout relDuologue1;
    @BindView(R.id.rel_duologue_2)
    RelativeLayout relDuologue2;
    @BindView(R.id.rel_duologue_3)
    RelativeLayout relDuologue3;
    @BindView(R.id.txt_duologue_title_1)
    TextView txtDuologueTitle1;
    @BindView(R.id.txt_duologue_title_2)
    TextView txtDuologueTitle2;
    @BindView(R.id.txt_duologue_title_3)
    TextView txtDuologueTitle3;
    @BindView(R.id.img_duologue_1)
    ImageView imgDuologue1;
    @BindView(R.id.img_duologue_2)
    ImageView imgDuologue2;
    @BindView(R.id.img_duologue_3)
    ImageView imgDuologue3;
    @BindView(R.id.txt_duologue_desc_1)
    TextView txtDuologueDesc1;
    @BindView(R.id.txt_duologue_desc_2)
    TextView txtDuologueDesc2;
    @BindView(R.id.txt_duologue_desc_3)
    TextView txtDuologueDesc3;
    @BindView(R.id.card_duologue_1)
    CardView cardDuologue1;
    @BindView(R.id.card_duologue_2)
    CardView cardDuologue2;
    @BindView(R.id.card_duologue_3)
    CardView cardDuologue3;


    private DataFetchService dataFetchService;
    /**
     * Column count of the grid shown below the cards.
     */
    private int numberOfColumns = 3;
    private GridLayoutManager gridLayoutManager;
    /**
     * Raw articles received so far. The card click handlers read their items from this list, and
     * case "1" shows its message only while it is empty.
     */
    private List<Quotient.GetQuotientResult.Articles> articlesList = new ArrayList<>();
    /**
     * Articles from index 3 onward of each response, converted to Articles; the grid adapter holds
     * this same list instance.
     */
    private List<Articles> articlesList1 = new ArrayList<>();
    private ArticlesGridAdapter articlesGridAdapter;
    private LoadImage loadImage;
    private Quotient quotient;
    private Utils utils = new Utils();
    private NotificationTextView txtCount;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_duologue, container, false);
        activity = getActivity();
        unbinder=ButterKnife.bind(this,view);
        dataFetchService = new DataFetchService(activity);
        loadImage = new LoadImage(activity);
        activity.setTitle(activity.getResources().getString(R.string.quotient));
        gridLayoutManager = new GridLayoutManager(activity, numberOfColumns);
        gridDuologue.setLayoutManager(gridLayoutManager);
        articlesGridAdapter = new ArticlesGridAdapter(activity, articlesList1);
        gridDuologue.setAdapter(articlesGridAdapter);
        // Cleared because a fragment instance can outlive its view; otherwise a recreated view
        // would start with articles from the earlier one.
        articlesList.clear();
        articlesList1.clear();
        callDuologueAPI(0);
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        return view;
    }


    private void callDuologueAPI(int loadCount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("LoadCount", "" + loadCount);
            // Unlike LoadCount, pagesize is put as a number, 10.
            jsonObject.put("pagesize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The grid bound when the request is made. A response that arrives after this view has
        // been unbound or replaced does not fill the cards or the grid.
        final RecyclerView requestGrid = gridDuologue;
        dataFetchService.showProgressDialog();
        dataFetchService.getQuotient(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                quotient = dataFetchService.getResponseObject(response, Quotient.class);
                if (quotient != null) {
                    // Status "2" fills the screen. "1" goes to utils.invalidLogin and shows the
                    // message only if nothing has loaded yet. "0" always shows the message, and
                    // any other status does nothing beyond hiding the dialog. A response that
                    // cannot be parsed shows the generic unavailable message.
                    switch (quotient.GetQuotientResult.status) {
                        case "2":
                            // When the check fails, the articles are not added to articlesList
                            // either, so that list stays in step with what is on screen.
                            if (quotient.GetQuotientResult.Articles != null && requestGrid == gridDuologue) {
                                articlesList.addAll(quotient.GetQuotientResult.Articles);
                                setLayout(quotient.GetQuotientResult.Articles);
                            }
                            break;
                        case "1":
                            utils.invalidLogin(activity, quotient.GetQuotientResult.Message);
                            if (articlesList.size() == 0)
                                Toast.makeText(activity, quotient.GetQuotientResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        case "0":
                            Toast.makeText(activity, quotient.GetQuotientResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                    }
                } else {
                    Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                }
                // Hidden on every branch, after the toasts and layout work.
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    private void setLayout(List<Quotient.GetQuotientResult.Articles> articlesList) {
        // Each card is filled only when the response has that many items. With two articles, cards
        // 1 and 2 become visible, and card 3 keeps its layout visibility and any listener set
        // earlier.
        if (articlesList.size() > 0) {
            cardDuologue1.setVisibility(View.VISIBLE);
            txtDuologueTitle1.setText(articlesList.get(0).Title);
            txtDuologueDesc1.setText(articlesList.get(0).Intro);
            loadImage.getImage(imgDuologue1, articlesList.get(0).Image);
            // Set again on each call, replacing any earlier listener on the same card.
            relDuologue1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads index 0 of the fragment's accumulated articlesList at click time, not
                    // of the parameter. The two hold the same item when this is the first response
                    // after the lists were cleared.
                    utils.setIntentWeb(activity, WebViewActivity.class, QuotientFragment.this.articlesList.get(0).ExitURL);
                }
            });
        }
        if (articlesList.size() > 1) {
            cardDuologue2.setVisibility(View.VISIBLE);
            txtDuologueTitle2.setText(articlesList.get(1).Title);
            txtDuologueDesc2.setText(articlesList.get(1).Intro);
            loadImage.getImage(imgDuologue2, articlesList.get(1).Image);
            relDuologue2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    utils.setIntentWeb(activity, WebViewActivity.class, QuotientFragment.this.articlesList.get(1).ExitURL);
                }
            });
        }
        if (articlesList.size() > 2) {
            cardDuologue3.setVisibility(View.VISIBLE);
            txtDuologueTitle3.setText(articlesList.get(2).Title);
            txtDuologueDesc3.setText(articlesList.get(2).Intro);
            loadImage.getImage(imgDuologue3, articlesList.get(2).Image);
            relDuologue3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    utils.setIntentWeb(activity, WebViewActivity.class, QuotientFragment.this.articlesList.get(2).ExitURL);
                }
            });
        }
        // Example: 7 articles fill the three cards and append items 3 to 6, four entries, to
        // articlesList1. The adapter is notified only when something was appended.
        if (articlesList.size() > 3) {
            for (int i = 3; i < articlesList.size(); i++) {
                Articles articles = new Articles(articlesList.get(i).DisplayDate, articlesList.get(i).ExitURL,
                        articlesList.get(i).Image, articlesList.get(i).Intro, articlesList.get(i).Title);
                articlesList1.add(articles);
            }
            articlesGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home_menu, menu);
        MenuItem item = menu.findItem(R.id.action_notification);
        // The action view of each menu item is cast to RelativeLayout, so the menu layout must use
        // one for both items.
        RelativeLayout relativeLayout = (RelativeLayout) item.getActionView();
        txtCount = relativeLayout.findViewById(R.id.txt_notification_count);
        // The badge starts from the count stored in UserPreferences; onResume refreshes it later.
        txtCount.setText(new UserPreferences(getActivity()).getNotificationCount());
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.setIntent(activity, NotificationActivity.class, Bundle.EMPTY);
            }
        });
        MenuItem itemSearch = menu.findItem(R.id.action_search);
        RelativeLayout relativeSearch = (RelativeLayout) itemSearch.getActionView();
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.setIntent(activity, SearchActivity.class, Bundle.EMPTY);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // txtCount stays null until onCreateOptionsMenu has run, so the first resume can come
        // before the badge exists.
        if (txtCount != null)
            txtCount.setCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; the requestGrid check in callDuologueAPI keeps a response still
        // in flight away from them.
        unbinder.unbind();
    }
}
