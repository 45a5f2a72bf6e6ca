/*
 * Shows a photo contest as a two-column staggered grid of gallery entries that are loaded from the
 * server page by page. onCreate binds the views, sets up the category drop-down, grid and scroll
 * listener, then calls photoContestPageLoad. A status "2" reply to that call fills the contest
 * header and starts photoContestAPI at page 1; later pages are requested by LastItemListener2 as
 * the list scrolls. galleryList is shared with the adapter, so Go and Cancel clear it, reset the
 * listener's page counter and reload page 1. The page-load reply also supplies the values used by
 * the winner, guideline, comment and upload actions.
 */
package com.mirotix.activity;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.adapter.PhotoContestGridAdapter;
import com.mirotix.common.AppController;
import com.mirotix.common.Utils;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.PhotoContest;
import com.mirotix.entity.SearchPhotoContest;
import com.mirotix.listener.LastItemListener2;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoContestListActivity extends AppCompatActivity {

    @BindView(R.id.txt_title_photo_contest)
    TextView textTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_winner)
    TextView btnWinner;
    @BindView(R.id.btn_upload_photo)
    TextView btnUploadPhoto;
    @BindView(R.id.lin_contest_buttons)
    LinearLayout linContestButtons;
    @BindView(R.id.lin_contest_selector)
    LinearLayout linContestSelector;
    @BindView(R.id.btn_go) TextView btnGo;
    @BindView(R.id.btn_cancel) TextView btnCancel;
    @BindView(R.id.auto_category)  CustomAutoCompleteTextView autoCategory;
    @BindView(R.id.edt_channel_search)  AppCompatEditText edtChannelSearch;
    @BindView(R.id.txt_no_entries) TextView txt_no_entries;
    @BindView(R.id.card_blog)
    CardView cardBlog;

    /**
     * Calls photoContestAPI with the page number it reports; resetCurrentPage is called on it
     * whenever galleryList is cleared for a new search.
     */
    private LastItemListener2 lastItemListener;
    private FloatingActionButton fab;
    private StaggeredGridLayoutManager layoutManager;
    private PhotoContestGridAdapter photoContestGridAdapter;
    private DataFetchService dataFetchService;
    /**
     * The last page-load reply; it stays null until one arrives, which onBtnUploadPhotoClicked
     * checks before reading it.
     */
    private PhotoContest photoContest;
    private Utils utils = new Utils();
    /**
     * This same list instance is handed to the adapter, so entries are added and cleared in place
     * and then announced with notifyDataSetChanged.
     */
    private List<SearchPhotoContest.SearchPhotoContestResult.Gallery> galleryList = new ArrayList<>();
    /**
     * The number of photos the user may still upload, Allowed_photos minus No_of_photos_uploaded;
     * for example, 5 allowed and 2 uploaded gives 3.
     */
    private int uploadCount = 0;
    private String contestId = "";
    private String galleryTitle = "";
    private boolean isFirstPhoto = false;
    private boolean showLikes;
    private String winnerUrl;
    private String contentUrl;
    /**
     * category and keyword both start empty and are sent unchanged in every gallery page request.
     */
    private String category = "";
    private String keyword = "";
    /**
     * Assigned only when the options menu is built, so onResume checks it for null.
     */
    private NotificationTextView txtCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_contest_list);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.photo_contest));
        dataFetchService = new DataFetchService(this);
        // The id comes from the launching intent and is sent with every request; getStringExtra
        // returns null if the extra is absent.
        contestId = getIntent().getStringExtra("KEY_PHOTO_CONTEST_ID");
        autoCategory.setValues(Arrays.asList(getResources().getStringArray(R.array.contest_type)));
        autoCategory.setAdapter();
        // TYPE_NULL keeps the soft keyboard from typing into the category field, so its value
        // comes from picking a drop-down item.
        autoCategory.setRawInputType(InputType.TYPE_NULL);
        autoCategory.setFocusable(true);
        setSpinnerClickListener();
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // showLikes is still false at this point; setContestData later writes the real like flags
        // straight onto the adapter.
        photoContestGridAdapter = new PhotoContestGridAdapter(this, galleryList, contestId, showLikes);
        recyclerView.setAdapter(photoContestGridAdapter);
        this.lastItemListener = new LastItemListener2() {
            @Override
            public void onLastItemVisible(int pageNo) {
                photoContestAPI(pageNo);
            }
        };
        // Scrolling to the last item triggers the next page request through photoContestAPI.
        recyclerView.addOnScrollListener(lastItemListener);
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Reads ContentID from the page-load reply, so this click depends on photoContest
                // having arrived.
                bundle.putString("KEY_PHOTO_CONTEST_ID", photoContest.Get_Photo_Contest_pageloadResult.page.ContentID);
                utils.setIntent(PhotoContestListActivity.this, PhotoContestCommentActivity.class, bundle);
            }
        });
        // Only the page load is requested here; gallery page 1 is requested after its reply.
        photoContestPageLoad();
    }

    /**
     * Posts contest_id and branches on the reply's status string: "2" fills the header and loads
     * gallery page 1, while "1" and "0" only show the server's message. The progress dialog is
     * hidden on every reply path, including a null parse result, and on a network error.
     */
    private void photoContestPageLoad(){
        dataFetchService.showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contest_id", contestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.photoContestPageLoad(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                photoContest = dataFetchService.getResponseObject(response, PhotoContest.class);
                if (photoContest != null) {
                    switch (photoContest.Get_Photo_Contest_pageloadResult.status) {
                        case "2":
                            if (photoContest.Get_Photo_Contest_pageloadResult.page != null) {
                                setContestData(photoContest.Get_Photo_Contest_pageloadResult.page);
                            }
                            // Gallery loading starts for status "2" even when page is null, in
                            // which case the header is left unfilled.
                            photoContestAPI(1);
                            break;
                        case "1":
                            Toast.makeText(PhotoContestListActivity.this, photoContest.Get_Photo_Contest_pageloadResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        case "0":
                            Toast.makeText(PhotoContestListActivity.this, photoContest.Get_Photo_Contest_pageloadResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Toast.makeText(PhotoContestListActivity.this, "The service is temporarily unavailable. Please try after " +
                        "some time", Toast.LENGTH_SHORT).show();
                dataFetchService.hideProgressDialog();
            }
        }, jsonObject);
    }

    /**
     * Copies the page-load values into the views and into the fields read later by the upload,
     * winner and guideline actions.
     */
    private void setContestData(PhotoContest.GetPhotoContestPageloadResult.Page page){
        // The comment button appears only after contest data exists.
        fab.setVisibility(View.VISIBLE);
        textTitle.setText(page.Title);
        // Hides upload once the quota is used up; for example, 3 allowed and 3 uploaded gives 3 <=
        // 3. A false Show_upload_button also hides it, and nothing here makes it visible again.
        if(page.Allowed_photos <= page.No_of_photos_uploaded)
            btnUploadPhoto.setVisibility(View.INVISIBLE);
        // These overwrite the like flag that was passed to the adapter's constructor.
        photoContestGridAdapter.showLikes = page.Show_likes;
        photoContestGridAdapter.activeLikes = page.activate_like;
        uploadCount = page.Allowed_photos - page.No_of_photos_uploaded;
        // True only when the user has uploaded nothing yet; it is passed to the upload screen.
        isFirstPhoto = page.No_of_photos_uploaded == 0;
        galleryTitle = page.User_Uploaded_Gallery_Title;
        contentUrl = page.Guideline_page_link;
        winnerUrl = page.Winner_page_link;
        if(!page.Show_upload_button)
            btnUploadPhoto.setVisibility(View.INVISIBLE);
        // When winners are shown, the contest selector is removed from the layout (GONE) rather
        // than just made invisible.
        if(page.Show_winner_button){
            btnWinner.setVisibility(View.VISIBLE);
            linContestSelector.setVisibility(View.GONE);
        }
        if(page.Show_tagging){

        }
    }

    /**
     * pageno is sent as a string and pagecount as the number 10. The keyword is the one stored when
     * Go was pressed, while category changes only when a drop-down item is picked or the search is
     * cancelled.
     */
    private void photoContestAPI(int pageNo){
        dataFetchService.showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contest_id", contestId);
            jsonObject.put("pageno", pageNo + "");
            jsonObject.put("pagecount", 10);
            jsonObject.put("search_type", category);
            jsonObject.put("search_keyword", keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.searchPhotoContest(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SearchPhotoContest searchPhotoContest = dataFetchService.getResponseObject(response, SearchPhotoContest.class);
                if(searchPhotoContest!=null){
                    switch(searchPhotoContest.Search_Photo_ContestResult.status){
                        case "2":
                            if(searchPhotoContest.Search_Photo_ContestResult.gallery!=null){
                                // Results are appended, so each page extends the ones already
                                // loaded; callers that start a new search clear the list first.
                                galleryList.addAll(searchPhotoContest.Search_Photo_ContestResult.gallery);
                                photoContestGridAdapter.notifyDataSetChanged();
                            }
                            // The check uses the whole list rather than this page, so an empty
                            // later page does not show the no-entries text once entries have
                            // loaded.
                            if (galleryList.size() == 0) {
                                linContestButtons.setVisibility(View.GONE);
                                txt_no_entries.setVisibility(View.VISIBLE);
                            } else {
                                linContestButtons.setVisibility(View.VISIBLE);
                                txt_no_entries.setVisibility(View.GONE);
                            }
                            break;
                        case "1":
                            // A status "1" reply shows its message only when nothing has been
                            // loaded, so such a reply for a later page stays silent.
                            if (galleryList.size() == 0 ) {
                                Toast.makeText(PhotoContestListActivity.this, searchPhotoContest.Search_Photo_ContestResult.Message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "0":
                            Toast.makeText(PhotoContestListActivity.this, searchPhotoContest.Search_Photo_ContestResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed page request only closes the dialog and shows the user no message,
                // unlike the page load.
                dataFetchService.hideProgressDialog();
                error.printStackTrace();
            }
        }, jsonObject);
    }

    @OnClick(R.id.btn_winner)
    public void onBtnWinner() {
       // winnerUrl is null until a status "2" page load sets it.
       utils.setIntentWeb(PhotoContestListActivity.this, WebViewActivity.class, winnerUrl);
    }

    @OnClick(R.id.btn_view_contest)
    public void onBtnViewContestClicked() {
        utils.setIntentWeb(PhotoContestListActivity.this, WebViewActivity.class, contentUrl);
    }

    @OnClick(R.id.btn_upload_photo)
    public void onBtnUploadPhotoClicked() {
        // Returns early until page-load data exists, because the page name below is read from it.
        if (photoContest == null || photoContest.Get_Photo_Contest_pageloadResult.page == null)
            return;
        Bundle bundle = new Bundle();
        // Passes the remaining quota and first-photo flag computed in setContestData, along with
        // the contest id and gallery title.
        bundle.putInt("KEY_PHOTO_CONTEST_COUNT", uploadCount);
        bundle.putBoolean("KEY_PHOTO_CONTEST_TOTAL_COUNT", isFirstPhoto);
        bundle.putString("KEY_PHOTO_CONTEST_ID", contestId);
        bundle.putString("KEY_PHOTO_CONTEST_TITLE", galleryTitle);
        bundle.putString("KEY_PHOTO_CONTEST_PAGE_NAME", photoContest.Get_Photo_Contest_pageloadResult.page.Content_PageName);
        utils.setIntentFinish(PhotoContestListActivity.this, UploadContestPhotoActivity.class, bundle);
    }

    /**
     * The category is taken from the field's text after a pick rather than from the position, so
     * it holds the item's visible label.
     */
    private void setSpinnerClickListener() {
        autoCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                category = utils.getEditText(autoCategory);
            }
        });
    }

    /**
     * Clears both stored filters and both input fields, so the reload that follows in
     * onViewClickedLayout runs without filters.
     */
    private void cancelSearch() {
        keyword = "";
        category = "";
        autoCategory.setText("");
        edtChannelSearch.setText("");
        autoCategory.dismissDropDown();
        utils.hideSoftKeyboard(this);
    }

    /**
     * Both branches use the same reset order: clear galleryList, notify the adapter, reset the
     * listener's page counter, then request page 1. Clearing first matters because photoContestAPI
     * appends. Go stores only the keyword here, since category was already stored when a drop-down
     * item was picked.
     */
    @OnClick({R.id.btn_go, R.id.btn_cancel})
    public void onViewClickedLayout(View view) {
        switch (view.getId()) {
            case R.id.btn_go:
                keyword = utils.getEditText(edtChannelSearch);
                galleryList.clear();
                photoContestGridAdapter.notifyDataSetChanged();
                lastItemListener.resetCurrentPage();
                photoContestAPI(1);
                utils.hideSoftKeyboard(this);
                break;
            case R.id.btn_cancel:
                cancelSearch();
                galleryList.clear();
                photoContestGridAdapter.notifyDataSetChanged();
                lastItemListener.resetCurrentPage();
                photoContestAPI(1);
                utils.hideSoftKeyboard(this);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.news_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_notification);
        // Each of the three menu items uses a RelativeLayout action view, so their clicks are
        // handled by listeners on those views rather than in onOptionsItemSelected.
        RelativeLayout relativeLayout = (RelativeLayout) menuItem.getActionView();

        txtCount = relativeLayout.findViewById(R.id.txt_notification_count);
        // The count is read from UserPreferences when the menu is built, and onResume refreshes it
        // afterwards.
        txtCount.setText(new UserPreferences(this).getNotificationCount());

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.setIntent(PhotoContestListActivity.this, NotificationActivity.class, Bundle.EMPTY);
            }
        });

        MenuItem search = menu.findItem(R.id.action_search);
        RelativeLayout relativeSearch = (RelativeLayout) search.getActionView();
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.setIntent(PhotoContestListActivity.this, SearchActivity.class, Bundle.EMPTY);
            }
        });

        MenuItem filter = menu.findItem(R.id.action_filter);
        RelativeLayout relativeFilter = (RelativeLayout) filter.getActionView();
        // Toggles the search card and tints this icon while the card is open. It empties the two
        // input fields but leaves keyword and category as stored, so later page requests still use
        // the last search until Go or Cancel is pressed.
        relativeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                autoCategory.setText("");
                edtChannelSearch.setText("");
                autoCategory.dismissDropDown();
                if (cardBlog.getVisibility() == View.VISIBLE)
                    cardBlog.setVisibility(View.GONE);
                else
                    cardBlog.setVisibility(View.VISIBLE);
                autoCategory.dismissDropDown();
                view.setBackgroundColor(cardBlog.getVisibility() == View.VISIBLE ? ContextCompat.getColor(PhotoContestListActivity.this, R.color.colorPrimaryDark) :
                        ContextCompat.getColor(PhotoContestListActivity.this, android.R.color.transparent));
                utils.hideSoftKeyboard(PhotoContestListActivity.this);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // txtCount is null until the menu has been built, so the refresh is skipped until then.
        if (txtCount != null)
            txtCount.setCount();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow is handled the same way as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pending requests are cancelled through AppController when leaving this screen.
        AppController.getInstance().cancelAllRequests();
        finish();
    }
}
