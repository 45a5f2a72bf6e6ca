/*
 * Shows articles fetched from a remote service: the first three fill three fixed cards, and any
 * further ones go into a three-column grid. onCreateView inflates the layout, binds the views,
 * builds the service and image loader, connects the grid adapter to gridArticles, then requests
 * the first page. The response callback keeps every received article in articlesList and, while
 * the view still exists, hands the page to setLayout. onCreateOptionsMenu wires the notification
 * and search action views, onResume refreshes the notification counter, and onDestroyView releases
 * the view bindings.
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
import com.mirotix.entity.Young;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotated view fields are package-private so the binder class in this package can assign and
 * clear them.
 */
public class YoungFragment extends AnalyticsFragment {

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

    private Unbinder unbinder;


    /**
     * Holds the last parsed response and is overwritten on each callback.
     */
    private Young young;
    /**
     * Set in onCreateView and used later by the callbacks for toasts, intents and the service.
     */
    private Activity activity;
    private DataFetchService dataFetchService;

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

    private LoadImage loadImage;

    private Utils utils;
    /**
     * Set only once the options menu is created, so onResume must check it for null.
     */
    private NotificationTextView txtCount;

    //Grid View
    private int numberOfColumns = 3;
    private ArticlesGridAdapter articlesGridAdapter;
    /**
     * Holds every article received so far, in response order, and the card click handlers read
     * indexes 0 to 2 from here.
     */
    private List<Young.GetYoungExpressionResult.Articles> articlesList = new ArrayList<>();
    /**
     * This list is shared with articlesGridAdapter and receives the articles from index 3 on, so
     * each change must be followed by a notify call.
     */
    private List<Articles> gridArticles = new ArrayList<>();

    /**
     * utils is created here rather than in onCreateView, so it exists before any view or callback
     * uses it.
     */
    public YoungFragment() {
        // Required empty public constructor
        utils = new Utils() ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_duologue, container, false) ;
        // activity must be set before the service, image loader and adapter are built, since each
        // of them takes it.
        activity = getActivity();
        activity.setTitle(activity.getResources().getString(R.string.young_expressions));
        // Binding must happen before gridDuologue is used below, because the field is null until
        // then.
        unbinder = ButterKnife.bind(this, view);
        dataFetchService = new DataFetchService(activity) ;
        loadImage = new LoadImage(activity) ;

        // With 3 columns, a page of 10 articles puts the 7 grid items at indexes 3 to 9 into rows
        // of 3, 3 and 1.
        gridDuologue.setLayoutManager(new GridLayoutManager(activity,numberOfColumns));
        articlesGridAdapter = new ArticlesGridAdapter(activity,gridArticles);
        gridDuologue.setAdapter(articlesGridAdapter);

        // Both lists live on the fragment, not the view, so without this a recreated view would
        // append a second copy of the earlier articles.
        articlesList.clear();
        gridArticles.clear();
        // Only the first page (LoadCount 0) is ever requested from this class.
        callDuologueAPI(0);

        setHasOptionsMenu(true);

        return view;
    }

    /**
     * Builds the request body, shows the progress dialog and sends the request through getYoung;
     * each listener hides the dialog.
     */
    private void callDuologueAPI(int loadCount){
        JSONObject jsonObject = new JSONObject() ;
        try{
            // LoadCount goes out as a string and pagesize as a number, giving a body like
            // {"LoadCount":"0","pagesize":10}. A JSONException is only printed, and the request is
            // still sent.
            jsonObject.put("LoadCount", ""+loadCount) ;
            jsonObject.put("pagesize", 10) ;
        }catch (JSONException e){
            e.printStackTrace();
        }
        dataFetchService.showProgressDialog();
        dataFetchService.getYoung(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null result from getResponseObject falls through to the generic unavailable
                // message below.
                young = dataFetchService.getResponseObject(response, Young.class);
                if(young != null){
                    // Status "2" carries articles, "1" passes the message to utils.invalidLogin,
                    // and "0" only shows the message. Any other status shows nothing.
                    switch(young.GetYoungExpressionResult.status){
                        case "2" :
                        {
                            if(young.GetYoungExpressionResult.Articles != null) {
                               // The page is kept even if the view has been destroyed, so only the
                               // drawing step is skipped.
                               articlesList.addAll(young.GetYoungExpressionResult.Articles);
                                // getView() is null after onDestroyView, and setLayout would then
                                // touch bound fields that unbind has already nulled.
                                if(getView() != null) {
                                    setLayout(young.GetYoungExpressionResult.Articles);
                                }

                            }
                        }
                            break;

                        case "1" :
                        {
                            utils.invalidLogin(activity,young.GetYoungExpressionResult.Message);
                            // The message is toasted only when nothing has been loaded yet.
                            if(articlesList.size() == 0){
                                Toast.makeText(activity,young.GetYoungExpressionResult.Message, Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;

                        case "0" : {
                            Toast.makeText(activity,young.GetYoungExpressionResult.Message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    Toast.makeText(activity,"The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                }
                // Reached on every success path, including a null response, so the dialog always
                // closes.
                dataFetchService.hideProgressDialog() ;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataFetchService.hideProgressDialog() ;
                Toast.makeText(activity,"The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();

            }
        }, jsonObject);
    }

    /**
     * Fills card n from article n for each of the first three indexes the page has, then copies
     * the rest into the grid. For example, with 2 articles cards 1 and 2 become visible, card 3 is
     * left untouched, and the grid gets nothing.
     */
    private void setLayout(List<Young.GetYoungExpressionResult.Articles> articles){

        if(articles.size()>0){
            cardDuologue1.setVisibility(View.VISIBLE);
            txtDuologueTitle1.setText(articles.get(0).Title);
            txtDuologueDesc1.setText(articles.get(0).Intro);
            loadImage.getImage(imgDuologue1,articles.get(0).Image);
            // The click handlers read ExitURL from articlesList rather than from articles. With
            // only the first page loaded, both lists hold the same first three entries.
            relDuologue1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    utils.setIntentWeb(activity,WebViewActivity.class,articlesList.get(0).ExitURL);
                }
            });
        }
        if(articles.size()>1){
            cardDuologue2.setVisibility(View.VISIBLE);
            txtDuologueTitle2.setText(articles.get(1).Title);
            txtDuologueDesc2.setText(articles.get(1).Intro);
            loadImage.getImage(imgDuologue2,articles.get(1).Image);
            relDuologue2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    utils.setIntentWeb(activity,WebViewActivity.class,articlesList.get(1).ExitURL);
                }
            });
        }
        if(articles.size()>2){
            cardDuologue3.setVisibility(View.VISIBLE);
            txtDuologueTitle3.setText(articles.get(2).Title);
            txtDuologueDesc3.setText(articles.get(2).Intro);
            loadImage.getImage(imgDuologue3,articles.get(2).Image);
            relDuologue3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    utils.setIntentWeb(activity,WebViewActivity.class,articlesList.get(2).ExitURL);
                }
            });
        }

        // Each article from index 3 on is copied into an Articles entity, with the constructor
        // taking DisplayDate, ExitURL, Image, Intro and Title in that order. A page of 10 adds 7
        // grid items, then makes a single notifyDataSetChanged call.
        if(articles.size()>3){
                for(int i = 3;i<articles.size();i++){
                    Articles article = new Articles(articles.get(i).DisplayDate,articles.get(i).ExitURL,articles.get(i).Image,articles.get(i).Intro, articles.get(i).Title);
                    gridArticles.add(article);
                }
            articlesGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the response callback checks
        // getView() before calling setLayout.
        unbinder.unbind();
    }


    //Menu Create Options
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.action_notification) ;
        // The action view is cast to RelativeLayout, so the menu layout must use that type or the
        // cast throws.
        RelativeLayout relativeLayout = (RelativeLayout) menuItem.getActionView();
        txtCount = relativeLayout.findViewById(R.id.txt_notification_count);
        // The starting count comes from UserPreferences, and setCount in onResume refreshes it
        // later.
        txtCount.setText(new UserPreferences(getActivity()).getNotificationCount());
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bundle.EMPTY starts the activity with no extras.
                utils.setIntent(activity,NotificationActivity.class,Bundle.EMPTY);
            }
        });

        MenuItem search = menu.findItem(R.id.action_search) ;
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
        // txtCount stays null until the menu has been created, so an onResume that runs before
        // that skips the refresh.
        if(txtCount != null){
            txtCount.setCount();
        }
    }
}
