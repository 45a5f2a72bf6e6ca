/*
 * Wraps the app's server calls. Each public method picks one endpoint constant and passes the
 * caller's listeners and optional JSON body to post. post builds a Volley POST that carries the
 * stored token and session id as headers, turns caching off, allows a single attempt and queues
 * it. Replies come back only through the listeners, so every call returns before the server
 * answers. Callers turn a reply into a Gson model with getResponseObject and bracket a request
 * with showProgressDialog and hideProgressDialog, which share one dialog per instance.
 */
package com.mirotix.volley;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mirotix.R;
import com.mirotix.common.AppController;
import com.mirotix.common.Constant;
import com.mirotix.sharedPrefs.UserPreferences;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the portal requests: each posts its JSON body (none when null) with the session headers and
 * hands the reply object to the caller's listeners.
 */
public class DataFetchService {

    /**
     * Used as the dialog's context and to open the preferences.
     */
    private final Activity activity;
    private final UserPreferences userPreferences;
    /**
     * Null until the first show; replaced by a new dialog whenever a show finds the old one
     * closed.
     */
    private ProgressDialog progressDialog;

    public DataFetchService(Activity activity) {
        this.activity = activity;
        // The preferences are opened once here, but the token and session id are read on each
        // post, so a login stored after construction is picked up.
        userPreferences = new UserPreferences(activity);
    }

    private void post(String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The headers are captured in this map when the request is built, so a token change while
        // the request waits in the queue does not alter it. getHeaders returns this same map on
        // every call.
        final Map<String, String> headers = new HashMap<>();
        headers.put("AuthenticationToken", userPreferences.getToken());
        headers.put("SessionID", userPreferences.getSessionId());
        // A null body makes JsonObjectRequest send no body at all, while an empty JSONObject sends
        // {}; callers use both.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }
        };
        // Replies depend on the body and the session, so none is cached; one attempt only, as a retried
        // POST would repeat registrations, comments and likes.
        request.setShouldCache(false);
        // With zero retries the backoff multiplier has no effect. The request gets one try lasting
        // Constant.VOLLEY_TIMEOUT_MILLIS before errorListener is called.
        request.setRetryPolicy(new DefaultRetryPolicy(Constant.VOLLEY_TIMEOUT_MILLIS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The listeners run when the reply or error arrives, possibly after the calling screen has
        // closed. Callers must check their view before touching it, as PostPhotoFragment.setPhoto
        // does.
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Null when the object is null or does not fit the class.
     */
    public <T> T getResponseObject(JSONObject response, Class<T> type) {
        // For example, a reply with a string where the class expects an object makes Gson throw a
        // JsonSyntaxException, a JsonParseException subtype, and the result is null.
        if (response == null) {
            return null;
        }
        try {
            // Keys missing from the reply leave the model's fields at their Java defaults without
            // error, so a non-null result can still have null members.
            return new Gson().fromJson(response.toString(), type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * One shared dialog: showing while it shows and hiding while hidden do nothing.
     */
    public void showProgressDialog() {
        // No count of shows is kept: two overlapping requests share this dialog, and the first
        // hideProgressDialog closes it for both.
        if (progressDialog == null || !progressDialog.isShowing()) {
            // Indeterminate and cancelable, so the back key closes it. A cancelled dialog no
            // longer counts as showing, and the next show makes a new one.
            progressDialog = ProgressDialog.show(activity, null, null, true, true);
            progressDialog.setContentView(R.layout.progress_layout);
            progressDialog.setCanceledOnTouchOutside(false);
            // A transparent window background leaves only progress_layout visible, without the
            // dialog frame.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void hideProgressDialog() {
        // With no dialog ever shown, or one already closed or cancelled, this does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Each method from here on differs only in its endpoint constant and in whether it takes a
     * body. The listener comes first and the body last, an order unlike post.
     */
    public void addBlog(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_ADD_BLOG, body, listener, errorListener);
    }

    public void addPhotography(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_ADD_PHOTO_GALLERY, body, listener, errorListener);
    }

    public void bargainCornerPostAd(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_BARGAIN_POST_AD, body, listener, errorListener);
    }

    /**
     * Toggling a follow uses the same single-attempt POST, so a timed-out call is reported as an
     * error and not resent.
     */
    public void changeBlogFollow(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_BLOG_FOLLOW, body, listener, errorListener);
    }

    public void changeEmail(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_CHANGE_EMAIL, body, listener, errorListener);
    }

    /**
     * The body goes out exactly as given; no field is checked or added here, so the caller builds
     * the whole JSON.
     */
    public void changePassword(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_CHANGE_PASSWORD, body, listener, errorListener);
    }

    /**
     * Search terms and any paging values go in the caller's body; nothing here pages or remembers
     * the last query.
     */
    public void genericSearch(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GENERIC_SEARCH, body, listener, errorListener);
    }

    public void getAlbums(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_ALBUM, body, listener, errorListener);
    }

    public void getAllTataChannelCategory(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_ALL_TATA_CHANNEL_CATEGORIES, body, listener, errorListener);
    }

    public void getAnnouncements(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_ARTICLES, body, listener, errorListener);
    }

    public void getBargainCornerAdDetail(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_BARGAIN_CORNER_AD_DETAIL, body, listener, errorListener);
    }

    public void getBargainCornerCategories(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_BARGAIN_CORNER_CATEGORIES, body, listener, errorListener);
    }

    public void getBargainCornerIndex(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_BARGAIN_CORNER_INDEX, body, listener, errorListener);
    }

    public void getBargainCornerSearchCategories(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_BARGAIN_CORNER_SEARCH_CATEGORY, body, listener, errorListener);
    }

    /**
     * As with the other getters, the whole reply arrives in one JSONObject, and any paging is
     * driven by the body the caller sends.
     */
    public void getBlogList(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_BLOG_LIST, body, listener, errorListener);
    }

    public void getBuzzSectionDetail(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_BUZZ_SECTION, body, listener, errorListener);
    }

    public void getBuzzTopic(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_BUZZ_TOPIC, body, listener, errorListener);
    }

    public void getCareerOpportunities(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_CAREER_OPPORTUNITIES, body, listener, errorListener);
    }

    public void getCities(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_ALL_CITY, body, listener, errorListener);
    }

    public void getCommunityData(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_COMMUNITIES, body, listener, errorListener);
    }

    /**
     * Takes no body parameter and passes null, so the server gets a POST with headers and no body.
     * The same holds for every other two-argument method here.
     */
    public void getCompanies(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(Constant.API_LIST_ALL_COMPANIES, null, listener, errorListener);
    }

    public void getContest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_CONTEST, body, listener, errorListener);
    }

    /**
     * getCountries sends no body, while getStates further down takes one that the caller fills.
     */
    public void getCountries(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(Constant.API_GET_ALL_COUNTRY, null, listener, errorListener);
    }

    public void getDiversity(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_DIVERSITY, body, listener, errorListener);
    }

    public void getDuologue(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_DUOLOGUE, body, listener, errorListener);
    }

    public void getEmployeeSearch(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_EMPLOYEE_SEARCH, body, listener, errorListener);
    }

    public void getFunctions(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(Constant.API_LIST_ALL_FUNCTIONS, null, listener, errorListener);
    }

    /**
     * Gallery images come back as a single reply for the caller to parse with getResponseObject.
     */
    public void getGalleryImages(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_GALLERY_IMAGES, body, listener, errorListener);
    }

    public void getHomeScreen(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(Constant.API_GET_HOME_DETAILS, null, listener, errorListener);
    }

    public void getInterests(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(Constant.API_GET_ALL_PROFILE_INTERESTS, null, listener, errorListener);
    }

    public void getLatestUpdates(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(Constant.API_GET_LATEST_UPDATES, null, listener, errorListener);
    }

    public void getLevels(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(Constant.API_LIST_ALL_LEVELS, null, listener, errorListener);
    }

    public void getNews(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_TATA_NEWS, body, listener, errorListener);
    }

    public void getNewsCategories(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(Constant.API_GET_TATA_NEWS_CATEGORIES, null, listener, errorListener);
    }

    public void getNewsletter(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_NEWSLETTER, body, listener, errorListener);
    }

    public void getNewsletterMonth(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_NEWSLETTER_MONTH, body, listener, errorListener);
    }

    public void getNewsletterSearch(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_NEWSLETTER_SEARCH, body, listener, errorListener);
    }

    public void getNewsletterWeek(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_NEWSLETTER_WEEK, body, listener, errorListener);
    }

    /**
     * Notifications take a body, unlike getNotificationCount just below, which sends none.
     */
    public void getNotification(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_NOTIFICATIONS, body, listener, errorListener);
    }

    /**
     * PostPhotoFragment's badge reads a stored count instead of calling this.
     */
    public void getNotificationCount(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(Constant.API_GET_NOTIFICATION_COUNT, null, listener, errorListener);
    }

    public void getNotificationPrefs(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_NOTIFICATION_PREFS, body, listener, errorListener);
    }

    public void getNotificationProfile(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_NOTIFICATIONS_PROFILE, body, listener, errorListener);
    }

    /**
     * getPhotoPageLoad and getPhotoOfTheDay post to different constants, API_GET_PHOTO_OF_THE_DAY
     * and API_GET_PHOTO_OF_THE_DAY_DATA. PostPhotoFragment calls the second with an empty
     * JSONObject.
     */
    public void getPhotoPageLoad(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_PHOTO_OF_THE_DAY, body, listener, errorListener);
    }

    public void getPhotoOfTheDay(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_PHOTO_OF_THE_DAY_DATA, body, listener, errorListener);
    }

    /**
     * No body is sent here, so only the token and session headers identify the caller.
     */
    public void getProfile(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(Constant.API_GET_PROFILE, null, listener, errorListener);
    }

    public void getQualifications(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(Constant.API_GET_ALL_QUALIFICATION, null, listener, errorListener);
    }

    public void getQuotient(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_QUOTIENT, body, listener, errorListener);
    }

    public void getReview(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_REVIEW, body, listener, errorListener);
    }

    public void getSkills(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(Constant.API_GET_ALL_PROFESSIONAL_SKILLS, null, listener, errorListener);
    }

    public void getSpecialOffer(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_SPECIAL_OFFERS, body, listener, errorListener);
    }

    public void getSpecialOfferCategories(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_SPECIAL_OFFERS_CATEGORIES, body, listener, errorListener);
    }

    public void getSpecialOfferCompanies(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_SPECIAL_OFFERS_COMPANIES, body, listener, errorListener);
    }

    public void getSphere(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_SPHERE, body, listener, errorListener);
    }

    public void getStates(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_ALL_STATES, body, listener, errorListener);
    }

    public void getSubscriptions(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(Constant.API_GET_ALL_SUBSCRIPTIONS, null, listener, errorListener);
    }

    public void getTaggedEmployee(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_EMPLOYEE_TAGGING, body, listener, errorListener);
    }

    public void getTataChannel(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_TATA_CHANNELS, body, listener, errorListener);
    }

    public void getTataChannelSearch(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_TATA_CHANNEL_SEARCH, body, listener, errorListener);
    }

    public void getThemes(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(Constant.API_GET_ALL_PROFILE_THEMES, null, listener, errorListener);
    }

    public void getWomenWork(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_WOMEN_WORK, body, listener, errorListener);
    }

    public void getYoung(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_YOUNG_EXPRESSION, body, listener, errorListener);
    }

    /**
     * Reading contest comments and adding one are separate calls: this one fetches, and
     * postComments further down adds.
     */
    public void photoContestComments(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_PHOTO_CONTEST_COMMENT, body, listener, errorListener);
    }

    public void photoContestGallery(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_PHOTO_CONTEST_GALLERY, body, listener, errorListener);
    }

    public void photoContestPageLoad(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_GET_PHOTO_CONTEST_PAGE_LOAD, body, listener, errorListener);
    }

    /**
     * A comment is posted once; on a timeout errorListener runs and the caller decides whether to
     * send it again.
     */
    public void postComments(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_ADD_PHOTO_CONTEST_COMMENT, body, listener, errorListener);
    }

    /**
     * Likes use the same single attempt, so one call sends one update.
     */
    public void postLikePhotoGallery(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_UPDATE_LIKES, body, listener, errorListener);
    }

    public void reactivateAccount(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_REACTIVATE_EMPLOYEE, body, listener, errorListener);
    }

    /**
     * Registration also gets the session headers, filled with whatever the preferences hold before
     * any login.
     */
    public void registerUser(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_NEW_USER, body, listener, errorListener);
    }

    /**
     * Searching the contest uses its own endpoint, separate from photoContestGallery above.
     */
    public void searchPhotoContest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_SEARCH_PHOTO_CONTEST, body, listener, errorListener);
    }

    public void sendPassword(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_SEND_PASSWORD, body, listener, errorListener);
    }

    /**
     * The token and session id are read when this is called, so logout must be queued before the
     * stored session is changed.
     */
    public void setLogout(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_LOGOUT, body, listener, errorListener);
    }

    public void setNotificationPrefs(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_SET_NOTIFICATION_PREFS, body, listener, errorListener);
    }

    public void updateProfile(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_UPDATE_PROFILE_DETAILS, body, listener, errorListener);
    }

    /**
     * Upload data must already be inside the JSON body, because post sends only JSON.
     */
    public void uploadPhotoContest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_UPLOAD_PHOTO_CONTEST, body, listener, errorListener);
    }

    /**
     * Login also carries the token and session headers, holding whatever the preferences store
     * before this login completes.
     */
    public void userLogin(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        post(Constant.API_AUTHENTICATE, body, listener, errorListener);
    }
}
