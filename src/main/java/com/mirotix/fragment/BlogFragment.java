/*
 * Shows a paged, filterable list of blogs and lets the user follow or unfollow entries and open or
 * create their own blog. onCreateView binds the views, sets up the category dropdown and a
 * RecyclerView with an endless-scroll listener, then requests the first page. Every list request
 * sends the current category and keyword fields. So search, cancel and the filter toggle first
 * change those fields, then clear the shown items, reset the scroll page and request offset 0.
 * Each DataFetchService request shows a progress dialog first and hides it in its response or
 * error callback.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.activity.NotificationActivity;
import com.mirotix.activity.SearchActivity;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.adapter.BlogListAdapter;
import com.mirotix.common.Utils;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.Blog;
import com.mirotix.entity.BlogFollow;
import com.mirotix.entity.BlogList;
import com.mirotix.entity.Profile;
import com.mirotix.interfaces.IBlogFollow;
import com.mirotix.listener.EndlessRecyclerOnScrollListener;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogFragment extends AnalyticsFragment implements IBlogFollow {
    /**
     * These six fields are filled by ButterKnife in onCreateView and nulled by the unbinder in
     * onDestroyView, so they are only usable while the view exists.
     */
    @BindView(R.id.auto_category)
    CustomAutoCompleteTextView autoCategory;
    @BindView(R.id.edt_channel_search)
    AppCompatEditText edtChannelSearch;
    @BindView(R.id.btn_go)
    TextView btnGo;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.data_recyView)
    RecyclerView dataRecyView;
    @BindView(R.id.card_blog)
    CardView cardBlog;
    /**
     * Set only once the options menu is created. onResume checks it for null because it can run
     * before that.
     */
    private NotificationTextView txtCount;
    private Activity activity;
    private Unbinder unbinder;
    private Utils utils = new Utils();
    private BlogListAdapter blogListAdapter;
    /**
     * Passed to the adapter when it is created. The filter toggle clears this list directly, while
     * the go and cancel buttons use clearBlogData.
     */
    private List<BlogList.GetBlogsResultBean.ContributesBean> blogsList = new ArrayList<>();
    /**
     * Both start empty and are sent with every list request as filterType and keyword, so they
     * must hold the wanted search state before any reload.
     */
    private String category = "",keyword = "";
    private LinearLayoutManager layoutManager;
    /**
     * Reset next to each clear of the list, so scroll paging restarts together with the request
     * for offset 0.
     */
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private DataFetchService dataFetchService;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_blog, container, false);
        activity = getActivity();
        // Must run before the autoCategory and dataRecyView calls below, which use the bound
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        activity.setTitle(activity.getResources().getString(R.string.blog));
        dataFetchService = new DataFetchService(activity);

        autoCategory.setValues(Arrays.asList(getResources().getStringArray(R.array.blog_category)));
        autoCategory.setAdapter();
        // TYPE_NULL gives the field no text input type, while setFocusable keeps it able to take
        // focus for its dropdown.
        autoCategory.setRawInputType(InputType.TYPE_NULL);
        autoCategory.setFocusable(true);
        setSpinnerClickListener();

        layoutManager = new LinearLayoutManager(activity);
        dataRecyView.setLayoutManager(layoutManager);
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                utils.logV("TAG", current_page);
                // The offset is the page number times the page size of 10 sent in callBlogListAPI.
                // For example, current_page 3 sends LoadCount "30".
                callBlogListAPI(current_page * 10);
            }
        };
        dataRecyView.addOnScrollListener(endlessRecyclerOnScrollListener);
        // The fragment's list outlives its view, so it is emptied before the adapter takes it and
        // a recreated view starts with no stale items.
        blogsList.clear();
        blogListAdapter = new BlogListAdapter(activity, blogsList, this);
        dataRecyView.setAdapter(blogListAdapter);

        // Requests the first page here. Later pages come from the scroll listener.
        callBlogListAPI(0);

        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        return rootView;
    }

    private void setSpinnerClickListener() {
        autoCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the category from the field's text after a pick rather than from position
                // i. The new value only takes effect on the next list request.
                category = utils.getEditText(autoCategory);
            }
        });
    }

    /**
     * Requests one page of blogs starting at loadCount, filtered by the current category and
     * keyword, and appends the results to the adapter. LoadCount is sent as a string while
     * pagesize is sent as a number.
     */
    private void callBlogListAPI(final int loadCount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("LoadCount", loadCount + "");
            jsonObject.put("pagesize", 10);
            jsonObject.put("filterType", category);
            jsonObject.put("keyword", keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.showProgressDialog();
        dataFetchService.getBlogList(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                BlogList blogList = dataFetchService.getResponseObject(response, BlogList.class);
                if (blogList != null) {
                    // Status "0" shows the server message. Status "1" goes to invalid-login
                    // handling. Status "2" appends the results. Any other status leaves the list
                    // unchanged.
                    switch (blogList.GetBlogsResult.status) {

                        case "0":
                            Toast.makeText(activity, blogList.GetBlogsResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        case "1":
                            utils.invalidLogin(activity,blogList.GetBlogsResult.Message);
                            // The toast appears only while nothing is listed yet. A status "1"
                            // reply during paging over shown items gets only the invalidLogin
                            // handling.
                            if (blogsList.size() == 0) {
                                Toast.makeText(activity, blogList.GetBlogsResult.Message, Toast.LENGTH_SHORT).show();
                            }
                            break;

                        case "2":
                            // A status "2" reply without Contributes leaves the list as it is.
                            if (blogList.GetBlogsResult.Contributes != null)
                                setRecyclerViewLayout(blogList);

                            break;
                    }
                }
                // This sits outside the null check, so the dialog is also closed when the reply
                // cannot be parsed.
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Sends a follow or unfollow for one blog and, on success, updates the row at listPosition.
     * The position is captured when the request is made, not when the reply arrives.
     */
    private void callBlogFollowAPI(String blogId, int blogStatus, final int listPosition) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("blog_Id", blogId + "");
            jsonObject.put("status", blogStatus + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.showProgressDialog();
        dataFetchService.changeBlogFollow(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                BlogFollow blogFollow = dataFetchService.getResponseObject(response, BlogFollow.class);
                if (blogFollow != null) {
                    if (blogFollow.Blog_follow_manageResult.status.equals("2")) {
                        if (blogListAdapter != null) {
                            // A reply message of "Follow" in any case sets the row's flag to
                            // false, and any other message sets it to true. For example,
                            // "Unfollow" gives true.
                            blogListAdapter.updateListItem(blogFollow.Blog_follow_manageResult.Message.equalsIgnoreCase("Follow") ? false : true, listPosition);
                        }
                    } else {
                        // Every status other than "2" goes through invalidLogin and then shows the
                        // server message.
                        utils.invalidLogin(activity,blogFollow.Blog_follow_manageResult.Message);
                        Toast.makeText(activity, blogFollow.Blog_follow_manageResult.Message, Toast.LENGTH_SHORT).show();
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Appends rather than replaces, so each reload relies on the adapter being cleared first.
     */
    private void setRecyclerViewLayout(BlogList blogList) {
        blogListAdapter.addMoreBlogs(blogList.GetBlogsResult.Contributes);
    }

    @OnClick({R.id.btn_go, R.id.btn_cancel})
    public void onViewClickedLayout(View view) {
        switch (view.getId()) {
            case R.id.btn_go:
                // The keyword is only read here on go. The category was already set when a
                // dropdown item was picked.
                keyword = utils.getEditText(edtChannelSearch);
                // The list is cleared and redrawn and the page is reset before the new request, so
                // results for offset 0 are not appended after old items.
                blogListAdapter.clearBlogData();
                blogListAdapter.notifyDataSetChanged();
                endlessRecyclerOnScrollListener.resetCurrentPage();
                callBlogListAPI(0);
                utils.hideSoftKeyboard(activity);
                break;
            case R.id.btn_cancel:
                // Clears both filters and both inputs, so the reload below asks for the list with
                // empty category and keyword.
                cancelSearch();
                blogListAdapter.clearBlogData();
                blogListAdapter.notifyDataSetChanged();
                endlessRecyclerOnScrollListener.resetCurrentPage();
                callBlogListAPI(0);
                utils.hideSoftKeyboard(activity);
                break;
        }
    }

    /**
     * Resets the filter state and its inputs but does not reload. Callers must clear the adapter
     * and request again themselves.
     */
    private void cancelSearch() {
        keyword = "";category = "";
        autoCategory.setText("");
        edtChannelSearch.setText("");
        autoCategory.dismissDropDown();
        utils.hideSoftKeyboard(activity);
    }

    /**
     * IBlogFollow callback that forwards the blog, the wanted status and the row position
     * unchanged to the follow request.
     */
    @Override
    public void blogFollowChange(String blogId, int status, int listPosition) {
        callBlogFollowAPI(blogId, status, listPosition);
    }

    /**
     * Opened from getProfileAPI when the user has no blog yet. Submit passes the two texts to
     * uploadBlog, which dismisses the dialog only on status "2". The close image dismisses it
     * without sending.
     */
    private void showBlogDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_blog);
        // Taps outside the dialog do not close it, so only submit or the close image end it.
        dialog.setCanceledOnTouchOutside(false);
        final EditText edtBlogName = dialog.findViewById(R.id.edit_blog_name);
        final EditText edtBlogDescribe = dialog.findViewById(R.id.edit_blog_describe);
        final TextView submit = dialog.findViewById(R.id.txt_submit);
        ImageView close = dialog.findViewById(R.id.img_dialog_close);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadBlog(dialog, utils.getEditText(edtBlogName), utils.getEditText(edtBlogDescribe));
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Checks whether the user already has a blog. Status "2" with IsBlogCreated opens the post
     * list page in WebViewActivity, and status "2" without it opens the create dialog. Any other
     * status goes to invalid-login handling with a toast.
     */
    private void getProfileAPI() {
        dataFetchService.showProgressDialog();
        dataFetchService.getProfile(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Profile profile = dataFetchService.getResponseObject(response, Profile.class);
                if (profile != null) {
                    if (profile.getprofileResult.status.equals("2")) {
                        if (profile.getprofileResult.IsBlogCreated)
                            utils.setIntentWeb(activity, WebViewActivity.class, "https://www.blogsite.example/post/postlist");
                        else showBlogDialog();
                    } else {
                        utils.invalidLogin(activity,profile.getprofileResult.Message);
                        Toast.makeText(activity, profile.getprofileResult.Message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Unlike the list and follow calls, a reply that cannot be parsed here shows
                    // the unavailable message.
                    Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Creates a blog from the dialog's name and description. On status "2" it shows the message,
     * closes the dialog and opens the post list page. Otherwise it only shows the message and the
     * dialog stays open.
     */
    private void uploadBlog(final Dialog dialog, String name, String description) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("description", description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.showProgressDialog();
        dataFetchService.addBlog(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Blog blog = dataFetchService.getResponseObject(response, Blog.class);
                if (blog != null) {
                    if (blog.AddblogResult.status.equals("2")) {
                        utils.invalidLogin(activity,blog.AddblogResult.Message);
                        Toast.makeText(activity, blog.AddblogResult.Message, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        utils.setIntentWeb(activity, WebViewActivity.class, "https://www.blogsite.example/post/postlist");
                    } else {
                        Toast.makeText(activity, blog.AddblogResult.Message, Toast.LENGTH_SHORT).show();
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors only close the progress dialog. No message is shown and the blog dialog
                // stays open.
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
            }
        }, jsonObject);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.edit_menu, menu);

        MenuItem notificationItem = menu.findItem(R.id.action_notification);
        // These items use custom action views, so their taps are handled by the listeners set here
        // rather than by onOptionsItemSelected.
        RelativeLayout relativeNotification = (RelativeLayout) notificationItem.getActionView();
        txtCount = relativeNotification.findViewById(R.id.txt_notification_count);
        // Starts from the count stored in UserPreferences. onResume refreshes it later through
        // setCount.
        txtCount.setText(new UserPreferences(getActivity()).getNotificationCount());
        relativeNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.hideSoftKeyboard(activity);
                utils.setIntent(activity, NotificationActivity.class, Bundle.EMPTY);
            }
        });

        MenuItem itemSearch = menu.findItem(R.id.action_search);
        RelativeLayout relativeSearch = (RelativeLayout) itemSearch.getActionView();
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.setIntent(activity, SearchActivity.class, Bundle.EMPTY);
            }
        });

        MenuItem itemFilter = menu.findItem(R.id.action_filter);
        RelativeLayout relativeFilter = (RelativeLayout) itemFilter.getActionView();
        relativeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing a visible filter card clears both filters and reloads the list from
                // offset 0. Opening the card only shows it.
                if (cardBlog.getVisibility() == View.VISIBLE) {
                    keyword = "";category = "";
                    autoCategory.setText("");
                    edtChannelSearch.setText("");
                    autoCategory.dismissDropDown();
                    // Clears the fragment's list directly instead of calling clearBlogData, then
                    // tells the adapter to redraw.
                    blogsList.clear();
                    blogListAdapter.notifyDataSetChanged();
                    endlessRecyclerOnScrollListener.resetCurrentPage();
                    callBlogListAPI(0);
                }
                // The toggle runs after the reset. The button background then follows the new
                // state: dark primary while the card is shown, transparent once it is hidden.
                cardBlog.setVisibility((cardBlog.getVisibility() == View.VISIBLE)
                        ? View.GONE : View.VISIBLE);
                view.setBackgroundColor((cardBlog.getVisibility() == View.VISIBLE)
                        ? ContextCompat.getColor(activity,R.color.colorPrimaryDark) : ContextCompat.getColor(activity,android.R.color.transparent));
                utils.hideSoftKeyboard(activity);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only action_edit is handled here. The notification, search and filter items react
        // through listeners on their action views.
        switch (item.getItemId()) {
            case R.id.action_edit:
                getProfileAPI();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // txtCount stays null until the menu has been built.
        if (txtCount!=null) { txtCount.setCount(); }
        utils.hideSoftKeyboard(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the six bound fields and removes the button listeners. A second unbind on the same
        // unbinder would throw.
        unbinder.unbind();
    }
}
