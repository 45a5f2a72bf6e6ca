/*
 * Shows a screen of checkboxes for eight notification categories, loads the user's saved selection
 * from the server, and sends the chosen category ids back when the save action is tapped. onCreate
 * builds rows from the hard-coded notificationPrefsList, and each row's checkbox writes its state
 * straight into its item, so getPreferenceId reads the selection from the list, not the views.
 * getPrefsAPI's response feeds setSelectedNotifications, which rebuilds every row and recomputes
 * the select-all checkbox through selectAllFlag. A first-run flag kept in a private
 * SharedPreferences file makes every category selected and hides the notification badge on the
 * first visit.
 */
package com.mirotix.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.common.AppController;
import com.mirotix.common.Utils;
import com.mirotix.entity.NotificationPrefs;
import com.mirotix.entity.NotificationPrefsList;
import com.mirotix.entity.NotificationPrefsUpdate;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationPreferencesActivity extends AnalyticsActivity{

    /**
     * Key and file name of the SharedPreferences entry that records whether this screen has been
     * opened before; the entry reads as true until onCreate writes false.
     */
    private static final String FIRST_LOGIN = "FIRST_LOGIN_PREF";
    private static final String SHARED_PREF_FIRST_LOGIN = "SHARED_PREF_FIRST_LOGIN_PREF";
    @BindView(R.id.lin_notification_prefs)
    LinearLayout linNotificationPrefs;
    private DataFetchService dataFetchService;
    private LinearLayout linSelectAll;
    private CheckBox checkSelectAll;
    private NotificationPrefs notificationPrefs;
    private NotificationPrefsUpdate notificationPrefsUpdate;

    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    /**
     * Snapshot of the first-run flag taken in onCreate before the stored value is overwritten, so
     * it stays true for the whole life of this activity instance on the first visit.
     */
    private boolean flagFirstRun;

    /**
     * Starts true, and generatePrefList clears it whenever a row is built unselected; after a full
     * build it tells whether every category is selected, which sets the select-all checkbox.
     */
    boolean selectAllFlag = true;
    private Utils utils = new Utils();
    /**
     * Model for the rows. Each item's isSelected is updated by its checkbox listener and read by
     * getPreferenceId when saving.
     */
    private ArrayList<NotificationPrefsList> notificationPrefsList = new ArrayList<>();

    /**
     * Ids parsed from the server's comma-separated PreferenceID string in
     * setSelectedNotifications.
     */
    private List<String> prefId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_preferences);
        ButterKnife.bind(this);

        getSupportActionBar().setTitle(getResources().getString(R.string.NotificationPrefs));

        // Mode 0 is Context.MODE_PRIVATE.
        sharedPref = getSharedPreferences(SHARED_PREF_FIRST_LOGIN, 0);

        editor = sharedPref.edit();

        // Read before the flag is written as false below; reversing these steps would make the
        // first visit look like a later one.
        flagFirstRun = sharedPref.getBoolean(FIRST_LOGIN, true);


        linSelectAll = findViewById(R.id.lin_prefs_select_all);
        // The select-all box has the same id as each row's checkbox, so it is looked up inside
        // linSelectAll to limit the search to that container.
        checkSelectAll = linSelectAll.findViewById(R.id.check_notification_prefs);
        checkSelectAll.setText("Select All");

        dataFetchService = new DataFetchService(this);

        // Display order and save order follow this list, not the numeric ids: with every item
        // selected, getPreferenceId returns 1,2,8,6,9,4,5,3.
        notificationPrefsList.add(new NotificationPrefsList("1", "Information"));
        notificationPrefsList.add(new NotificationPrefsList("2", "Acme Channel"));
        notificationPrefsList.add(new NotificationPrefsList("8", "Confluence"));
        notificationPrefsList.add(new NotificationPrefsList("6", "Initiatives and contests"));
        notificationPrefsList.add(new NotificationPrefsList("9", "Shopping and services"));
        notificationPrefsList.add(new NotificationPrefsList("4", "Publications"));
        notificationPrefsList.add(new NotificationPrefsList("5", "Newsletter"));
        notificationPrefsList.add(new NotificationPrefsList("3", "My Space"));

        for (int i = 0; i < notificationPrefsList.size(); i++) {
            generatePrefList(notificationPrefsList.get(i));
        }

        // selectAllFlag now reflects the rows just built, for example false if any item started
        // unselected.
        checkSelectAll.setChecked(selectAllFlag);

        // Marks the first visit as done for later launches; flagFirstRun keeps its earlier value,
        // so this instance still behaves as a first run.
        if (sharedPref.getBoolean(FIRST_LOGIN, true)) {
            editor = sharedPref.edit();
            editor.putBoolean(FIRST_LOGIN, false);
            editor.commit();
            checkSelectAll.setChecked(true);
        }

        // Fetches the saved selection; a successful response rebuilds the rows through
        // setSelectedNotifications.
        getPrefsAPI();


        // A click listener reacts only to user taps, not to the programmatic setChecked calls made
        // elsewhere. Each row's setChecked below fires that row's OnCheckedChangeListener, which
        // updates its model item.
        checkSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkSelectAll.isChecked()) {
                    for (int i = 0; i < linNotificationPrefs.getChildCount(); i++) {
                        View linearView = linNotificationPrefs.getChildAt(i);
                        CheckBox checkBox = linearView.findViewById(R.id.check_notification_prefs);
                        checkBox.setChecked(true);
                    }

                } else {
                    for (int i = 0; i < linNotificationPrefs.getChildCount(); i++) {
                        View linearView = linNotificationPrefs.getChildAt(i);
                        CheckBox checkBox = linearView.findViewById(R.id.check_notification_prefs);
                        checkBox.setChecked(false);
                    }
                }
            }
        });
    }

    private void generatePrefList(final NotificationPrefsList notificationPrefsList) {
        // Inflated with the container as parent so layout params apply, but attached explicitly by
        // addView at the end.
        View linearView = LayoutInflater.from(NotificationPreferencesActivity.this).inflate(R.layout.row_notification_prefs, linNotificationPrefs, false);
        CheckBox checkBox = linearView.findViewById(R.id.check_notification_prefs);

        // On the first visit every item is forced to selected, and this stays in the model, so an
        // immediate save sends all eight ids.
        if (flagFirstRun == true) {
            notificationPrefsList.isSelected = true;
        }
        checkBox.setText(notificationPrefsList.title);
        checkBox.setChecked(notificationPrefsList.isSelected);
        // Attached after the initial setChecked, so that call does not fire it. After that, every
        // change, whether a user tap or select-all, is copied into the item.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                notificationPrefsList.isSelected = b;
            }
        });
        // Any direct tap on a row clears select-all, even a tap that leaves every row selected.
        // setChecked does not trigger select-all's click listener, so the other rows are left
        // unchanged.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkSelectAll.setChecked(false);
            }
        });
        // A single unselected item is enough to leave select-all unchecked after the build.
        if (!notificationPrefsList.isSelected) {
            selectAllFlag = false;
        }
        linNotificationPrefs.addView(linearView);
    }

    private void getPrefsAPI() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("EmployeeID", new UserPreferences(NotificationPreferencesActivity.this).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every path through both listeners below hides this dialog again.
        dataFetchService.showProgressDialog();
        dataFetchService.getNotificationPrefs(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                notificationPrefs = dataFetchService.getResponseObject(response, NotificationPrefs.class);

                if (notificationPrefs != null) {
                    // Statuses 1 and 2 both lead to applying the selection; any other status only
                    // shows the server's Message.
                    if (notificationPrefs.GetNotificationPreferencesResult.status.equals("2") || notificationPrefs.GetNotificationPreferencesResult.status.equals("1")) {

                        // A missing NotificationPref keeps the current selection but still reveals
                        // the select-all row.
                        if (notificationPrefs.GetNotificationPreferencesResult.NotificationPref != null) {
                            setSelectedNotifications(notificationPrefs.GetNotificationPreferencesResult.NotificationPref.PreferenceID);
                        }
                        linSelectAll.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(NotificationPreferencesActivity.this, notificationPrefs.GetNotificationPreferencesResult.Message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(NotificationPreferencesActivity.this, "The service is temporarily unavailable. Please try after some time",
                            Toast.LENGTH_SHORT).show();
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(NotificationPreferencesActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);

    }

    // Marks the preferences returned by the server as selected and rebuilds the rows
    private void setSelectedNotifications(String preferenceID) {
        // An empty or null id string skips the marking but still rebuilds the rows. Items are only
        // ever set to selected here, never cleared, so selections made before the response arrived
        // survive.
        if (!TextUtils.isEmpty(preferenceID)) {
            prefId = utils.getArrayFromCommaSeparatedString(preferenceID);

            for (int i = 0; i < notificationPrefsList.size(); i++) {
                for (int j = 0; j < prefId.size(); j++) {
                    // This check sits inside the inner loop, so the first-run override applies
                    // only when the server returned at least one id.
                    if (flagFirstRun) {
                        notificationPrefsList.get(i).isSelected = true;
                    }
                    // Each parsed id that equals an item's id string marks that item; parsed ids
                    // with no matching item have no effect.
                    if (notificationPrefsList.get(i).id.equals(prefId.get(j))) {
                        notificationPrefsList.get(i).isSelected = true;
                    }
                }
            }
        }
        // Rows are rebuilt rather than updated, and selectAllFlag is reset first so
        // generatePrefList can recompute it from scratch.
        linNotificationPrefs.removeAllViews();
        selectAllFlag = true;
        for (int i = 0; i < notificationPrefsList.size(); i++) {
            generatePrefList(notificationPrefsList.get(i));
        }

        checkSelectAll.setChecked(selectAllFlag);
    }

    private void setPrefsAPI() {
        JSONObject jsonObject = new JSONObject();


        try {
            jsonObject.put("EmployeeID", new UserPreferences(NotificationPreferencesActivity.this).getUserId());
            // The comma-separated selection comes from the model via getPreferenceId, not from the
            // views.
            jsonObject.put("PreferenceID", getPreferenceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.showProgressDialog();
        dataFetchService.setNotificationPrefs(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                notificationPrefsUpdate = dataFetchService.getResponseObject(response, NotificationPrefsUpdate.class);

                if (notificationPrefsUpdate != null) {
                    // Status 1 passes the Message to utils.invalidLogin and then moves to
                    // DrawerActivity through utils.setIntentFinish; any other status only shows
                    // the Message as a toast.
                    if (notificationPrefsUpdate.UpdateNotificationPreferenceResult.status.equals("1")) {
                        utils.invalidLogin(NotificationPreferencesActivity.this, notificationPrefsUpdate.UpdateNotificationPreferenceResult.Message);
                        utils.setIntentFinish(NotificationPreferencesActivity.this, DrawerActivity.class, Bundle.EMPTY);
                    } else {
                        Toast.makeText(NotificationPreferencesActivity.this, notificationPrefsUpdate.UpdateNotificationPreferenceResult.Message,
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(NotificationPreferencesActivity.this, "The service is temporarily unavailable. Please try after some time",
                            Toast.LENGTH_SHORT).show();
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(NotificationPreferencesActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);


    }

    private String getPreferenceId() {
        // Joins the ids of selected items in list order, each followed by a comma, then strips the
        // last comma. Selecting Acme Channel and My Space gives "2,3," and returns "2,3"; with
        // nothing selected the result is an empty string.
        String preferenceId = "";

        for (int i = 0; i < notificationPrefsList.size(); i++) {
            if (notificationPrefsList.get(i).isSelected) {
                preferenceId = preferenceId + notificationPrefsList.get(i).id + ",";
            }
        }
        if (preferenceId.endsWith(",")) {
            preferenceId = preferenceId.substring(0, preferenceId.length() - 1);
        }
        return preferenceId;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button is routed through onBackPressed, and the item is still passed to super
        // afterwards.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back and Up both end here: after the default back handling,
        // AppController.cancelAllRequests runs and the app moves to DrawerActivity via
        // utils.setIntentFinish.
        super.onBackPressed();
        AppController.getInstance().cancelAllRequests();

        utils.setIntentFinish(this, DrawerActivity.class, Bundle.EMPTY);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pref_menu, menu);
        MenuItem notifyItem = menu.findItem(R.id.action_notification);
        // Both menu items use custom action views, which receive the clicks themselves, so
        // listeners are set on those views rather than handled in onOptionsItemSelected.
        RelativeLayout rel_count = (RelativeLayout) notifyItem.getActionView();
        TextView txtCount = rel_count.findViewById(R.id.txt_notification_count);
        // The badge text is the stored notification count from UserPreferences.
        txtCount.setText(new UserPreferences(this).getNotificationCount());
        rel_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.setIntent(NotificationPreferencesActivity.this, NotificationActivity.class, Bundle.EMPTY);

            }
        });

        // On the first visit the badge is hidden and disabled, which leaves only the save action.
        if (flagFirstRun == true) {
            notifyItem.setVisible(false);
            notifyItem.setEnabled(false);
        }

        MenuItem saveItem = menu.findItem(R.id.action_check);
        RelativeLayout rl_save = (RelativeLayout) saveItem.getActionView();
        rl_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving sends whatever the model holds when the user taps; nothing is saved
                // automatically.
                setPrefsAPI();
            }
        });

        return true;


    }
}
