/*
 * Shows a page of articles: the first three fill fixed cards and any further ones go into a
 * three-column grid. onCreateView inflates the layout, binds the views, creates the network
 * service and image loader, and attaches a grid adapter backed by articlesList1. It then requests
 * the first page with load count 0. The response listener parses the reply into Women and branches
 * on its status string; on "2" it hands the articles to setLayout, which fills the cards and
 * appends the remainder to articlesList1. The options menu wires the notification and search
 * action views, onResume refreshes the badge count, and onDestroyView releases the bindings.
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
import com.mirotix.entity.Women;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link AnalyticsFragment} subclass.
 */
public class WomenWorkFragment extends AnalyticsFragment {
    /**
     * Each bound field is assigned by ButterKnife.bind in onCreateView and set to null in
     * onDestroyView, so it is usable only while the view exists.
     */
    @BindView(R.id.img_duologue_1)
    ImageView imgDuologue1;
    @BindView(R.id.txt_duologue_title_1)
    TextView txtDuologueTitle1;
    @BindView(R.id.txt_duologue_desc_1)
    TextView txtDuologueDesc1;
    @BindView(R.id.img_duologue_2)
    ImageView imgDuologue2;
    @BindView(R.id.txt_duologue_title_2)
    TextView txtDuologueTitle2;
    @BindView(R.id.txt_duologue_desc_2)
    TextView txtDuologueDesc2;
    @BindView(R.id.img_duologue_3)
    ImageView imgDuologue3;
    @BindView(R.id.txt_duologue_title_3)
    TextView txtDuologueTitle3;
    @BindView(R.id.txt_duologue_desc_3)
    TextView txtDuologueDesc3;
    @BindView(R.id.grid_duologue)
    RecyclerView gridDuologue;
    @BindView(R.id.rel_duologue_1)
    RelativeLayout relDuologue1;
    @BindView(R.id.rel_duologue_2)
    RelativeLayout relDuologue2;
    @BindView(R.id.rel_duologue_3)
    RelativeLayout relDuologue3;
    @BindView(R.id.card_duologue_1)
    CardView cardDuologue1;
    @BindView(R.id.card_duologue_2)
    CardView cardDuologue2;
    @BindView(R.id.card_duologue_3)
    CardView cardDuologue3;
    /**
     * Returned by bind; onDestroyView calls it once to clear the bound fields.
     */
    private Unbinder unbinder;
    private Activity activity;
    private Women women;
    private DataFetchService dataFetchService;
    private LoadImage loadImage;
    private ArticlesGridAdapter articlesGridAdapter;
    private NotificationTextView txtCount;
    /**
     * Used as the GridLayoutManager span count, so the grid shows three articles per row.
     */
    private int numberOfColumns = 3;
    /**
     * Collects every article from successful responses; the card click listeners index into this
     * list at click time.
     */
    private List<Women.GetWomenAtWorkResult.Articles> articlesList = new ArrayList<>();
    /**
     * The very list the grid adapter displays; it holds only the articles from index 3 onward,
     * converted to Articles.
     */
    private List<Articles> articlesList1 = new ArrayList<>();
    private Utils utils = new Utils();

    public WomenWorkFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_duologue, container, false);
        activity = getActivity();
        activity.setTitle(activity.getResources().getString(R.string.women_work));
        // Must run before gridDuologue is used below, since the field stays null until bind
        // assigns it.
        unbinder = ButterKnife.bind(this, view);
        dataFetchService = new DataFetchService(activity);
        loadImage = new LoadImage(activity);

        gridDuologue.setLayoutManager(new GridLayoutManager(activity, numberOfColumns));
        // The adapter receives articlesList1 itself rather than a copy, so items that setLayout
        // appends appear after notifyDataSetChanged.
        articlesGridAdapter = new ArticlesGridAdapter(activity, articlesList1);
        gridDuologue.setAdapter(articlesGridAdapter);

        // The lists are fields that outlive a destroyed view, so they are cleared on each view
        // creation; otherwise old articles would be added again alongside the new response.
        articlesList.clear();
        articlesList1.clear();
        callDuologueAPI(0);
        setHasOptionsMenu(true);
        return view;
    }

    /*Call Duologue API*/
    private void callDuologueAPI(final int loadCount) {
        JSONObject jsonObject = new JSONObject();
        try {
            // LoadCount is sent as the string "0" for the first page, while pagesize is sent as
            // the number 10; if put fails, the exception is only printed and the request is still
            // sent.
            jsonObject.put("LoadCount", "" + loadCount);
            jsonObject.put("pagesize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both the response listener and the error listener hide this dialog, so it closes on
        // every outcome.
        dataFetchService.showProgressDialog();
        dataFetchService.getWomenWork(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                women = dataFetchService.getResponseObject(response, Women.class);
                if (women != null) {
                    switch (women.GetWomenAtWorkResult.status) {
                        case "2":
                            // The reply can arrive after the view is destroyed, when the bound
                            // fields are null; skipping then avoids touching them, and in that
                            // case nothing is stored either.
                            if (women.GetWomenAtWorkResult.Articles != null && getView() != null) {
                                articlesList.addAll(women.GetWomenAtWorkResult.Articles);
                                setLayout(women.GetWomenAtWorkResult.Articles);
                            }
                            break;
                        case "1":
                            // Status "1" is passed to invalidLogin with the server message, and
                            // the message is shown as a toast only when no articles have been
                            // loaded yet.
                            utils.invalidLogin(activity, women.GetWomenAtWorkResult.Message);
                            if (articlesList.size() == 0)
                                Toast.makeText(activity, women.GetWomenAtWorkResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        case "0":
                            Toast.makeText(activity, women.GetWomenAtWorkResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                } else {
                    Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                }
                // Reached for every status, including unknown ones, and for an unparsed reply.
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

    /*Set layout*/
    private void setLayout(List<Women.GetWomenAtWorkResult.Articles> articles) {
        // Example: with 5 articles, cards 1 to 3 take indices 0 to 2 and indices 3 and 4 go to the
        // grid; with 2 articles only cards 1 and 2 are filled, and card 3 keeps its layout
        // visibility.
        if (articles.size() > 0) {
            cardDuologue1.setVisibility(View.VISIBLE);
            txtDuologueTitle1.setText(articles.get(0).Title);
            txtDuologueDesc1.setText(articles.get(0).Intro);
            loadImage.getImage(imgDuologue1, articles.get(0).Image);
            relDuologue1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read from articlesList when the click happens; after the first
                    // response that list begins with the same items as articles.
                    utils.setIntentWeb(activity, WebViewActivity.class, articlesList.get(0).ExitURL);
                }
            });
        }
        if (articles.size() > 1) {
            cardDuologue2.setVisibility(View.VISIBLE);
            txtDuologueTitle2.setText(articles.get(1).Title);
            txtDuologueDesc2.setText(articles.get(1).Intro);
            loadImage.getImage(imgDuologue2, articles.get(1).Image);
            relDuologue2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    utils.setIntentWeb(activity, WebViewActivity.class, articlesList.get(1).ExitURL);
                }
            });
        }

        if (articles.size() > 2) {
            cardDuologue3.setVisibility(View.VISIBLE);
            txtDuologueTitle3.setText(articles.get(2).Title);
            txtDuologueDesc3.setText(articles.get(2).Intro);
            loadImage.getImage(imgDuologue3, articles.get(2).Image);
            relDuologue3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    utils.setIntentWeb(activity, WebViewActivity.class, articlesList.get(2).ExitURL);
                }
            });
        }
        // Each article from index 3 onward is copied into an Articles object using the constructor
        // order DisplayDate, ExitURL, Image, Intro, Title, and the adapter is notified once after
        // the loop.
        if (articles.size() > 3) {
            for (int i = 3; i < articles.size(); i++) {
                Articles article = new Articles(articles.get(i).DisplayDate, articles.get(i).ExitURL, articles.get(i).Image, articles.get(i).Intro, articles.get(i).Title);
                articlesList1.add(article);
            }
            articlesGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_notification);
        // The notification item's action view must be a RelativeLayout, or this cast throws.
        RelativeLayout relativeLayout = (RelativeLayout) menuItem.getActionView();
        // Kept in a field so onResume can refresh the badge after the menu exists.
        txtCount = relativeLayout.findViewById(R.id.txt_notification_count);
        UserPreferences userPreferences = new UserPreferences(getActivity());
        txtCount.setText(userPreferences.getNotificationCount());
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bundle.EMPTY opens the screen with no extras.
                utils.setIntent(activity, NotificationActivity.class, Bundle.EMPTY);
            }
        });

        MenuItem search = menu.findItem(R.id.action_search);
        RelativeLayout relativeSearch = (RelativeLayout) search.getActionView();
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
        // txtCount is null until onCreateOptionsMenu has run, and onResume can happen before that,
        // so the refresh is skipped then.
        if (txtCount != null) {
            txtCount.setCount();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound fields, and a second call would throw; any network reply that arrives
        // later relies on the getView() check to avoid these nulls.
        unbinder.unbind();
    }
}
