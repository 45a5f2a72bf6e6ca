/*
 * Shows one page of duologue articles: the first three in fixed cards and the rest in a
 * three-column grid. onCreateView inflates the layout, binds the views, sets up the grid with an
 * adapter over articlesList1 and starts the request. The Volley success callback fills
 * articlesList and calls setLayout, which fills the cards and appends the remaining articles to
 * articlesList1. The options menu adds notification and search actions and keeps the count badge,
 * which onResume refreshes. onDestroyView clears the bound fields, and the response callback
 * checks one of them for null before touching any view.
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
import com.mirotix.entity.Duologue;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DuologueFragment extends AnalyticsFragment {

    private Activity activity;
    private Unbinder unbinder;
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
    /**
     * Column count for the grid's GridLayoutManager. With 7 articles, articles 4 to 7 go to the
     * grid as one row of three and one row of one.
     */
    private int numberOfColumns = 3;
    @BindView(R.id.rel_duologue_1)
    RelativeLayout relDuologue1;
    @BindView(R.id.rel_duologue_2)
    RelativeLayout relDuologue2;
    @BindView(R.id.rel_duologue_3)
    RelativeLayout relDuologue3;
    private DataFetchService dataFetchService;
    private LoadImage loadImage;
    private Duologue duologue;
    @BindView(R.id.card_duologue_1)
    CardView cardDuologue1;
    @BindView(R.id.card_duologue_2)
    CardView cardDuologue2;
    @BindView(R.id.card_duologue_3)
    CardView cardDuologue3;
    private ArticlesGridAdapter articlesGridAdapter;
    /**
     * Raw articles from every successful response. The card click handlers read from this list by
     * index.
     */
    private List<Duologue.GetDuologueResult.Articles> articlesList = new ArrayList<>();
    /**
     * Grid items built from articles after the third. The adapter is built over this list and is
     * notified after items are appended to it.
     */
    private List<Articles> articlesList1 = new ArrayList<>();
    /**
     * Badge inside the notification action view; it stays null until onCreateOptionsMenu has run.
     */
    private NotificationTextView txtCount;
    private Utils utils = new Utils();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_duologue, container, false);

        activity = getActivity();
        activity.setTitle(activity.getResources().getString(R.string.duologue));
        // Binding must come before the grid setup below, because gridDuologue is null until bind
        // assigns it.
        unbinder = ButterKnife.bind(this, view);
        dataFetchService = new DataFetchService(activity);
        loadImage = new LoadImage(activity);

        gridDuologue.setLayoutManager(new GridLayoutManager(activity, numberOfColumns));
        articlesGridAdapter = new ArticlesGridAdapter(activity, articlesList1);
        gridDuologue.setAdapter(articlesGridAdapter);

        // The fragment object can outlive its view, so both lists are emptied before the first
        // page is requested again.
        articlesList.clear();
        articlesList1.clear();

        // Requests the first page, starting from offset 0.
        callDuologueAPI(0);

        setHasOptionsMenu(true);

        return view;
    }

    private void callDuologueAPI(int loadCount) {
        JSONObject jsonObject = new JSONObject();
        try {
            // LoadCount is sent as a string (0 becomes "0"), while pagesize stays the integer 10.
            jsonObject.put("LoadCount", "" + loadCount);
            jsonObject.put("pagesize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The dialog is hidden in both the success listener and the error listener, whichever one
        // runs.
        dataFetchService.showProgressDialog();
        dataFetchService.getDuologue(new Response.Listener<JSONObject>() {
                                         @Override
                                         public void onResponse(JSONObject response) {
                                             // A null result is handled like a failed call and
                                             // shows the generic unavailable message below.
                                             duologue = dataFetchService.getResponseObject(response, Duologue.class);
                                             if (duologue != null) {
                                                 // Status is compared as a string. "2" carries
                                                 // articles, "1" is passed to invalidLogin with its
                                                 // message, and "0" shows the server message. Any
                                                 // other value shows nothing, but the dialog is still
                                                 // hidden.
                                                 switch (duologue.GetDuologueResult.status) {
                                                     case "2":
                                                         if (duologue.GetDuologueResult.Articles != null) {
                                                             // Articles are added to the end of the list, not
                                                             // swapped in.
                                                             articlesList.addAll(duologue.GetDuologueResult.Articles);
                                                             // Bound views are null once the view has been destroyed.
                                                             if (cardDuologue1 != null) {
                                                                 setLayout(duologue.GetDuologueResult.Articles);
                                                             }
                                                         }
                                                         break;
                                                     case "1":
                                                         utils.invalidLogin(activity, duologue.GetDuologueResult.Message);
                                                         // For status "1", the toast appears only while no
                                                         // articles have been received yet.
                                                         if (articlesList.size() == 0) {
                                                             Toast.makeText(activity, duologue.GetDuologueResult.Message, Toast.LENGTH_SHORT).show();
                                                         }
                                                         break;
                                                     case "0":
                                                         Toast.makeText(activity, duologue.GetDuologueResult.Message, Toast.LENGTH_SHORT).show();
                                                         break;
                                                 }
                                             } else {
                                                 Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                                             }

                                             dataFetchService.hideProgressDialog();
                                         }
                                     },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dataFetchService.hideProgressDialog();
                        Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                    }
                }, jsonObject);
    }

    // The first three articles fill the cards; any further ones go into the grid.
    private void setLayout(List<Duologue.GetDuologueResult.Articles> articles) {
        // With two articles, only cards 1 and 2 are made visible and filled; card 3 and the grid
        // are left as they were.
        if (articles.size() > 0) {
            cardDuologue1.setVisibility(View.VISIBLE);
            txtDuologueTitle1.setText(articles.get(0).Title);
            txtDuologueDesc1.setText(articles.get(0).Intro);
            loadImage.getImage(imgDuologue1, articles.get(0).Image);

            relDuologue1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler reads articlesList when it is clicked, not the articles
                    // parameter. For the first response, index 0 is the same article in both
                    // lists.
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

        if (articles.size() > 3) {
            // Each article from index 3 on is copied into an Articles object in the order date,
            // URL, image, intro, title. With 5 articles, indexes 3 and 4 become two grid items.
            for (int i = 3; i < articles.size(); i++) {
                Articles article = new Articles(articles.get(i).DisplayDate, articles.get(i).ExitURL,
                        articles.get(i).Image, articles.get(i).Intro, articles.get(i).Title);
                articlesList1.add(article);
            }
            // One full refresh is made after the loop, not one notification per item.
            articlesGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.action_notification);
        // Both action views are cast to RelativeLayout, so home_menu must give these items a
        // RelativeLayout action view, or the cast throws ClassCastException.
        RelativeLayout relativeLayout = (RelativeLayout) menuItem.getActionView();
        txtCount = relativeLayout.findViewById(R.id.txt_notification_count);
        // The badge starts with the count stored in UserPreferences.
        txtCount.setText(new UserPreferences(getActivity()).getNotificationCount());

        // The listener is on the whole action view, so a tap anywhere on it opens
        // NotificationActivity with an empty Bundle.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // txtCount is null until onCreateOptionsMenu has set it, so the badge is refreshed only
        // after the menu has been built.
        if (txtCount != null) {
            txtCount.setCount();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, so a response that arrives later sees cardDuologue1 as null and
        // skips setLayout. Each onCreateView binds a new unbinder, so this unbinder is released
        // only once.
        unbinder.unbind();
    }
}
