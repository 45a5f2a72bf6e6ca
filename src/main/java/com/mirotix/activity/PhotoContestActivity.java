/*
 * Shows one photo contest gallery entry: a pager of photo slides with a horizontal thumbnail strip
 * and arrows, like and comment counts, newest photos, comments and a comment box with @-tagging of
 * employees. onCreate wires adapters over the shared lists and wires the comment box, then calls
 * photoContestPageLoad. On status "2" that call applies the contest page settings and chains into
 * photoContestAPI, which fills the lists and the pager. Likes and comments are posted through
 * DataFetchService, and a successful comment reloads the whole page. Tagging state lives in
 * searchEnable, updateText, strLength and isAtTheRate; the TextWatcher runs an employee search
 * after a 500 ms pause, and DataAdapter's row click swaps the typed query for a link span.
 */
package com.mirotix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.adapter.CommentContestAdapter;
import com.mirotix.adapter.PhotoContestBodyRecyclerAdapter;
import com.mirotix.adapter.PhotoContestNewPhotoAdapter;
import com.mirotix.adapter.PhotoContestViewPagerAdapter;
import com.mirotix.common.AppController;
import com.mirotix.common.Utils;
import com.mirotix.customViews.CursorEditText;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.Comment;
import com.mirotix.entity.EmployeeTag;
import com.mirotix.entity.Likes;
import com.mirotix.entity.PhotoContest;
import com.mirotix.entity.PhotoContestGallery;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ISelectPosition so a tap on a thumbnail in the body strip reaches itemClick and moves
 * the pager.
 */
public class PhotoContestActivity extends AnalyticsActivity implements PhotoContestBodyRecyclerAdapter.ISelectPosition {

    @BindView(R.id.txt_title_photo_contest)
    TextView textTitle;
    @BindView(R.id.view_pager_photo_contest)
    ViewPager viewPagerPhotoContest;
    @BindView(R.id.text_photo_contest_title)
    TextView textPhotoContestTitle;
    @BindView(R.id.text_description_photo_contest)
    TextView textDescriptionPhotoContest;
    @BindView(R.id.text_comment_btn)
    TextView textCommentBtn;
    @BindView(R.id.text_like_btn)
    TextView textLikeBtn;
    @BindView(R.id.recy_data_body)
    RecyclerView recyDataBody;
    @BindView(R.id.btn_prev)
    ImageView btnPrev;
    @BindView(R.id.btn_next)
    ImageView btnNext;
    @BindView(R.id.txt_add_comment)
    CursorEditText txtAddComment;
    @BindView(R.id.recycler_comments)
    RecyclerView recyclerComments;
    @BindView(R.id.text_gallery_btn)
    TextView textGalleryBtn;
    @BindView(R.id.recycler_new_photos)
    RecyclerView recyclerNewPhotos;
    @BindView(R.id.btn_winner)
    TextView btnWinner;
    @BindView(R.id.lin_contest_selector)
    LinearLayout linContestSelector;
    @BindView(R.id.btn_upload_photo)
    TextView btnUploadPhoto;
    @BindView(R.id.lin_contest_buttons)
    LinearLayout linContestButtons;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.card_comment)
    CardView cardComment;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private DataFetchService dataFetchService;
    private UserPreferences userPreferences;
    private PhotoContestViewPagerAdapter contestViewPagerAdapter;
    private PhotoContestBodyRecyclerAdapter contestBodyRecyclerAdapter;
    private PhotoContestNewPhotoAdapter photoContestNewPhotoAdapter;
    private CommentContestAdapter commentContestAdapter;
    /**
     * Set to this activity in onCreate and handed to the body adapter as its selection callback.
     */
    private PhotoContestBodyRecyclerAdapter.ISelectPosition iSelectPosition;
    /**
     * Runs the delayed employee search. Each edit removes the pending runnable first, so only the
     * last pause of 500 ms triggers a request.
     */
    private Handler handler = new Handler();
    private LinearLayoutManager linearLayoutManager;
    private PhotoContestGallery photoContestGallery;
    private String galleryId;
    private String contestId;
    private String winnerUrl;
    private String contentUrl;
    /**
     * Allowed photos minus photos already uploaded, set in setContestData. onBtnUploadPhotoClicked
     * opens the upload screen only while this is above zero.
     */
    private int uploadCount;
    private NotificationTextView txtCount;
    /**
     * Index of the slide or thumbnail last moved to, by a pager swipe or by the arrow buttons.
     */
    private int pagerPosition = 0;
    private Utils utils = new Utils();
    /**
     * The three lists below are cleared and refilled in place rather than reassigned, and the
     * adapters are notified after each change.
     */
    private List<PhotoContestGallery.GetPhotoContestGalleryResult.PhotoSlides> photoSlides = new ArrayList<>();
    private List<PhotoContestGallery.GetPhotoContestGalleryResult.Newestphoto> newestphotos = new ArrayList<>();
    private List<PhotoContestGallery.GetPhotoContestGalleryResult.Comments> commentsList = new ArrayList<>();

    // SEARCHING
    private String updateText = "";
    /**
     * True from the moment '@' is typed until a space is typed or a suggestion is picked; while
     * true, typed characters build the search query.
     */
    private boolean searchEnable = false;
    /**
     * Set by beforeTextChanged when the character just before the cursor is '@', and reset at the
     * end of each non-empty onTextChanged.
     */
    private boolean isAtTheRate = false;
    /**
     * Names already inserted as tags, with spaces turned into underscores, matching the text of
     * the inserted link.
     */
    private ArrayList<String> taggedArrayList = new ArrayList<>();
    private DataAdapter dataAdapter = new DataAdapter();
    private RecyclerView tagRecyclerView;
    private Runnable runnable;
    private char currentChar;
    /**
     * Text length after the previous edit. A new length at or above it is treated as typing; a
     * shorter one is treated as deletion.
     */
    private int strLength;
    private String galleryTitle = "";
    private String Content_PageName = "";
    /**
     * True when the user has uploaded no photo yet; passed on to the upload screen.
     */
    private boolean isFirstPhoto = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_contest);
        // Must run before any of the @BindView fields below are touched; until then they are null.
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.photo_contest));

        iSelectPosition = PhotoContestActivity.this;
        dataFetchService = new DataFetchService(this);
        userPreferences = new UserPreferences(this);

        galleryId = getIntent().getStringExtra("KEY_GALLERY_ID");
        contestId = getIntent().getStringExtra("KEY_PHOTO_CONTEST_ID");

        // Resets the slide index and slide list so a fresh start never shows stale slides.
        pagerPosition = 0;
        photoSlides.clear();

        linearLayoutManager = new LinearLayoutManager(this);
        // The slide thumbnails scroll sideways; the arrow buttons and scroll listener below depend
        // on this manager's visible-position queries.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyDataBody.setLayoutManager(linearLayoutManager);
        contestBodyRecyclerAdapter = new PhotoContestBodyRecyclerAdapter(this, photoSlides, iSelectPosition);
        recyDataBody.setAdapter(contestBodyRecyclerAdapter);

        // Keeps the thumbnail strip in step with the pager: a selected page highlights its
        // thumbnail, scrolls it into view and updates the arrows.
        viewPagerPhotoContest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pagerPosition = position;
                contestBodyRecyclerAdapter.updatePosition(position);
                linearLayoutManager.scrollToPosition(position);
                showHideButtons(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Comments and newest photos lie inside the NestedScrollView, so their own nested
        // scrolling is off and the outer view scrolls the page.
        recyclerComments.setLayoutManager(new LinearLayoutManager(this));
        commentContestAdapter = new CommentContestAdapter(this, commentsList);
        recyclerComments.setAdapter(commentContestAdapter);

        recyclerComments.setNestedScrollingEnabled(false);
        recyclerComments.setHasFixedSize(false);

        recyclerNewPhotos.setLayoutManager(new LinearLayoutManager(this));
        photoContestNewPhotoAdapter = new PhotoContestNewPhotoAdapter(this, newestphotos);
        // The contest id is handed to the newest-photo adapter before it is attached.
        photoContestNewPhotoAdapter.contestId = contestId;
        recyclerNewPhotos.setAdapter(photoContestNewPhotoAdapter);

        recyclerNewPhotos.setNestedScrollingEnabled(false);
        recyclerNewPhotos.setHasFixedSize(false);

        // Updates the arrows while the strip is dragged. Example going forward with 10 slides:
        // first visible 7 and 3 on screen gives 7 + 3 == 10, so the last slide shows, next hides
        // and prev shows.
        recyDataBody.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Held as fields of the listener so they are reused across scroll callbacks.
            int visibleItemCount, totalItemCount, pastVisiblesItems;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dx > 0) { //scrolling forward
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        if (photoSlides.size() > 3) {
                            btnPrev.setVisibility(View.VISIBLE);
                        }
                        btnNext.setVisibility(View.GONE);

                    } else if ((visibleItemCount + pastVisiblesItems) < totalItemCount) {
                        btnNext.setVisibility(View.VISIBLE);
                        if (photoSlides.size() > 3) {
                            btnPrev.setVisibility(View.VISIBLE);
                        }
                    }
                } else { //scrolling back
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if ((llm.findFirstVisibleItemPosition() == 0 && llm.findFirstCompletelyVisibleItemPosition() == 0)) {
                        if (photoSlides.size() > 3) {
                            btnNext.setVisibility(View.VISIBLE);
                        }
                        btnPrev.setVisibility(View.GONE);

                    } else if (((visibleItemCount + pastVisiblesItems) + 1) < totalItemCount) {
                        btnPrev.setVisibility(View.VISIBLE);
                        if (photoSlides.size() > 3) {
                            btnNext.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // The suggestion list is not bound by ButterKnife, so it is looked up directly before it
        // is used.
        tagRecyclerView = findViewById(R.id.recyView);

        // Returning false from onCreateActionMode stops the text-selection menu from opening.
        // Together with the two calls below, the user cannot select, copy or paste inside the
        // comment box.
        txtAddComment.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
            }

        });

        txtAddComment.setLongClickable(false);
        txtAddComment.setTextIsSelectable(false);

        tagRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tagRecyclerView.setAdapter(dataAdapter);
        updateText = "";
        // A new tag list each time the activity is created.
        taggedArrayList = new ArrayList<>();

        // When the cursor lands inside a tag, it is pushed to the end of the tag. Example: in "hi
        // @ab_cd ok" with the cursor after "@ab", the last word "@ab" plus the first word "_cd"
        // gives "ab_cd" once '@' is dropped. That is a tagged name, so the cursor moves 3 places
        // to just after "_cd".
        txtAddComment.setCursor(new CursorEditText.Cursor() {
            @Override
            public void onCursorChanged(int selStart, int selEnd) {
                int cursorPosition = selStart;
                // Splits the text at the cursor; lastWord of the left part and firstWord of the
                // right part together give the word the cursor is in.
                String str_first = txtAddComment.getText().toString().substring(0, cursorPosition);
                String str_last = txtAddComment.getText().toString().substring(cursorPosition, txtAddComment.getText().length());

                if (taggedArrayList.contains("" + (lastWord(str_first) + firstWord(str_last)).replace("@", ""))) {
                    if (!searchEnable && lastWord(str_first).startsWith("@")) {
                        txtAddComment.setSelection((cursorPosition + firstWord(str_last).length()));
                    }
                }

            }
        });

        txtAddComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Only edits after the first character are examined; an edit at position 0 skips
                // the cursor and '@' handling.
                if (start > 0) {
                    int cursorPosition = txtAddComment.getSelectionStart();
                    Spannable spannable = txtAddComment.getText();
                    // The first character of c1 is the one just before the cursor.
                    CharSequence c1 = spannable.subSequence(cursorPosition - 1, spannable.length());

                    String str_first = txtAddComment.getText().toString().substring(0, cursorPosition);
                    String str_last = txtAddComment.getText().toString().substring(cursorPosition, txtAddComment.getText().length());

                    // Outside a search, a cursor inside or next to an @-word is moved past the
                    // rest of that word before the edit lands.
                    if (!searchEnable) {
                        if (lastWord(str_first).startsWith("@")) {
                            txtAddComment.setSelection((cursorPosition + firstWord(str_last).length()));
                        } else if (lastWord(str_first).contains("@")) {
                            txtAddComment.setSelection((cursorPosition + firstWord(str_last).length()));
                        } else if (firstWord(str_last).startsWith("@")) {
                            txtAddComment.setSelection((cursorPosition + firstWord(str_last).length()));
                        }
                    }

                    // Remembers that the character about to be affected follows '@'. The deletion
                    // branch of onTextChanged uses this to clear what remains of the word.
                    if (("" + c1.charAt(0)).equals("@")) {
                        isAtTheRate = true;
                    }
                }
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int start, int before, int count) {
                // Every edit drops the pending search; a new one is scheduled below only while a
                // query is being typed.
                handler.removeCallbacks(runnable);

                // Cancels requests in flight through the app-wide queue and hides the spinner, so
                // an older search result cannot fill the list after the text has changed.
                AppController.getInstance().cancelAllRequests();
                progressBar.setVisibility(View.GONE);

                if (txtAddComment.getText().length() > 0) {

                    // Typing branch. The deletion branch further down runs when the text got
                    // shorter than strLength.
                    if (charSequence.length() >= strLength) {

                        strLength = charSequence.length();

                        // Bounds check so charAt never reads past the end of the text.
                        if ((before + count) >= 0 && (before + count) < charSequence.length()) {
                            currentChar = charSequence.charAt(before + count);
                        }

                        int cursorPosition = txtAddComment.getSelectionStart();
                        Spannable spannable = txtAddComment.getText();
                        CharSequence c1 = spannable.subSequence(cursorPosition - 1, spannable.length());

                        // '@' starts a new query from empty; a space ends the search and hides the
                        // suggestions.
                        if (("" + c1.charAt(0)).equals("@")) {
                            updateText = "";
                            searchEnable = true;
                        }

                        if (("" + c1.charAt(0)).equals(" ")) {
                            searchEnable = false;
                            tagRecyclerView.setVisibility(View.GONE);
                            updateText = "";
                        }

                        if (searchEnable) {
                            // The typed character is appended to the query. Typing "@", "a", "b"
                            // gives "@", "@a", then "@ab"; only at "@ab" is the length above 2, so
                            // a search needs at least two letters after '@'.
                            updateText = updateText + c1.charAt(0);

                            String str_first = txtAddComment.getText().toString().substring(0, cursorPosition);
                            final String lastword = lastWord(str_first);

                            // lastword is captured when the runnable is created; the length check
                            // reads updateText when the runnable runs.
                            if (lastword.startsWith("@")) {

                                runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (updateText.length() > 2) {
                                            callEmployeeAPI(lastword.replace("@", ""));
                                        }
                                    }
                                };
                                handler.postDelayed(runnable, 500);

                            } else {
                                tagRecyclerView.setVisibility(View.GONE);
                            }
                        }

                    } else {

                        strLength = charSequence.length();
                        int cursorPosition = txtAddComment.getSelectionStart();
                        final Spannable spannable = txtAddComment.getText();

                        if (cursorPosition > 0) {
                            CharSequence c1 = spannable.subSequence(cursorPosition - 1, spannable.length());

                            // The character now before the cursor is not a space, so the deletion
                            // landed inside a word.
                            if (!("" + c1.charAt(0)).equals(" ")) {

                                // Outside a search, deleting into an @-word clears the tag.
                                // Outside a search, deleting into an @-word clears the tag. The
                                // rest of the word after the cursor becomes a single space, then
                                // the part from the word's start up to the cursor is removed.
                                if (!searchEnable) {

                                    updateText = "";
                                    tagRecyclerView.setVisibility(View.GONE);

                                    try {
                                        String str_first = txtAddComment.getText().toString().substring(0, cursorPosition);
                                        String str_last = txtAddComment.getText().toString().substring(cursorPosition, txtAddComment.getText().length());

                                        if (lastWord(str_first).startsWith("@") && !lastWord(str_first).endsWith(" ")) {

                                            txtAddComment.getText().replace(cursorPosition, cursorPosition + firstWord(str_last).length(), " ");
                                            txtAddComment.getText().replace(cursorPosition - (lastWord(str_first).length()), cursorPosition, "");

                                        } else if (lastWord(str_first).contains("@")) {
                                            txtAddComment.getText().replace(cursorPosition, cursorPosition + firstWord(str_last).length(), "" + (firstWord(str_last)));
                                            txtAddComment.getText().replace(cursorPosition - (lastWord(str_first).length()), cursorPosition, "" + (lastWord(str_first)));
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                } else {
                                    String str_first = txtAddComment.getText().toString().substring(0, cursorPosition);
                                    final String lastword = lastWord(str_first);

                                    if (lastword.startsWith("@")) {

                                        updateText = lastword;
                                        runnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                if (updateText.length() > 2) {
                                                    callEmployeeAPI(lastword.replace("@", ""));
                                                }
                                            }
                                        };
                                        handler.postDelayed(runnable, 500);

                                    } else {
                                        tagRecyclerView.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // The deletion left a space before the cursor and an '@' had been
                                // just before it; any word still after the cursor is removed,
                                // unless it starts with a space.
                                if (isAtTheRate) {
                                    String str_last = txtAddComment.getText().toString().substring(cursorPosition, txtAddComment.getText().length());
                                    if (!str_last.startsWith(" "))
                                        txtAddComment.getText().replace(cursorPosition, cursorPosition + firstWord(str_last).length(), "");
                                }
                            }

                        }
                    }
                    isAtTheRate = false;
                } else {
                    // Empty box: the length baseline and search list are reset so the next
                    // character counts as typing.
                    strLength = 0;
                    isAtTheRate = false;
                    tagRecyclerView.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                txtAddComment.getText().toString();
            }
        });

        photoContestPageLoad();
    }

    private String lastWord(String sentence) {
        String word = "";
        String[] wordsArray = sentence.split(" ");
        try {
            word = wordsArray[wordsArray.length - 1];
        } catch (Exception e) {

        }
        return word;
    }

    /**
     * Returns the text before the first space. With "ab cd" the result is "ab". With " x" the
     * first element is the empty string before the space, so the result is "". An input of only
     * spaces gives "" through the catch.
     */
    private String firstWord(String sentence) {
        String word = "";
        String[] wordsArray = sentence.split(" ");
        try {
            word = wordsArray[0];
        } catch (Exception e) {

        }
        return word;
    }

    /**
     * Searches employees matching the name for tagging. The spinner shows until the response or
     * error arrives, and a non-null result list replaces the suggestions and shows them.
     */
    private void callEmployeeAPI(String name) {
        progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SearchText", name);
            jsonObject.put("EmployeeID", userPreferences.getUserId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.getTaggedEmployee(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                EmployeeTag empl = dataFetchService.getResponseObject(response, EmployeeTag.class);
                if (empl != null) {
                    if (empl.GetEmployeesForTaggingResult != null) {
                        // The cast needs the parsed result list to be an ArrayList; the adapter
                        // then uses that list as its data.
                        dataAdapter.updateData((ArrayList<EmployeeTag.GetEmployeesForTaggingResultBean>) empl.GetEmployeesForTaggingResult);
                        tagRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        tagRecyclerView.setVisibility(View.GONE);
                    }
                }
                // Hidden after every response, including one that could not be parsed.
                progressBar.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                tagRecyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PhotoContestActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Sets the strip arrows for a slide index. The checks are not exclusive; later ones can
     * override earlier ones. With 10 slides: index 0 hides prev and shows next, index 9 hides next
     * and shows prev, and index 5 shows both (5 - 2 > 0 and 5 + 2 < 9). With 1 slide, index 0
     * hides both.
     */
    private void showHideButtons(int position) {

        if (position == 0) {
            // first slide: no previous button
            btnPrev.setVisibility(View.GONE);
            if (photoSlides.size() > 3) {
                btnNext.setVisibility(View.VISIBLE);
            } else {
                btnNext.setVisibility(View.GONE);
            }
        }

        if (position == photoSlides.size() - 1) {
            // last slide: no next button
            btnNext.setVisibility(View.GONE);
            if (photoSlides.size() > 3) {
                btnPrev.setVisibility(View.VISIBLE);
            } else {
                btnPrev.setVisibility(View.GONE);
            }
        }

        // The middle cases only ever show an arrow, and only when there are more than 3 slides;
        // with 3 or fewer, they leave the arrows as the first two checks set them.
        if (((position - 2) > 0)) {
            if (photoSlides.size() > 3) {
                btnPrev.setVisibility(View.VISIBLE);
            }
        }

        if ((position + 2) < (photoSlides.size() - 1)) {
            if (photoSlides.size() > 3) {
                btnNext.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Loads the contest page settings and, on status "2", chains into photoContestAPI for the
     * gallery. The lists are emptied and the adapters notified first, so a reload after a comment
     * never appends to old data.
     */
    private void photoContestPageLoad() {
        dataFetchService.showProgressDialog();
        newestphotos.clear();
        commentsList.clear();
        photoSlides.clear();
        contestBodyRecyclerAdapter.notifyDataSetChanged();
        commentContestAdapter.notifyDataSetChanged();
        photoContestNewPhotoAdapter.notifyDataSetChanged();
        // The pager adapter exists only after a gallery load has completed.
        if (contestViewPagerAdapter != null)
            contestViewPagerAdapter.notifyDataSetChanged();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contest_id", contestId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        dataFetchService.photoContestPageLoad(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PhotoContest photoContest = dataFetchService.getResponseObject(response, PhotoContest.class);
                if (photoContest != null) {
                    // Status strings: "2" means data follows, "0" shows the server message, and
                    // "1" does nothing.
                    switch (photoContest.Get_Photo_Contest_pageloadResult.status) {
                        case "2": {
                            if (photoContest.Get_Photo_Contest_pageloadResult.page != null) {
                                setContestData(photoContest.Get_Photo_Contest_pageloadResult.page);
                            }
                            photoContestAPI();
                            break;
                        }

                        case "0": {
                            Toast.makeText(PhotoContestActivity.this, photoContest.Get_Photo_Contest_pageloadResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        }

                        case "1": {
                            break;
                        }
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Toast.makeText(PhotoContestActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                dataFetchService.hideProgressDialog();
            }
        }, jsonObject);
    }

    /**
     * Applies contest-level switches from the page result to the like, comment, upload and winner
     * controls, and keeps the values the upload and web buttons need later.
     */
    private void setContestData(PhotoContest.GetPhotoContestPageloadResult.Page page) {

        textTitle.setText(page.Title);
        if (page.Show_likes) {
            textLikeBtn.setVisibility(View.VISIBLE);
        } else {
            textLikeBtn.setVisibility(View.GONE);
        }
        if (!page.activate_like) {
            textLikeBtn.setClickable(false);
        } else {
            textLikeBtn.setClickable(true);
        }
        if (page.Show_comments) {
            textCommentBtn.setVisibility(View.VISIBLE);
            recyclerComments.setVisibility(View.VISIBLE);
        } else {
            textCommentBtn.setVisibility(View.GONE);
            recyclerComments.setVisibility(View.GONE);
        }

        if (!page.activate_comment) {
            cardComment.setVisibility(View.GONE);
        } else {
            cardComment.setVisibility(View.VISIBLE);
        }

        // Example: 3 allowed and 1 uploaded gives uploadCount 2 and isFirstPhoto false; 0 uploaded
        // would make isFirstPhoto true.
        uploadCount = page.Allowed_photos - page.No_of_photos_uploaded;
        isFirstPhoto = page.No_of_photos_uploaded == 0;
        galleryTitle = page.User_Uploaded_Gallery_Title;
        Content_PageName = page.Content_PageName;
        contentUrl = page.Guideline_page_link;
        winnerUrl = page.Winner_page_link;

        // The upload button is only ever hidden here, never shown again by this method.
        if (!page.Show_upload_button)
            btnUploadPhoto.setVisibility(View.INVISIBLE);

        // The winner button replaces the contest selector; without the flag both keep their layout
        // visibility.
        if (page.Show_winner_button) {
            btnWinner.setVisibility(View.VISIBLE);
            linContestSelector.setVisibility(View.GONE);
        }

        if (page.Show_tagging) {

        }
    }

    /**
     * Fetches the gallery entry by galleryId. Status "2" shows the contest buttons and fills the
     * lists; "1" and "0" show the server message; an error only closes the progress dialog.
     */
    private void photoContestAPI() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gallery_id", galleryId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        dataFetchService.showProgressDialog();
        dataFetchService.photoContestGallery(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                photoContestGallery = dataFetchService.getResponseObject(response, PhotoContestGallery.class);
                if (photoContestGallery != null) {
                    switch (photoContestGallery.Get_Photo_Contest_GalleryResult.status) {
                        case "2": {
                            linContestButtons.setVisibility(View.VISIBLE);
                            setPhotoContestData(photoContestGallery.Get_Photo_Contest_GalleryResult);
                            break;
                        }

                        case "1": {
                            Toast.makeText(PhotoContestActivity.this, photoContestGallery.Get_Photo_Contest_GalleryResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        }

                        case "0": {
                            Toast.makeText(PhotoContestActivity.this, photoContestGallery.Get_Photo_Contest_GalleryResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataFetchService.hideProgressDialog();
                error.printStackTrace();
            }
        }, jsonObject);
    }

    /**
     * Appends the gallery's slides, newest photos and comments to the shared lists and sets the
     * entry text. It relies on photoContestPageLoad having cleared the lists first.
     */
    private void setPhotoContestData(PhotoContestGallery.GetPhotoContestGalleryResult get_Photo_Contest_pageloadResult) {

        if (get_Photo_Contest_pageloadResult.photo_slides != null) {
            photoSlides.addAll(get_Photo_Contest_pageloadResult.photo_slides);
            // The next arrow starts visible only when there are more than 3 slides;
            // showHideButtons and the scroll listener use the same cut-off.
            if (photoSlides.size() > 3) {
                btnNext.setVisibility(View.VISIBLE);
            }
        }

        if (get_Photo_Contest_pageloadResult.Newestphoto != null)
            newestphotos.addAll(get_Photo_Contest_pageloadResult.Newestphoto);

        if (get_Photo_Contest_pageloadResult.Comments != null)
            commentsList.addAll(get_Photo_Contest_pageloadResult.Comments);

        textPhotoContestTitle.setText(get_Photo_Contest_pageloadResult.gallery.Title);
        textDescriptionPhotoContest.setText("By " + get_Photo_Contest_pageloadResult.gallery.employee + ", " + get_Photo_Contest_pageloadResult.gallery.company);
        // A count of "0" leaves the label's existing text unchanged.
        if (!get_Photo_Contest_pageloadResult.gallery.Likes.equals("0")) {
            textLikeBtn.setText(get_Photo_Contest_pageloadResult.gallery.Likes);
        }

        // Read from the photoContestGallery field; on the path from photoContestAPI, it holds the
        // same result as the parameter.
        if (photoContestGallery.Get_Photo_Contest_GalleryResult.gallery.Is_Liked) {
            textLikeBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.like, 0, 0, 0);
        } else {
            textLikeBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unlike, 0, 0, 0);
        }

        if (!get_Photo_Contest_pageloadResult.gallery.CommentsCount.equals("0")) {
            textCommentBtn.setText(get_Photo_Contest_pageloadResult.gallery.CommentsCount);
        }

        // A new pager adapter is built on every load, over the slide list just filled.
        contestViewPagerAdapter = new PhotoContestViewPagerAdapter(this, photoSlides);
        viewPagerPhotoContest.setAdapter(contestViewPagerAdapter);

        contestBodyRecyclerAdapter.notifyDataSetChanged();
        commentContestAdapter.notifyDataSetChanged();
        photoContestNewPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Posts a like change for this gallery; onLikeButton sends "0" when the entry is liked and "2"
     * when it is not. On status "1" the local liked flag is flipped rather than read back, and the
     * server count is shown, blank when it is "0".
     */
    private void callLikesApi(String status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contentid", galleryId);
            jsonObject.put("status", status);
            jsonObject.put("type", "photo-gallery-entries");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.showProgressDialog();
        dataFetchService.postLikePhotoGallery(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Likes likes = dataFetchService.getResponseObject(response, Likes.class);
                if (likes != null && likes.UpdateLikesResult != null) {
                    switch (likes.UpdateLikesResult.status) {
                        case "1": {
                            photoContestGallery.Get_Photo_Contest_GalleryResult.gallery.Is_Liked = !photoContestGallery.Get_Photo_Contest_GalleryResult.gallery.Is_Liked;
                            if (likes.UpdateLikesResult.count.equals("0")) {
                                textLikeBtn.setText("");
                            } else {
                                textLikeBtn.setText(likes.UpdateLikesResult.count);
                            }

                            if (photoContestGallery.Get_Photo_Contest_GalleryResult.gallery.Is_Liked) {
                                textLikeBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.like, 0, 0, 0);
                            } else {
                                textLikeBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unlike, 0, 0, 0);
                            }
                            break;
                        }

                        case "0": {
                            Toast.makeText(PhotoContestActivity.this, likes.UpdateLikesResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        }

                        case "2": {
                            break;
                        }
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataFetchService.hideProgressDialog();
                error.printStackTrace();
            }
        }, jsonObject);
    }

    /**
     * Posts a top-level comment on this gallery, using parent id 0. On status "1" the box is
     * cleared and the whole page reloads to show the new comment.
     */
    private void callCommentApi(String strComment) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contentid", galleryId);
            jsonObject.put("comment", strComment);
            jsonObject.put("type", "photo-gallery-entries");
            jsonObject.put("comment_parent_id", 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.showProgressDialog();
        dataFetchService.postComments(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Comment comments = dataFetchService.getResponseObject(response, Comment.class);
                if (comments != null && comments.AddCommentResult != null) {
                    switch (comments.AddCommentResult.status) {
                        case "1": {
                            txtAddComment.setText("");
                            Toast.makeText(PhotoContestActivity.this, comments.AddCommentResult.Message, Toast.LENGTH_SHORT).show();
                            photoContestPageLoad();
                            break;
                        }
                        case "2": {
                            break;
                        }
                        case "0": {
                            Toast.makeText(PhotoContestActivity.this, comments.AddCommentResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataFetchService.hideProgressDialog();
                error.printStackTrace();
            }
        }, jsonObject);
    }

    /**
     * Called by the body adapter when a thumbnail is tapped; the pager's page listener then
     * updates the strip and the arrows.
     */
    @Override
    public void itemClick(int position) {
        viewPagerPhotoContest.setCurrentItem(position);
    }

    @OnClick(R.id.btn_winner)
    public void onBtnWinner() {
        utils.setIntentWeb(this, WebViewActivity.class, winnerUrl);
    }

    /**
     * Opens the guideline link saved by setContestData in a web view.
     */
    @OnClick(R.id.btn_view_contest)
    public void onBtnViewContestClicked() {
        utils.setIntentWeb(this, WebViewActivity.class, contentUrl);
    }

    /**
     * Needs setContestData to have run; uploadCount is 0 until then, so an early tap shows the
     * already-posted message.
     */
    @OnClick(R.id.btn_upload_photo)
    public void onBtnUploadPhotoClicked() {
        if (uploadCount > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_PHOTO_CONTEST_COUNT", uploadCount);
            bundle.putBoolean("KEY_PHOTO_CONTEST_TOTAL_COUNT", isFirstPhoto);
            bundle.putString("KEY_PHOTO_CONTEST_ID", contestId);
            bundle.putString("KEY_PHOTO_CONTEST_TITLE", galleryTitle);
            bundle.putString("KEY_PHOTO_CONTEST_PAGE_NAME", Content_PageName);
            utils.setIntentFinish(this, UploadContestPhotoActivity.class, bundle);

        } else {
            Toast.makeText(this, "You have already posted your entry. Thank you for participating.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs a finished gallery load, because the current liked state is read from
     * photoContestGallery.
     */
    @OnClick(R.id.text_like_btn)
    public void onLikeButton() {
        if (photoContestGallery.Get_Photo_Contest_GalleryResult.gallery.Is_Liked) {
            callLikesApi("0");
        } else {
            callLikesApi("2");
        }
    }

    @OnClick(R.id.img_add_comment)
    public void onAddComment() {
        utils.hideSoftKeyboard(this);
        // Html.toHtml turns the box's spans, including tag links inserted by DataAdapter, into
        // HTML markup before sending.
        callCommentApi(Html.toHtml(txtAddComment.getText()));
    }

    @OnClick(R.id.text_gallery_btn)
    public void onGalleryBtn() {
        onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The home case falls through to the superclass after onBackPressed has already run.
        return super.onOptionsItemSelected(item);
    }

    /**
     * After the default back handling, pending requests are cancelled and the contest list is
     * opened with this contest's id.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppController.getInstance().cancelAllRequests();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PHOTO_CONTEST_ID", contestId);
        utils.setIntentFinish(this, PhotoContestListActivity.class, bundle);
    }

    /**
     * Moves the strip back by 3 from the first visible thumbnail. First visible 7 scrolls item 4
     * to the left edge; first visible 2 goes to 0. The arrows are then set for the new index.
     */
    @OnClick(R.id.btn_prev)
    public void onBtnPrevClicked() {
        pagerPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (pagerPosition >= 3) {
            pagerPosition = pagerPosition - 3;
            linearLayoutManager.scrollToPositionWithOffset(pagerPosition, 0);
        } else {
            pagerPosition = 0;
            linearLayoutManager.scrollToPosition(0);
        }

        showHideButtons(pagerPosition);
    }

    /**
     * Moves forward by 3. With 10 slides, first visible 4 is below 7 and goes to 7; first visible
     * 8 jumps to the last index, 9.
     */
    @OnClick(R.id.btn_next)
    public void onBtnNextClicked() {
        pagerPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (pagerPosition < (photoSlides.size() - 3)) {
            pagerPosition = pagerPosition + 3;
            linearLayoutManager.scrollToPositionWithOffset(pagerPosition, 0);
        } else {
            pagerPosition = (photoSlides.size() - 1);
            linearLayoutManager.scrollToPosition((photoSlides.size() - 1));
        }

        showHideButtons(pagerPosition);
    }

    /**
     * Posted, so the scroll runs after pending layout and reaches the comment card's bottom.
     */
    @OnClick(R.id.txt_add_comment)
    public void onAddCommentClick() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, cardComment.getBottom());
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_notification);
        RelativeLayout relativeLayout = (RelativeLayout) menuItem.getActionView();
        // Kept so onResume can refresh the notification badge.
        txtCount = relativeLayout.findViewById(R.id.txt_notification_count);
        txtCount.setText(new UserPreferences(this).getNotificationCount());

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.setIntent(PhotoContestActivity.this, NotificationActivity.class, Bundle.EMPTY);
            }
        });

        MenuItem search = menu.findItem(R.id.action_search);
        RelativeLayout relativeSearch = (RelativeLayout) search.getActionView();

        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.setIntent(PhotoContestActivity.this, SearchActivity.class, Bundle.EMPTY);
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The badge exists only once the options menu has been created, hence the null check.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (txtCount != null)
            txtCount.setCount();
    }

    /**
     * Backs the tag suggestion list. updateData takes the given list as its data and redraws it.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        ArrayList<EmployeeTag.GetEmployeesForTaggingResultBean> getEmplBeanArrayList = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (getEmplBeanArrayList != null) {
                holder.textView.setText(getEmplBeanArrayList.get(position).EmployeeUserName);
                holder.txtEmailId.setText(getEmplBeanArrayList.get(position).EmailID);
            }
        }

        @Override
        public int getItemCount() {
            return getEmplBeanArrayList != null ? getEmplBeanArrayList.size() : 0;
        }

        public void updateData(ArrayList<EmployeeTag.GetEmployeesForTaggingResultBean> viewModels) {
            this.getEmplBeanArrayList = viewModels;
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView textView;
            TextView txtEmailId;

            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.textView);
                txtEmailId = itemView.findViewById(R.id.txt_email);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

                // A row tapped while the list is changing has no adapter position and is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                // Stored with underscores so the cursor check in onCreate can match the tag text
                // word by word.
                taggedArrayList.add(getEmplBeanArrayList.get(position).EmployeeUserName.replace(" ", "_"));

                // The link's text is '@' plus the underscored name, and its target is a mailto of
                // the employee's address.
                String email = new String("<a href=\"mailto:" + getEmplBeanArrayList.get(position).EmailID + "\">@" + getEmplBeanArrayList.get(position).EmployeeUserName.replace(" ", "_") + "</a>");
                // Removes the typed query before the cursor: for query "@ab" with the cursor at
                // 10, characters 7 to 10 go. The link span and a trailing space are then inserted
                // where the query stood.
                txtAddComment.getText().replace(txtAddComment.getSelectionStart() - updateText.length(), txtAddComment.getSelectionStart(), "");
                txtAddComment.getText().insert(txtAddComment.getSelectionStart(), Html.fromHtml(email));
                txtAddComment.getText().insert(txtAddComment.getSelectionStart(), " ");

                // Ends the search so the next characters are plain text again.
                searchEnable = false;
                tagRecyclerView.setVisibility(View.GONE);
            }
        }
    }
}
