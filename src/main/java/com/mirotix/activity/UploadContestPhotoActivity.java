/*
 * Lets the user attach contest photos, each with a caption, and submit them as one JSON request.
 * Captions support @-mentions of employees. onCreate reads the contest settings from the intent,
 * and uploadImageInflater builds one row per uploadCount, each with a photo picker and a caption
 * watcher. The watcher decides when a mention search is active and, after 500 ms without edits,
 * calls callEmployeeAPI, which fills DataAdapter. Tapping a suggestion swaps the typed text for a
 * mailto link. All rows share searchEnable, updateText, runnable, isAtTheRate and taggedArrayList.
 * Submit requires a photo in contestImagePath at the same row index as every non-empty caption.
 */
package com.mirotix.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.common.AppController;
import com.mirotix.common.Utils;
import com.mirotix.customViews.CursorEditText;
import com.mirotix.entity.EmployeeTag;
import com.mirotix.entity.SubmitContest;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * setImagePicker and the contestImagePath array, indexed by row, come from ImagePickerActivity.
 */
public class UploadContestPhotoActivity extends ImagePickerActivity {

    /**
     * Kept in row order, so captions.get(i) pairs with contestImagePath[i] on submit.
     */
    private ArrayList<CursorEditText> captions = new ArrayList<>();
    private Utils utils = new Utils();
    @BindView(R.id.txt_terms_conditions)
    TextView txtTermsConditions;
    @BindView(R.id.txt_choose_photo)
    TextView txtChoosePhoto;
    private String contestId;
    /**
     * uploadCount sets how many rows are built, and allowedPhoto == 1 switches the screen to
     * single-photo mode.
     */
    private int allowedPhoto, uploadCount;
    @BindView(R.id.edt_contest_title)
    TextInputEditText edtContestTitle;


    @BindView(R.id.lin_add_photo)
    LinearLayout linAddPhoto;


    /**
     * Holds the names picked from suggestions, spaces turned into underscores and without the '@'.
     * The cursor callback reads it to keep the cursor out of a tagged name.
     */
    private ArrayList<String> taggedArrayList = new ArrayList<>();
    /**
     * True from the moment '@' is typed until a space is typed or a suggestion is picked.
     */
    private boolean searchEnable = false;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private DataFetchService dataFetchService;
    private EmployeeTag employeeTag;
    /**
     * Set in beforeTextChanged when the character before the cursor is '@'. It is read and then
     * cleared by the next onTextChanged that shortens the text.
     */
    private boolean isAtTheRate = false;
    private UserPreferences userPreferences;
    private char currentChar;
    /**
     * The pending lookup. Each text change removes it, so only an edit followed by 500 ms of quiet
     * reaches the server.
     */
    private Runnable runnable;
    private String title;
    private String Content_PageName;
    /**
     * Sent to the server as-is; it is false only when allowedPhoto is 1.
     */
    private boolean isAlbumBasedContests = true;
    private boolean is = false;

    private RecyclerView tagRecyclerView;


    private Handler handler = new Handler();
    /**
     * The characters typed since '@'. Its length gates the lookup and sets how many characters a
     * picked suggestion replaces.
     */
    private String updateText = "";


    /**
     * One adapter serves every row; updateData records which caption a pick should write into.
     */
    private DataAdapter dataAdapter = new DataAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_contest_photo);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.post_entries));
        dataFetchService = new DataFetchService(this);
        userPreferences = new UserPreferences(this);
        // Characters 5 through 22 of the note become an underlined link that opens
        // PrivacyPolicyActivity.
        setSpannableText(txtTermsConditions, R.string.contest_note_2, 5, 23);
        contestId = getIntent().getStringExtra("KEY_PHOTO_CONTEST_ID");
        // Missing extras default to 0. With uploadCount 0 no rows are built, and submit sends an
        // empty Images array.
        allowedPhoto = getIntent().getIntExtra("KEY_PHOTO_CONTEST_ALLOWED", 0);
        uploadCount = getIntent().getIntExtra("KEY_PHOTO_CONTEST_COUNT", 0);
        title = getIntent().getStringExtra("KEY_PHOTO_CONTEST_TITLE");
        Content_PageName = getIntent().getStringExtra("KEY_PHOTO_CONTEST_PAGE_NAME");


        // A preset title locks the field; uploadImageInflater fills in the text.
        if (!TextUtils.isEmpty(title)) {
            edtContestTitle.setEnabled(false);
        }

        // These three checks are independent, and any of them hides the chooser text. allowedPhoto
        // == 1 also hides the title and turns off album mode.
        if (getIntent().getBooleanExtra("KEY_PHOTO_CONTEST_TOTAL_COUNT", false)) {
            txtChoosePhoto.setVisibility(View.GONE);
        }
        if (uploadCount == 1) {
            txtChoosePhoto.setVisibility(View.GONE);
        }
        if (allowedPhoto == 1) {
            txtChoosePhoto.setVisibility(View.GONE);
            edtContestTitle.setVisibility(View.GONE);
            isAlbumBasedContests = false;
        }
        uploadImageInflater();
    }

    private String lastWord(String para) {
        String[] arrStr = para.split(" ");
        String str = "";

        try {
            str = arrStr[arrStr.length - 1];
        } catch (Exception ig) {

        }
        return str;
    }

    /**
     * Returns the piece before the first space, so "jo rest" gives "jo" and " x" gives "". As in
     * lastWord, an input of only spaces yields "" through the catch.
     */
    private String firstWord(String para) {
        String[] arrStr = para.split(" ");
        String str = "";
        try {
            str = arrStr[0];
        } catch (Exception ig) {

        }

        return str;
    }

    private void uploadImageInflater() {

        // Starts with no tags, since the rows are built fresh here.
        taggedArrayList = new ArrayList<>();

        tagRecyclerView = findViewById(R.id.recyView);
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        tagRecyclerView.setAdapter(dataAdapter);


        if (title != null) {
            edtContestTitle.setText(title);
        }
        for (int i = 0; i < uploadCount; i++) {
            // The index is copied into a final variable so the picker listener below uses this
            // row's slot, not the loop's last value.
            final int position = i;
            View linearView = LayoutInflater.from(this).inflate(R.layout.row_upload_photo, linAddPhoto, false);
            final ImageView btnChoose = linearView.findViewById(R.id.img_pick_photo);
            final CursorEditText caption = linearView.findViewById(R.id.edt_contest_caption);

            captions.add(caption);
            // All callbacks return false, so no cut, copy or paste mode starts. Together with the
            // two lines below, the caption can change only by typing.
            caption.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                public void onDestroyActionMode(ActionMode mode) {
                }

                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }
            });
            caption.setLongClickable(false);
            caption.setTextIsSelectable(false);
            // Example: text "@Jo_Do more" with "Jo_Do" tagged and the cursor at 3. strFirst is
            // "@Jo" and strLast is "_Do more". Their joined words, "Jo_Do", are in the list, so
            // the cursor jumps to 3 + 3 = 6, the end of the name.
            caption.setCursor(new CursorEditText.Cursor() {
                @Override
                public void onCursorChanged(int selStart, int selEnd) {
                    int cursorPosition = selStart;
                    String strFirst = caption.getText().toString().substring(0, cursorPosition);
                    String strLast = caption.getText().toString().substring(cursorPosition, caption.getText().length());
                    // Keep the cursor from landing inside an already tagged name
                    if (taggedArrayList.contains((lastWord(strFirst) + firstWord(strLast)).replace("@", ""))) {
                        if (!searchEnable) {
                            if (lastWord(strFirst).startsWith("@")) {
                                caption.setSelection(cursorPosition + firstWord(strLast).length());
                            }
                        }
                    }
                }
            });

            caption.addTextChangedListener(new TextWatcher() {
                private int strLength;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // i is where the change starts, so changes at offset 0 are skipped. Outside a
                    // search, the cursor is first pushed past any word that touches '@'.
                    if (i > 0) {
                        int cursorPosition = caption.getSelectionStart();
                        CharSequence enteredText = caption.getText().toString();
                        CharSequence charAt = enteredText.subSequence(cursorPosition - 1, enteredText.length());
                        String strFirst = caption.getText().toString().substring(0, cursorPosition);
                        String strLast = caption.getText().toString().substring(cursorPosition, caption.getText().length());
                        if (!searchEnable) {
                            if (lastWord(strFirst).startsWith("@")) {
                                caption.setSelection(cursorPosition + firstWord(strLast).length());
                            } else if (lastWord(strFirst).contains("@")) {
                                caption.setSelection(cursorPosition + firstWord(strLast).length());
                            } else if (firstWord(strLast).startsWith("@")) {
                                caption.setSelection(cursorPosition + firstWord(strLast).length());
                            }
                        }
                        // Records that the character before the cursor is '@' so the deletion
                        // branch can tell a removed tag marker.
                        if (("" + charAt.charAt(0)).equals("@")) {
                            isAtTheRate = true;
                        }
                    }

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Any edit cancels the pending lookup and every in-flight request through
                    // AppController, then hides the spinner.
                    handler.removeCallbacks(runnable);
                    AppController.getInstance().cancelAllRequests();
                    progressBar.setVisibility(View.GONE);
                    if (caption.getText().length() > 0) {
                        // strLength holds the previous length. Equal or longer text takes the
                        // typing branch, and shorter text takes the deletion branch.
                        if (charSequence.length() >= strLength) {

                            strLength = charSequence.length();
                            if (i1 + i2 >= 0 && i1 + i2 < charSequence.length()) {
                                currentChar = charSequence.charAt(i1 + i2);
                            }
                            final int cursorPosition = caption.getSelectionStart();
                            CharSequence enteredText = caption.getText().toString();
                            // The character just before the cursor, which is the one just typed.
                            CharSequence charAt = enteredText.subSequence(cursorPosition - 1, enteredText.length());
                            // '@' starts a search with an empty buffer, and a space ends it and
                            // hides the suggestions.
                            if (("" + charAt.charAt(0)).equals("@")) {
                                updateText = "";
                                searchEnable = true;
                            }

                            if (("" + charAt.charAt(0)).equals(" ")) {
                                searchEnable = false;
                                tagRecyclerView.setVisibility(View.GONE);
                                updateText = "";
                            }

                            if (searchEnable) {
                                // Typing "@jon" builds updateText as "@", "@j", "@jo", then
                                // "@jon". Once it is longer than 2, at least two letters after
                                // '@', a quiet 500 ms sends the last word without its '@', such as
                                // "jon".
                                updateText += charAt.charAt(0);
                                String strFirst = caption.getText().toString().substring(0, cursorPosition);
                                final String lastword = lastWord(strFirst);
                                if (lastword.startsWith("@")) {
                                    // Captures the word as it is now; the next edit removes this
                                    // runnable before it can run.
                                    runnable = new Runnable() {
                                        public void run() {
                                            if (updateText.length() > 2) {
                                                callEmployeeAPI(lastword.replace("@", ""), caption);
                                            }

                                        }
                                    };
                                    handler.postDelayed(runnable, 500);
                                } else {
                                    tagRecyclerView.setVisibility(View.GONE);
                                }


                            }


                        } else {
                            // The text got shorter, so this is a deletion.
                            strLength = charSequence.length();

                            final int cursorPosition = caption.getSelectionStart();

                            CharSequence enteredText = caption.getText().toString();
                            if (cursorPosition > 0) {
                                CharSequence charAt = enteredText.subSequence(cursorPosition - 1, enteredText.length());

                                // After the deletion, the character before the cursor is not a
                                // space.
                                if (!("" + charAt.charAt(0)).equals(" ")) {
                                    if (!searchEnable) {
                                        updateText = "";
                                        tagRecyclerView.setVisibility(View.GONE);
                                        try {
                                            String strFirst = caption.getText().toString().substring(0, cursorPosition);
                                            String strLast = caption.getText().toString().substring(cursorPosition, caption.getText().length());
                                            // Outside a search, a backspace inside a tag removes
                                            // the whole tag. For "hi @Jo_D x" with the cursor at
                                            // 8, the first replace puts a space after the cursor,
                                            // and the second removes [3, 8), leaving "hi   x".
                                            // Each replace fires this watcher again.
                                            if (lastWord(strFirst).startsWith("@") && !lastWord(strFirst).endsWith(" ")) {
                                                caption.getText().replace(cursorPosition, firstWord(strLast).length() + cursorPosition, " ");
                                                caption.getText().replace(cursorPosition - lastWord(strFirst).length(), cursorPosition, "");
                                            } else if (lastWord(strFirst).contains("@")) {
                                                caption.getText().replace(cursorPosition, firstWord(strLast).length() + cursorPosition, firstWord(strLast));
                                                caption.getText().replace(cursorPosition - lastWord(strFirst).length(), cursorPosition, lastWord(strFirst));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        String strFirst = caption.getText().toString().substring(0, cursorPosition);
                                        final String lastword = lastWord(strFirst);
                                        if (lastword.startsWith("@")) {
                                            // During a search, a backspace resets the buffer to
                                            // the whole remaining word. Turning "@jon" into "@jo"
                                            // makes it length 3 and queries "jo" again.
                                            updateText = lastword;
                                            runnable = new Runnable() {
                                                public void run() {
                                                    if (updateText.length() > 2) {
                                                        callEmployeeAPI(lastword.replace("@", ""), caption);
                                                    }

                                                }
                                            };
                                            handler.postDelayed(runnable, 500);
                                        } else {
                                            tagRecyclerView.setVisibility(View.GONE);
                                        }
                                    }

                                } else {
                                    // A space now sits before the cursor, and the previous change
                                    // had '@' before it, so the word right after the cursor is
                                    // removed.
                                    if (isAtTheRate) {
                                        String strLast = caption.getText().toString().substring(cursorPosition, caption.getText().length());
                                        if (!strLast.startsWith(" ")) {
                                            caption.getText().replace(cursorPosition, firstWord(strLast).length() + cursorPosition, "");
                                        }

                                    }
                                }
                            }

                        }
                        // Cleared after every non-empty change so the flag applies to only one
                        // edit.
                        isAtTheRate = false;
                    } else {
                        // An emptied caption hides the suggestions and drops the '@' flag.
                        isAtTheRate = false;
                        tagRecyclerView.setVisibility(View.GONE);
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            btnChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes this row's index so the picker's result lines up with
                    // contestImagePath[position] and captions.get(position).
                    setImagePicker(position, btnChoose, 5);
                }
            });
            linAddPhoto.addView(linearView);
        }
    }

    /**
     * Only rows with a non-empty image path go into Images, each with its caption. A JSONException
     * is only printed, and the request is still sent with whatever was already added.
     */
    private void submitPhotoContest() {

        dataFetchService.showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PubStrContestContentPage", Content_PageName);
            jsonObject.put("PubStrContestTitle", edtContestTitle.getText().toString());
            jsonObject.put("PubBoolIsCoverImg", false);
            jsonObject.put("isAlbumBasedContests", isAlbumBasedContests);
            JSONArray array = new JSONArray();
            for (int i = 0; i < uploadCount; i++) {
                if (!TextUtils.isEmpty(contestImagePath[i])) {

                    JSONObject imgobj = new JSONObject();
                    imgobj.put("ImagePath", contestImagePath[i]);
                    imgobj.put("caption", utils.getEditText(captions.get(i)));
                    array.put(imgobj);
                }
            }
            jsonObject.put("Images", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.uploadPhotoContest(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                utils.logV("response", response.toString());
                SubmitContest submitContest = dataFetchService.getResponseObject(response, SubmitContest.class);
                if (submitContest != null) {
                    // Every listed status shows the server message, but only "2" also leaves the
                    // screen, through onBackPressed. Any other status only closes the dialog, as
                    // does a null result.
                    switch (submitContest.UploadPhotoContestResult.Status) {
                        case "1":
                            Toast.makeText(UploadContestPhotoActivity.this, submitContest.UploadPhotoContestResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        case "2":
                            Toast.makeText(UploadContestPhotoActivity.this, submitContest.UploadPhotoContestResult.Message, Toast.LENGTH_SHORT).show();
                            UploadContestPhotoActivity.this.onBackPressed();
                            break;
                        case "0":
                            Toast.makeText(UploadContestPhotoActivity.this, submitContest.UploadPhotoContestResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any network or server error gets the same generic toast and closes the dialog,
                // so the user can submit again.
                volleyError.printStackTrace();
                Toast.makeText(UploadContestPhotoActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                dataFetchService.hideProgressDialog();
            }
        }, jsonObject);
    }

    /**
     * start and end are character offsets into the resource string; the span covers start up to
     * end, not including end.
     */
    private void setSpannableText(TextView textView, int string, int start, int end) {
        SpannableString spannableString = new SpannableString(getResources().getString(string));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                utils.setIntent(UploadContestPhotoActivity.this, PrivacyPolicyActivity.class, Bundle.EMPTY);

            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps the link from showing a colored block when tapped.
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        utils.hideSoftKeyboard(UploadContestPhotoActivity.this);
        // Stops at the first row that has a caption but no photo. The message numbers rows from 1,
        // so index 2 shows "photo 3". Rows with a photo but no caption, or with neither, do not
        // block submission.
        boolean ch = true;
        for (int i = 0; i < uploadCount; i++) {
            if (!TextUtils.isEmpty(utils.getEditText(captions.get(i))) && TextUtils.isEmpty(contestImagePath[i])) {
                ch = false;
                Toast.makeText(this, "Please upload the photo " + (i + 1), Toast.LENGTH_SHORT).show();
                break;
            }
        }
        if (ch) {
            submitPhotoContest();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow takes the same path as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishing runs first, then pending requests are dropped. PhotoContestListActivity is
        // then started with the contest ID under KEY_PHOTO_CONTEST_ID.
        super.onBackPressed();
        AppController.getInstance().cancelAllRequests();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PHOTO_CONTEST_ID", contestId);
        utils.setIntentFinish(this, PhotoContestListActivity.class, bundle);
    }

    /**
     * Shows the spinner and sends the search text together with the current user's ID. The caption
     * is passed along so a picked suggestion lands in the row being typed in.
     */
    private void callEmployeeAPI(String searchText, final CursorEditText caption) {

        progressBar.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SearchText", searchText);
            jsonObject.put("EmployeeID", userPreferences.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.getTaggedEmployee(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                employeeTag = dataFetchService.getResponseObject(response, EmployeeTag.class);

                // A null parse leaves the list as it was, and a null result list hides it; the
                // spinner is hidden either way.
                if (employeeTag != null) {


                    if (employeeTag.GetEmployeesForTaggingResult != null) {

                        dataAdapter.updateData((ArrayList<EmployeeTag.GetEmployeesForTaggingResultBean>) employeeTag.GetEmployeesForTaggingResult, caption);
                        tagRecyclerView.setVisibility(View.VISIBLE);
                    } else {

                        tagRecyclerView.setVisibility(View.GONE);
                    }
                }
                progressBar.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                // A failed lookup hides both the list and the spinner before showing the generic
                // toast.
                tagRecyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(UploadContestPhotoActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Lists the last lookup's employees by name and email. A tap inserts the chosen name into the
     * caption recorded by updateData.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
        ArrayList<EmployeeTag.GetEmployeesForTaggingResultBean> getEmplBeanArrayList = new ArrayList<>();
        CursorEditText caption;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // The list can be replaced by the value passed to updateData, so both binding and
            // counting check it for null.
            if (getEmplBeanArrayList != null) {
                holder.textView.setText(getEmplBeanArrayList.get(position).EmployeeUserName);
                holder.txtEmailId.setText(getEmplBeanArrayList.get(position).EmailID);
            }
        }

        @Override
        public int getItemCount() {
            return getEmplBeanArrayList != null ? getEmplBeanArrayList.size() : 0;
        }

        /**
         * Keeps the passed list and caption, then redraws all rows.
         */
        public void updateData(ArrayList<EmployeeTag.GetEmployeesForTaggingResultBean> getEmplBeanArrayList, CursorEditText caption) {
            this.getEmplBeanArrayList = getEmplBeanArrayList;
            this.caption = caption;

            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView textView, txtEmailId;


            public ViewHolder(View itemView) {
                super(itemView);

                textView = itemView.findViewById(R.id.textView);
                txtEmailId = itemView.findViewById(R.id.txt_email);


                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {

                // NO_POSITION means the row is being laid out again, so a tap then is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                // Example: "Jo Do" is recorded as "Jo_Do" and shown as the link text "@Jo_Do",
                // with the email as a mailto target.
                taggedArrayList.add(getEmplBeanArrayList.get(position).EmployeeUserName.replace(" ", "_"));
                String htmlLink = new String("<a href=\"mailto:" + getEmplBeanArrayList.get(position).EmailID
                        + "\">@" + getEmplBeanArrayList.get(position).EmployeeUserName.replace(" ", "_") + "</a>");

                // Replace the typed search text with the tagged employee link
                caption.getText().replace(caption.getSelectionStart() - updateText.length(), caption.getSelectionStart(), "");
                // The link goes in at the cursor as styled text, followed by a space so later
                // typing falls outside it. Search mode then ends and the list is hidden.
                caption.getText().insert(caption.getSelectionStart(), Html.fromHtml(htmlLink));
                caption.getText().insert(caption.getSelectionStart(), " ");
                searchEnable = false;
                tagRecyclerView.setVisibility(View.GONE);

            }
        }
    }
}
