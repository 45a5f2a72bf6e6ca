/*
 * Shows a paged two-column grid of album contributions from a remote service, with an optional
 * from/to date filter. onCreateView binds the views, builds the grid and adapter over
 * contributesList, attaches a scroll listener that asks for the next page, and loads the first
 * page. getAlbumsAPI appends each returned page to that shared list. Every refresh path (filter Go
 * or Clear, closing the filter panel, returning from the edit screen) takes the same steps in
 * order: clear the list, reset the scroll listener's page, notify the adapter, then request offset
 * 0. The options menu adds a notification badge, a filter toggle and a search shortcut.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.mirotix.activity.PhotographyActivity;
import com.mirotix.activity.SearchActivity;
import com.mirotix.adapter.AlbumAdapter;
import com.mirotix.common.Utils;
import com.mirotix.customViews.KeyEditText;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.Album;
import com.mirotix.listener.EndlessRecyclerOnScrollListener;
import com.mirotix.listener.LastItemListener;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateAlbumFragment extends AnalyticsFragment {
    private StaggeredGridLayoutManager gridLayoutManager;
    /**
     * Every refresh resets this listener's page so that paging starts again from the top of the
     * new result set.
     */
    private LastItemListener lastItemListener;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    private Activity activity;
    /**
     * The adapter displays this list, so it is only changed in place with clear and addAll,
     * followed by an adapter notification.
     */
    private List<Album.GetGalleryResult.Contributes> contributesList = new ArrayList<>();
    private AlbumAdapter albumAdapter;
    private DataFetchService dataFetchService;
    private Album album;
    private Unbinder unbinder;
    private Utils utils = new Utils();
    private NotificationTextView txtCount;

    @BindView(R.id.edt_from_date)
    KeyEditText edtFromDate;
    @BindView(R.id.edt_to_date)
    KeyEditText edtToDate;
    @BindView(R.id.btn_filter_go)
    TextView btnFilterGo;
    @BindView(R.id.btn_filter_clear)
    TextView btnFilterClear;
    @BindView(R.id.album_filter)
    LinearLayout albumFilter;
    @BindView(R.id.recycler_view_album)
    RecyclerView recyclerViewAlbum;

    /**
     * This is set when the edit screen is opened, so onResume reloads the albums exactly once on
     * return.
     */
    private boolean flagEdit = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_album, container, false);

        activity = getActivity();
        activity.setTitle(activity.getResources().getString(R.string.create_album));

        unbinder = ButterKnife.bind(this, view);

        dataFetchService = new DataFetchService(activity);
        // Fields on the fragment instance outlive its view, so without this clear a recreated view
        // would keep the old items and then add the first page again.
        contributesList.clear();

        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewAlbum.setLayoutManager(gridLayoutManager);

        albumAdapter = new AlbumAdapter(activity, contributesList);
        recyclerViewAlbum.setAdapter(albumAdapter);

        lastItemListener = new LastItemListener() {
            @Override
            public void onLastItemVisible(int lastCount) {
                // pagesize is fixed at 10, so the offset is ten times lastCount; for example, a
                // lastCount of 2 sends LoadCount 20.
                getAlbumsAPI(lastCount * 10);
            }
        };
        recyclerViewAlbum.addOnScrollListener(lastItemListener);

        // With no item animator, clearing or extending the list redraws the grid without change
        // animations.
        recyclerViewAlbum.setItemAnimator(null);

        setDateEditText(edtFromDate);
        setDateEditText(edtToDate);

        // The first page uses offset 0 and empty filter dates, because the date fields start
        // blank.
        getAlbumsAPI(0);

        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Builds the request body with every value as a string: the offset, a page size of 10, and the
     * two date texts in dd/MM/yyyy form or empty. Each successful page is appended to
     * contributesList.
     */
    private void getAlbumsAPI(int loadCount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("LoadCount", "" + loadCount);
            jsonObject.put("pagesize", "10");
            jsonObject.put("FromDate", utils.getEditText(edtFromDate));
            jsonObject.put("ToDate", utils.getEditText(edtToDate));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress dialog shown here is hidden on both the success path and the error path.
        dataFetchService.showProgressDialog();
        dataFetchService.getAlbums(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                album = dataFetchService.getResponseObject(response, Album.class);
                if (album != null) {
                    // A status other than "2", "1" or "0" changes nothing and only hides the
                    // dialog.
                    switch (album.GetGalleryResult.status) {
                        // success
                        case "2":
                            if (album.GetGalleryResult.Contributes != null) {
                                // The page is appended, not swapped in, so callers wanting a fresh
                                // list must clear it before requesting offset 0; a null
                                // Contributes leaves the list as it is.
                                contributesList.addAll(album.GetGalleryResult.Contributes);
                                albumAdapter.notifyDataSetChanged();
                            }
                            break;
                        // invalid login
                        case "1":
                            utils.invalidLogin(activity, album.GetGalleryResult.Message);
                            // The message is toasted only when nothing is shown yet, so an
                            // invalid-login reply during paging relies on invalidLogin alone.
                            if (contributesList.size() == 0) {
                                Toast.makeText(activity, album.GetGalleryResult.Message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "0":
                            Toast.makeText(activity, album.GetGalleryResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                    }
                } else {
                    // A response that does not parse into an Album is reported to the user the
                    // same way as a network error.
                    Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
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


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.edit_menu, menu);

        //region Notification Count
        final MenuItem notification = menu.findItem(R.id.action_notification);
        // The action view is cast to RelativeLayout, so the menu layout must use that type for
        // these items.
        final RelativeLayout relativeNotification = (RelativeLayout) notification.getActionView();
        txtCount = relativeNotification.findViewById(R.id.txt_notification_count);
        // The badge starts from the count stored in preferences; onResume refreshes it once
        // txtCount exists.
        txtCount.setText(new UserPreferences(getActivity()).getNotificationCount());
        relativeNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.setIntent(activity, NotificationActivity.class, Bundle.EMPTY);
            }
        });
        //endregion

        final MenuItem filter = menu.findItem(R.id.action_filter);
        final RelativeLayout relativeFilter = (RelativeLayout) filter.getActionView();

        final MenuItem search = menu.findItem(R.id.action_search);
        final RelativeLayout relativeSearch = (RelativeLayout) search.getActionView();

        relativeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility is read before the toggle, so this branch runs when the panel is
                // being closed: it empties both dates and reloads the unfiltered list. Opening the
                // panel only shows it.
                if (albumFilter.getVisibility() == View.VISIBLE) {
                    edtFromDate.setText("");
                    edtToDate.setText("");

                    contributesList.clear();
                    lastItemListener.resetCurrentPage();
                    albumAdapter.notifyDataSetChanged();
                    getAlbumsAPI((0));
                    utils.hideSoftKeyboard(activity);
                }
                albumFilter.setVisibility(albumFilter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // This reads the visibility after the toggle, so the filter button is highlighted
                // while the panel is open and transparent once it is closed.
                v.setBackgroundColor(albumFilter.getVisibility() == View.VISIBLE ? ContextCompat.getColor(activity, R.color.colorPrimaryDark) : ContextCompat.getColor(activity, android.R.color.transparent));
                // The search button's background is cleared on every filter tap, whichever way the
                // panel moves.
                relativeSearch.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
            }
        });

        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.setIntent(activity, SearchActivity.class, Bundle.EMPTY);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_edit:
                // The flag makes onResume reload the album list after the user comes back from the
                // photography screen.
                flagEdit = true;
                utils.setIntent(activity, PhotographyActivity.class, Bundle.EMPTY);
                return true;
            default:
                break;
        }
        // Any item not handled here goes to the superclass, which decides whether it is consumed.
        return super.onOptionsItemSelected(menuItem);
    }

    //region set date picker
    private void setDateEditText(final EditText editText) {
        // Focus opens the picker on the first tap, and the click listener covers later taps while
        // the field already has focus, since those do not change focus.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setDatePicker(editText);
                }
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDatePicker(editText);
            }
        });
        // The soft keyboard is hidden when the listeners are installed, which happens during
        // onCreateView.
        utils.hideSoftKeyboard(activity);
    }

    private void setDatePicker(final EditText editText) {
        // The same pattern is used to parse the field and to write the chosen date, so a written
        // value reads back unchanged on the next open.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Calendar currentDate = Calendar.getInstance();
        // If the field already holds a date, the picker opens on it; an empty field, or text that
        // fails to parse, leaves the picker on today.
        if (!TextUtils.isEmpty(utils.getEditText(editText))) {
            try {
                currentDate.setTime(sdf.parse(utils.getEditText(editText)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar setSelectedDate = Calendar.getInstance();
                setSelectedDate.set(Calendar.YEAR, year);
                // Both DatePicker and Calendar.MONTH count months from 0, so the picker's month is
                // passed through unchanged; for example, March arrives as 2 and is set as 2.
                setSelectedDate.set(Calendar.MONTH, month);
                setSelectedDate.set(Calendar.DAY_OF_MONTH, day);
                editText.setText(sdf.format(setSelectedDate.getTime()));
                utils.hideSoftKeyboard(activity);
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
        // The latest selectable day is today, so neither filter date can be set in the future.
        datePickerDialog.getDatePicker().setMaxDate((Calendar.getInstance()).getTimeInMillis());
        datePickerDialog.show();
    }
    //endregion

    @OnClick({R.id.btn_filter_go, R.id.btn_filter_clear})
    public void onViewClicked(View view) {
        // Go reloads with the current dates, while Clear empties both fields before doing the same
        // reload, so its request is unfiltered. Neither path checks the order of the two dates.
        switch (view.getId()) {
            case R.id.btn_filter_go:
                contributesList.clear();
                lastItemListener.resetCurrentPage();
                albumAdapter.notifyDataSetChanged();
                getAlbumsAPI((0));
                utils.hideSoftKeyboard(activity);
                break;
            case R.id.btn_filter_clear:
                edtFromDate.setText("");
                edtToDate.setText("");

                contributesList.clear();
                lastItemListener.resetCurrentPage();
                albumAdapter.notifyDataSetChanged();
                getAlbumsAPI((0));
                utils.hideSoftKeyboard(activity);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound views and removes both button listeners; the unbinder throws if
        // unbind runs twice.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // txtCount is null until the options menu has been created, so the first resume can skip
        // the badge.
        if (txtCount != null) {
            txtCount.setCount();
        }
        // The adapter check skips a resume that comes before any view was built. The flag is
        // cleared first, so one return from the edit screen causes one reload.
        if (flagEdit && albumAdapter != null) {
            flagEdit = false;
            contributesList.clear();
            lastItemListener.resetCurrentPage();
            albumAdapter.notifyDataSetChanged();
            getAlbumsAPI((0));
        }
    }
}
