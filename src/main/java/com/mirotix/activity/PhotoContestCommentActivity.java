/*
 * Shows the comments on one photo contest entry and lets the user post a new comment that can tag
 * employees with @. onCreate binds the views, reads the contest id from the intent, sets up the
 * comment list and the tag suggestion list, installs a cursor listener and a TextWatcher on the
 * input field, and then loads comments through getComments. While the user types, the watcher uses
 * searchEnable, updateText and strLength to tell when an @ word is being typed. After a 500 ms
 * pause it calls callEmployeeAPI, whose results fill DataAdapter. Picking a suggestion replaces
 * the typed search text with a mailto link. The send button posts the field as HTML and then
 * reloads the list.
 */
package com.mirotix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.adapter.GalleryCommentAdapter;
import com.mirotix.common.AppController;
import com.mirotix.common.Utils;
import com.mirotix.customViews.CursorEditText;
import com.mirotix.entity.Comment;
import com.mirotix.entity.EmployeeTag;
import com.mirotix.entity.GalleryComments;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoContestCommentActivity extends AppCompatActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_add_comment)
    CursorEditText txtAddComment;
    @BindView(R.id.img_add_comment)
    ImageView imgAddComment;
    @BindView(R.id.recyView)
    RecyclerView recyView;
    @BindView(R.id.recycler_comments)
    RecyclerView recyclerComments;
    private DataFetchService dataFetchService;
    private String contestId;
    private GalleryCommentAdapter galleryCommentAdapter;
    /**
     * This list is shared with galleryCommentAdapter, so it is cleared and refilled in place
     * rather than replaced, and the adapter is notified after each change.
     */
    private List<GalleryComments.GetCommentsResult.Comments> commentsList = new ArrayList<>();
    private RecyclerView tagRecyclerView;
    private String updateText = "";
    /**
     * True while an @ word is being typed and suggestions may show. It is set when @ is typed and
     * cleared by a space or by picking a suggestion.
     */
    private boolean searchEnable = false;
    /**
     * Set in beforeTextChanged when the character before the cursor is @. onTextChanged reads it
     * only on the deletion path and resets it after every non-empty change.
     */
    private boolean isAtTheRate = false;
    private char currentChar;
    /**
     * Holds the text length after the last change. onTextChanged compares the new length against
     * it to tell typing (same or longer) from deleting (shorter).
     */
    private int strLength;
    /**
     * Holds the underscored names tagged so far. The cursor listener uses this list to recognise a
     * tag word.
     */
    private ArrayList<String> taggedArrayList = new ArrayList<>();
    private PhotoContestCommentActivity.DataAdapter dataAdapter = new PhotoContestCommentActivity.DataAdapter();
    /**
     * Holds the pending debounced search. Each text change removes it before a new one may be
     * posted, so only the search from the last keystroke runs.
     */
    private Runnable runnable;
    private Handler handler = new Handler();
    private Utils utils = new Utils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_contest_comment);
        ButterKnife.bind(this);

        // This id is sent as contentid in both the load request and the post request.
        contestId = getIntent().getStringExtra("KEY_PHOTO_CONTEST_ID");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(this.getResources().getString(R.string.photo_contest));

        dataFetchService = new DataFetchService(this);

        commentsList.clear();
        recyclerComments.setLayoutManager(new LinearLayoutManager(this));
        galleryCommentAdapter = new GalleryCommentAdapter(this, commentsList);
        recyclerComments.setAdapter(galleryCommentAdapter);
        recyclerComments.setNestedScrollingEnabled(false);
        recyclerComments.setHasFixedSize(false);

        // This is the same view as the bound recyView field, and this reference is the one the
        // tagging code uses.
        tagRecyclerView = findViewById(R.id.recyView);

        // Every callback returns false, so the selection action mode, with its copy, cut and paste
        // menu, never starts for this field.
        txtAddComment.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

        txtAddComment.setLongClickable(false);
        txtAddComment.setTextIsSelectable(false);

        tagRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tagRecyclerView.setAdapter(dataAdapter);

        updateText = "";
        taggedArrayList = new ArrayList<String>();
        // onCursorChanged receives the new selection start. The word around the cursor is the last
        // word before it joined with the first word after it.
        txtAddComment.setCursor(new CursorEditText.Cursor() {
            @Override
            public void onCursorChanged(int start, int end) {
                String previousWords = "";
                String nextWords = "";
                int cursorPosition = start;

                previousWords = txtAddComment.getText().toString().substring(0, cursorPosition);
                nextWords = txtAddComment.getText().toString().substring(cursorPosition, txtAddComment.getText().length());

                // Example: with the text "hi @Jo_Ann x" and the cursor between "Jo" and "_Ann",
                // this gives "@Jo" + "_Ann", which is "@Jo_Ann".
                String lastWord = lastWord(previousWords) + firstWord(nextWords);

                // Keep the cursor from landing inside an already tagged name
                if (taggedArrayList.contains("" + lastWord.replace("@", ""))
                        && !searchEnable
                        && lastWord(previousWords).startsWith("@")) {
                    // In the example, the first word after the cursor is "_Ann", so the cursor
                    // moves 4 places forward to just after the tag.
                    txtAddComment.setSelection(firstWord(nextWords).length() + cursorPosition);
                }
            }
        });

        txtAddComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {

                // Edits at position 0 are skipped. Otherwise this reads the text as it was before
                // the edit is applied.
                if (start > 0) {
                    int cursorPosition = txtAddComment.getSelectionStart();
                    CharSequence s = txtAddComment.getText().toString();
                    // s now starts with the character just before the cursor.
                    s = s.subSequence(cursorPosition - 1, s.length());

                    String previousWords = "";
                    String nextWords = "";

                    previousWords = txtAddComment.getText().toString().substring(0, cursorPosition);
                    nextWords = txtAddComment.getText().toString().substring(cursorPosition, txtAddComment.getText().length());

                    // Outside a search, if the word before the cursor starts with or contains @,
                    // or the word after it starts with @, the cursor is moved to the end of the
                    // word that follows it.
                    if (!searchEnable) {

                        if (lastWord(previousWords).startsWith("@")) {
                            txtAddComment.setSelection(firstWord(nextWords).length() + cursorPosition);
                        } else if (lastWord(previousWords).contains("@")) {
                            txtAddComment.setSelection(firstWord(nextWords).length() + cursorPosition);
                        } else if (firstWord(nextWords).startsWith("@")) {
                            txtAddComment.setSelection(firstWord(nextWords).length() + cursorPosition);
                        }
                    }

                    String check = "" + s.charAt(0);
                    // Records that the character before the cursor was @ before this edit, for the
                    // deletion path in onTextChanged.
                    if (check.equals("@")) {
                        isAtTheRate = true;
                    }

                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int count) {

                // Cancels the pending search, calls cancelAllRequests and hides the spinner before
                // deciding whether to search again.
                handler.removeCallbacks(runnable);
                AppController.getInstance().cancelAllRequests();
                progressBar.setVisibility(View.GONE);

                if (txtAddComment.getText().length() > 0) {

                    // A length equal to or greater than the last one means typing; a shorter
                    // length goes to the deletion branch. For example, strLength 5 and new text of
                    // length 6 counts as typing.
                    if (charSequence.length() >= strLength) {
                        strLength = charSequence.length();
                        // The bounds check keeps charAt from throwing when i1 + count reaches the
                        // text length.
                        if (i1 + count >= 0 && i1 + count < charSequence.length()) {
                            currentChar = charSequence.charAt(i1 + count);
                        }

                        int cursorPosition = txtAddComment.getSelectionStart();
                        CharSequence ss = txtAddComment.getText().toString();
                        // ss now starts with the character just typed, which is the one before the
                        // cursor.
                        ss = ss.subSequence(cursorPosition - 1, ss.length());

                        String check = "" + ss.charAt(0);

                        // A typed @ starts a new search with an empty updateText, and a typed
                        // space below ends it and hides the suggestions.
                        if (check.equals("@")) {
                            updateText = "";
                            searchEnable = true;
                        }

                        if (("" + ss.charAt(0)).equals(" ")) {
                            searchEnable = false;
                            tagRecyclerView.setVisibility(View.GONE);
                            updateText = "";
                        }

                        if (searchEnable) {
                            // The @ itself is appended too, so after typing "@jo" updateText is
                            // "@jo" and the length test in the runnable passes.
                            updateText = updateText + ss.charAt(0);
                            String previousWords = txtAddComment.getText().toString().substring(0, cursorPosition);
                            final String lastword = lastWord(previousWords);

                            // The search runs only while the word being typed still starts with @,
                            // and the @ is stripped before the request.
                            if (lastword.startsWith("@")) {

                                // Debounced employee search
                                runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // updateText is read when the runnable runs, not when it
                                        // is posted, so later keystrokes change this test.
                                        if (updateText.length() > 2) {
                                            callEmployeeAPI(lastword.replace("@", ""));
                                        }
                                    }
                                };

                                // Waits 500 ms; any further change within that time removes this
                                // runnable at the top of onTextChanged.
                                handler.postDelayed(runnable, 500);

                            } else {
                                tagRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // This is the deletion path. Storing the shorter length means the next
                        // change is compared against it.
                        strLength = charSequence.length();
                        int cursorPosition = txtAddComment.getSelectionStart();
                        CharSequence s = txtAddComment.getText().toString();
                        if (cursorPosition > 0) {
                            s = s.subSequence(cursorPosition - 1, s.length());

                            if (!("" + s.charAt(0)).equals(" ")) {
                                // Handles a deletion that leaves a non-space before the cursor
                                // while no search is active.
                                if (!searchEnable) {
                                    updateText = "";
                                    tagRecyclerView.setVisibility(View.GONE);
                                    try {
                                        String previousWords = txtAddComment.getText().toString().substring(0, cursorPosition);
                                        String nextWords = txtAddComment.getText().toString().substring(cursorPosition, txtAddComment.getText().length());
                                        // Deleting into a word that starts with @ removes the
                                        // whole tag. Example: with "hi @Jo_An" and the cursor at
                                        // its end, a space is put at the cursor and "@Jo_An"
                                        // before it is deleted.
                                        if (lastWord(previousWords).startsWith("@") && !lastWord(previousWords).endsWith(" ")) {
                                            txtAddComment.getText().replace(cursorPosition, cursorPosition + firstWord(nextWords).length(), " ");
                                            txtAddComment.getText().replace(cursorPosition - lastWord(previousWords).length(), cursorPosition, "");
                                        } else if (lastWord(previousWords).contains("@")) {
                                            txtAddComment.getText().replace(cursorPosition, cursorPosition + firstWord(nextWords).length(), firstWord(nextWords));
                                            txtAddComment.getText().replace(cursorPosition - lastWord(previousWords).length(), cursorPosition, lastWord(previousWords));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {

                                    // While a search is active, a deletion restarts the search for
                                    // the shortened @ word. updateText takes that word, so the
                                    // length test and the later replacement use its current
                                    // length; for example, backspacing "@jon" to "@jo" searches
                                    // "jo".
                                    String previousWords = txtAddComment.getText().toString().substring(0, cursorPosition);
                                    final String lastword = lastWord(previousWords);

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
                                // This path runs when a space is now before the cursor and an @
                                // was there before the edit. The rest of that word is removed.
                                // Example: with "hi @Jo_Ann" and the cursor after @, backspace
                                // leaves "hi " followed by "Jo_Ann", and "Jo_Ann" is then deleted.
                                if (isAtTheRate) {
                                    String nextWords = txtAddComment.getText().toString().substring(cursorPosition, txtAddComment.getText().length());
                                    if (!nextWords.startsWith(" ")) {
                                        txtAddComment.getText().replace(cursorPosition, cursorPosition + firstWord(nextWords).length(), "");
                                    }
                                }
                            }
                        }
                    }
                    // Reset after every non-empty change, so the flag applies only to the change
                    // right after the one that set it.
                    isAtTheRate = false;

                } else {
                    // An empty field resets the length baseline and hides the suggestions.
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

        getComments();

    }

    /**
     * Loads the comments for contestId. Results are appended to commentsList, so callers clear the
     * list first.
     */
    private void getComments() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contentid", contestId);
            jsonObject.put("type", "content");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dataFetchService.showProgressDialog();

        Response.Listener<JSONObject> onSuccess = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                GalleryComments comments = dataFetchService.getResponseObject(response, GalleryComments.class);
                if (comments.GetCommentsResult != null) {
                    // Only status "2" adds comments. "1", "0" and any other status leave the list
                    // as it is.
                    switch (comments.GetCommentsResult.status) {
                        case "2":
                            commentsList.addAll(comments.GetCommentsResult.Comments);
                            galleryCommentAdapter.notifyDataSetChanged();
                            break;

                        case "1":

                            break;

                        case "0":

                            break;

                    }
                }

                // The progress dialog is hidden on both success and error.
                dataFetchService.hideProgressDialog();

            }
        };

        Response.ErrorListener erm = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataFetchService.hideProgressDialog();
                error.printStackTrace();
            }
        };

        dataFetchService.photoContestComments(onSuccess, erm, jsonObject);

    }

    /**
     * Posts the text passed in from onAddComment with type "content" and comment_parent_id 0.
     */
    private void callCommentApi(String comment) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contentid", contestId);
            jsonObject.put("comment", comment);
            jsonObject.put("type", "content");
            jsonObject.put("comment_parent_id", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dataFetchService.showProgressDialog();

        Response.Listener<JSONObject> onSuccess = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Comment comments = dataFetchService.getResponseObject(response, Comment.class);
                if (comments.AddCommentResult != null) {
                    switch (comments.AddCommentResult.status) {
                        case "1":
                            // setText("") fires the TextWatcher, which takes its empty-field path
                            // and hides the suggestions.
                            txtAddComment.setText("");
                            Toast.makeText(PhotoContestCommentActivity.this, comments.AddCommentResult.Message, Toast.LENGTH_SHORT).show();
                            // Clearing first matters because getComments appends; without it, the
                            // existing comments would show twice after reloading.
                            commentsList.clear();
                            getComments();
                            break;

                        case "0":
                            Toast.makeText(PhotoContestCommentActivity.this, comments.AddCommentResult.Message, Toast.LENGTH_SHORT).show();
                            break;

                        case "2":

                            break;

                    }
                }

                dataFetchService.hideProgressDialog();

            }
        };

        Response.ErrorListener erm = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataFetchService.hideProgressDialog();
                error.printStackTrace();
            }
        };

        dataFetchService.postComments(onSuccess, erm, jsonObject);

    }

    private String lastWord(String str) {

        String[] mainArray = str.split(" ");
        String lastWord = "";

        try {
            lastWord = mainArray[mainArray.length - 1];
        } catch (Exception e) {
        }

        return lastWord;

    }

    /**
     * Returns the piece before the first space. A leading space gives "", as " x" splits into ""
     * and "x", and an all-space string also ends up as "" through the caught exception.
     */
    private String firstWord(String str) {

        String[] mainArray = str.split(" ");
        String firstWord = "";

        try {
            firstWord = mainArray[0];
        } catch (Exception e) {
        }

        return firstWord;

    }

    /**
     * Searches employees by the @ word without its @, together with the user id from
     * UserPreferences. A result list replaces the adapter's data and shows the suggestions, and a
     * missing list hides them.
     */
    private void callEmployeeAPI(String text) {

        progressBar.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SearchText", text);
            jsonObject.put("EmployeeID", new UserPreferences(this).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONObject> onSuccess = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                EmployeeTag employeeTag = dataFetchService.getResponseObject(response, EmployeeTag.class);
                if (employeeTag != null) {

                    if (employeeTag.GetEmployeesForTaggingResult != null) {
                        dataAdapter.updateData((ArrayList<EmployeeTag.GetEmployeesForTaggingResultBean>) employeeTag.GetEmployeesForTaggingResult);
                        tagRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        tagRecyclerView.setVisibility(View.GONE);
                    }

                }

                progressBar.setVisibility(View.GONE);

            }
        };

        Response.ErrorListener erm = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, the suggestions and the spinner are hidden so the user is not left
                // with an old list.
                error.printStackTrace();
                tagRecyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PhotoContestCommentActivity.this,
                        "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        };

        dataFetchService.getTaggedEmployee(onSuccess, erm, jsonObject);

    }

    @OnClick(R.id.img_add_comment)
    public void onAddComment() {
        utils.hideSoftKeyboard(this);
        // Html.toHtml turns the link spans that were inserted for tags back into anchors, so the
        // posted text keeps each tag's mailto link.
        callCommentApi(Html.toHtml(txtAddComment.getText()));
    }

    /**
     * This is an inner class, so it can reach the activity's txtAddComment, updateText,
     * taggedArrayList and searchEnable.
     */
    public class DataAdapter extends RecyclerView.Adapter<PhotoContestCommentActivity.DataAdapter.ViewHolder> {

        ArrayList<EmployeeTag.GetEmployeesForTaggingResultBean> getEmplBeanArrayList = new ArrayList<>();

        @Override
        public PhotoContestCommentActivity.DataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
            return new PhotoContestCommentActivity.DataAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(PhotoContestCommentActivity.DataAdapter.ViewHolder holder, int position) {

            if (getEmplBeanArrayList != null) {
                holder.textView.setText(getEmplBeanArrayList.get(position).EmployeeUserName);
                holder.txtEmailId.setText(getEmplBeanArrayList.get(position).EmailID);
            }
        }

        @Override
        public int getItemCount() {

            // updateData stores whatever list it is given, so a null list shows as empty.
            return getEmplBeanArrayList != null ? getEmplBeanArrayList.size() : 0;
        }

        public void updateData(ArrayList<EmployeeTag.GetEmployeesForTaggingResultBean> newList) {
            // The new list is stored by reference, and the whole list is redrawn.
            getEmplBeanArrayList = newList;
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView textView;
            TextView txtEmailId;

            public ViewHolder(View itemView) {
                super(itemView);
                this.textView = (TextView) itemView.findViewById(R.id.textView);
                this.txtEmailId = (TextView) itemView.findViewById(R.id.txt_email);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

                int position = getAdapterPosition();
                // NO_POSITION is returned while the adapter is changing, so such a click is
                // ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                // Spaces become underscores so the tag stays one word for lastWord and firstWord,
                // which split on spaces.
                taggedArrayList.add(getEmplBeanArrayList.get(position).EmployeeUserName.replace(" ", "_"));

                // Example: an employee named "Jo Ann" gives link text "@Jo_Ann" that points to
                // mailto: followed by their EmailID.
                String html = "<a href=\"" + "mailto:" + getEmplBeanArrayList.get(position).EmailID + "\">" + "@" + getEmplBeanArrayList.get(position).EmployeeUserName.replace(" ", "_") + "</a>";

                // Replace the typed search text with the tagged mail link
                txtAddComment.getText().replace(txtAddComment.getSelectionStart() - updateText.length(), txtAddComment.getSelectionStart(), "");
                // This inserts at the cursor, which the removal above left where the search text
                // began; for example, with "hi @jo" and updateText "@jo", 3 characters are
                // removed. Html.fromHtml turns the anchor into a link span.
                txtAddComment.getText().insert(txtAddComment.getSelectionStart(), Html.fromHtml(html));
                // The trailing space ends the tag word. Inserting it also passes through
                // onTextChanged, which sees the space before the cursor.
                txtAddComment.getText().insert(txtAddComment.getSelectionStart(), " ");

                // With searchEnable false, the cursor and deletion handling treat the inserted tag
                // as finished.
                searchEnable = false;
                tagRecyclerView.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action bar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
