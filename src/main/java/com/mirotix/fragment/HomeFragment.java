/*
 * Shows the home screen: a banner carousel, a photo of the day, three tabbed lists (news,
 * announcements, careers) and a grid of latest updates. onCreateView binds the views and starts a
 * chain of three requests. The career request starts the home request, which starts the
 * latest-updates request, whether each call succeeds or fails. Each step hides the progress dialog
 * before the next step shows it again. The selector taps set selectedTab and switch which row
 * container is visible. The "read more" tap uses selectedTab to choose the list screen to open.
 * The options menu adds notification and search actions with a live notification count.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.activity.NotificationActivity;
import com.mirotix.activity.SearchActivity;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.adapter.ImageDashboardAdapter;
import com.mirotix.adapter.LatestUpdatesAdapter;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.Advertisements;
import com.mirotix.entity.CareerOpportunities;
import com.mirotix.entity.Home;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends AnalyticsFragment {

    @Nullable
    @BindView(R.id.img_photo_day)
    ImageView imgPhotoDay;
    @Nullable
    @BindView(R.id.txt_photo_day_desc)
    TextView txtPhotoDayDesc;
    @Nullable
    @BindView(R.id.btn_read_more)
    TextView btnReadMore;
    /**
     * Required binding, set as the photo title by setLayoutHome.
     */
    @BindView(R.id.txt_photo_day_title)
    TextView txtPhotoDayTitle;
    private Unbinder unbinder;
    @Nullable
    @BindView(R.id.view_pager)
    AutoScrollViewPager autoScrollViewPager;
    @BindView(R.id.lin_home_career_row)
    LinearLayout linHomeCareerRow;
    @BindView(R.id.recycler_view_recent)
    RecyclerView recyclerViewRecent;
    @Nullable
    @BindView(R.id.page_indicator)
    CirclePageIndicator pageIndicator;
    @Nullable
    @BindView(R.id.rel_view_pager)
    RelativeLayout relViewPager;
    @Nullable
    @BindView(R.id.recycler_view_latest)
    RecyclerView recyclerViewLatest;
    @Nullable
    @BindView(R.id.divider1)
    View divider1;

    @Nullable
    @BindView(R.id.txt_sel_home)
    TextView txtSelHome;
    @Nullable
    @BindView(R.id.rel_sel_home)
    RelativeLayout relSelHome;
    @Nullable
    @BindView(R.id.txt_sel_announcement)
    TextView txtSelAnnouncement;
    @Nullable
    @BindView(R.id.rel_sel_announcement)
    RelativeLayout relSelAnnouncement;
    @Nullable
    @BindView(R.id.txt_sel_career)
    TextView txtSelCareer;
    @Nullable
    @BindView(R.id.rel_sel_career)
    RelativeLayout relSelCareer;
    @Nullable
    @BindView(R.id.lin_home_selectors)
    LinearLayout linHomeSelectors;
    @Nullable
    @BindView(R.id.img_drop_1)
    ImageView imgDrop1;
    @Nullable
    @BindView(R.id.img_drop_2)
    ImageView imgDrop2;
    @Nullable
    @BindView(R.id.img_drop_3)
    ImageView imgDrop3;
    @Nullable
    @BindView(R.id.lin_home_news_row)
    LinearLayout linHomeNewsRow;
    @Nullable
    @BindView(R.id.lin_home_announcement_row)
    LinearLayout linHomeAnnouncementRow;
    private LatestUpdatesAdapter latestUpdatesAdapter;
    private StaggeredGridLayoutManager gridLayoutManager;
    private Activity activity;
    private NotificationTextView txtCount;
    private Utils utils = new Utils();
    private Home home;
    private CareerOpportunities careerOpportunities;
    private Advertisements advertisements;
    private LoadImage loadImage;
    private DataFetchService dataFetchService;
    private ArrayList<String> sliderImageList = new ArrayList<>();
    /**
     * Tab index: 0 is news, 1 is announcements, 2 is careers. The selector taps set it and the
     * read-more tap reads it. Only these three values are ever assigned.
     */
    private int selectedTab = 0;
    /**
     * Bar colors indexed by row position 0 to 2. Every row builder is called only with positions
     * below 3, so the index stays in range.
     */
    private int[] colorResId = {R.color.colorPrimary, R.color.roman_theme, R.color.asparagus_green_theme};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View view = inflater.inflate(R.layout.fragment_home, container, false);
        activity = getActivity();
        // Fields outlive the view, so a view recreated from the back stack would otherwise keep
        // the previously selected tab index.
        selectedTab = 0;
        activity.setTitle(activity.getResources().getString(R.string.tata_world));
        // Views must be bound before the request chain starts, because the callbacks write into
        // them. The unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        dataFetchService = new DataFetchService(activity);
        loadImage = new LoadImage(activity);
        // First link of the request chain. Its callbacks trigger getHomeAPI, and that one triggers
        // getLatestUpdatesAPI.
        getCareerOpportunitiesAPI();
        // Without this the framework never calls onCreateOptionsMenu, and the notification and
        // search actions never appear.
        setHasOptionsMenu(true);
        return view;
    }

    private void setAutoScrollViewPager(List<Home.GetHomeSectionDetailsResult.Banners>
                                                postGalleries) {

        // Fills the banner carousel and styles its dot indicator. The adapter is attached before
        // the indicator, which then reads its page count. Pages advance every 7000 ms.
        ImageDashboardAdapter imageDashboardAdapter = new ImageDashboardAdapter(activity,
                postGalleries);
        if (imageDashboardAdapter != null) {
            autoScrollViewPager.setAdapter(imageDashboardAdapter);
            autoScrollViewPager.setInterval(7000);
            autoScrollViewPager.startAutoScroll();
            pageIndicator.setViewPager(autoScrollViewPager);
        }
        // Sizes are given in dp and converted to pixels: at density 2.0 the radius is 10 px and
        // the stroke 2 px.
        final float density = getResources().getDisplayMetrics().density;
        pageIndicator.setRadius(5 * density);
        pageIndicator.setPageColor(Color.GRAY);
        pageIndicator.setFillColor(Color.WHITE);
        pageIndicator.setStrokeColor(Color.GRAY);
        pageIndicator.setStrokeWidth(1 * density);
    }

    /**
     * Second link of the chain. Both callbacks hide the dialog and then start getLatestUpdatesAPI,
     * so the last request runs even if this one fails.
     */
    private void getHomeAPI() {
        dataFetchService.showProgressDialog();
        dataFetchService.getHomeScreen(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                home = dataFetchService.getResponseObject(response, Home.class);
                // getView() is null if the view was destroyed before the response arrived. The UI
                // update is then skipped, but the chain still continues.
                if (home != null && getView() != null) {
                    // For this endpoint status "1" is the success code that fills the layout. Any
                    // other status only shows the message as a toast.
                    if (home.GetHome_section_detailsResult.status.equals("1")) {
                        utils.invalidLogin(activity, home.GetHome_section_detailsResult.Message);
                        setLayoutHome(home.GetHome_section_detailsResult);
                        // Banners may be absent and are checked. Photo is passed on without a
                        // check.
                        if (home.GetHome_section_detailsResult.Banners != null) {
                            setAutoScrollViewPager(home.GetHome_section_detailsResult.Banners);
                        }
                        setPhotoOfTheDay(home.GetHome_section_detailsResult.Photo);
                    } else {
                        Toast.makeText(activity, home.GetHome_section_detailsResult.Message, Toast.LENGTH_SHORT).show();
                    }
                }
                dataFetchService.hideProgressDialog();
                getLatestUpdatesAPI();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataFetchService.hideProgressDialog();
                getLatestUpdatesAPI();

            }
        });
    }

    /**
     * First link of the chain. It asks for three jobs, matching the three career rows
     * setLayoutCareer can build.
     */
    private void getCareerOpportunitiesAPI() {

        dataFetchService.showProgressDialog();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("count", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dataFetchService.getCareerOpportunities(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                careerOpportunities = dataFetchService.getResponseObject(response, CareerOpportunities.class);
                if (careerOpportunities != null) {
                    // Status "2" builds the career rows, and "1" and "0" show the message. Any
                    // other value matches no case and does nothing.
                    switch (careerOpportunities.GetCareerJobsResult.status) {
                        case "2":
                            setLayoutCareer(careerOpportunities.GetCareerJobsResult);
                            break;
                        case "1":
                            utils.invalidLogin(activity, careerOpportunities.GetCareerJobsResult.Message);
                            Toast.makeText(activity, careerOpportunities.GetCareerJobsResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        case "0":
                            Toast.makeText(activity, careerOpportunities.GetCareerJobsResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                dataFetchService.hideProgressDialog();
                // The chain continues after the dialog is hidden, so each request shows its own
                // dialog in turn.
                getHomeAPI();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                getHomeAPI();

            }
        }, jsonObject);
    }

    /**
     * Last link of the chain, and it starts no further request.
     */
    private void getLatestUpdatesAPI() {

        dataFetchService.showProgressDialog();

        dataFetchService.getLatestUpdates(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                advertisements = dataFetchService.getResponseObject(response, Advertisements.class);
                if (advertisements != null && getView() != null) {
                    // Here status "2" means success. Any other value goes to invalidLogin and a
                    // toast with the server's message.
                    if (advertisements.GetAdvertisementResult.status.equals("2")) {
                        setLayoutUpdates(advertisements.GetAdvertisementResult);
                    } else {
                        utils.invalidLogin(activity, advertisements.GetAdvertisementResult.Message);
                        Toast.makeText(activity, advertisements.GetAdvertisementResult.Message, Toast.LENGTH_SHORT).show();
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();

            }
        });
    }

    /**
     * The first text and image are the active tab: its text turns the primary color and its marker
     * shows. The other two go black and hidden, so their order does not matter.
     */
    private void setHomeSelectors(TextView txtSelected, TextView txtOther1, TextView txtOther2,
                                  ImageView imgSelected, ImageView imgOther1, ImageView imgOther2) {

        txtSelected.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        txtOther1.setTextColor(ContextCompat.getColor(activity, R.color.text_black));
        txtOther2.setTextColor(ContextCompat.getColor(activity, R.color.text_black));

        imgSelected.setVisibility(View.VISIBLE);
        imgOther1.setVisibility(View.GONE);
        imgOther2.setVisibility(View.GONE);
    }

    private void setPhotoOfTheDay(Home.GetHomeSectionDetailsResult.Photo photo) {

        // Loads the image from the photo's Employee_profile_pic value into imgPhotoDay. The photo
        // must be non-null.
        loadImage.getImage(imgPhotoDay, photo.Employee_profile_pic);
    }

    private void setLayoutHome(final Home.GetHomeSectionDetailsResult homeResult) {

        // Builds up to three rows per list. A shorter list gives fewer rows, and null entries are
        // skipped.
        for (int i = 0; i < 3; i++) {
            if (i < homeResult.TataNews.size() && homeResult.TataNews.get(i) != null) {
                generateNewsList(homeResult.TataNews.get(i), i);
            }
            if (i < homeResult.Articles.size() && homeResult.Articles.get(i) != null) {
                generateAnnouncementList(homeResult.Articles.get(i), i);
            }
        }

        // Photo, TataNews and Articles are read without null checks, so the home response must
        // carry all three.
        utils.setText(txtPhotoDayTitle, homeResult.Photo.Title);
        utils.setText(txtPhotoDayDesc, homeResult.Photo.Description);
    }

    private void setLayoutCareer(final CareerOpportunities.GetCareerJobsResult getCareerJobsResult) {

        // Up to three rows, as in setLayoutHome.
        for (int i = 0; i < 3; i++) {
            if (i < getCareerJobsResult.jobs.size() && getCareerJobsResult.jobs.get(i) != null) {
                generateCareerOpportunitiesList(getCareerJobsResult.jobs.get(i), i);
            }
        }
    }

    private void setLayoutUpdates(Advertisements.GetAdvertisementResult getAdvertisementResult) {
        // With no ads the grid is left untouched. Otherwise it gets a two-column vertical
        // staggered layout.
        if (getAdvertisementResult.ads != null) {
            gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerViewLatest.setLayoutManager(gridLayoutManager);
            latestUpdatesAdapter = new LatestUpdatesAdapter(activity, getAdvertisementResult.ads);
            recyclerViewLatest.setAdapter(latestUpdatesAdapter);
            // A null item animator turns off change animations for this grid.
            recyclerViewLatest.setItemAnimator(null);
        }
    }

    /**
     * Appends one news row to linHomeNewsRow. Rows are only ever added, so each setLayoutHome run
     * adds rows on top of earlier ones.
     */
    private void generateNewsList(final Home.GetHomeSectionDetailsResult.TataNews tataNews, int position) {
        // The parent is passed so the row gets that container's layout params, but it is attached
        // only below.
        View linearView = LayoutInflater.from(activity).inflate(R.layout.row_news, linHomeNewsRow, false);
        View view_vertical_bar = linearView.findViewById(R.id.view_vertical_bar);
        TextView txtHeadline = linearView.findViewById(R.id.txt_headline);
        TextView txtDate = linearView.findViewById(R.id.txt_date);

        txtHeadline.setText(tataNews.Title);
        txtDate.setText(tataNews.TataNewsDate);

        // position picks the bar color, so 0 gives colorPrimary and 1 gives roman_theme.
        view_vertical_bar.setBackgroundColor(ContextCompat.getColor(activity, colorResId[position]));

        // Tapping the row opens the item's ExitURL in WebViewActivity.
        linearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.setIntentWeb(activity, WebViewActivity.class, tataNews.ExitURL);
            }
        });
        // The row is built even when the container is missing but is added only if it exists.
        if (linHomeNewsRow != null) {
            linHomeNewsRow.addView(linearView);
        }
    }

    /**
     * Same as generateNewsList, but reuses the row_news layout for announcements, shows
     * DisplayDate and fills linHomeAnnouncementRow.
     */
    private void generateAnnouncementList(final Home.GetHomeSectionDetailsResult.Articles articles, int position) {
        View linearView = LayoutInflater.from(activity).inflate(R.layout.row_news,
                linHomeAnnouncementRow, false);
        View view_vertical_bar = linearView.findViewById(R.id.view_vertical_bar);
        TextView txtHeadline = linearView.findViewById(R.id.txt_headline);
        TextView txtDate = linearView.findViewById(R.id.txt_date);

        txtHeadline.setText(articles.Title);
        txtDate.setText(articles.DisplayDate);

        view_vertical_bar.setBackgroundColor(ContextCompat.getColor(activity, colorResId[position]));

        linearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.setIntentWeb(activity, WebViewActivity.class, articles.ExitURL);
            }
        });
        if (linHomeAnnouncementRow != null) {
            linHomeAnnouncementRow.addView(linearView);
        }
    }

    /**
     * Career variant: it uses row_career and shows the company in txt_desc_career in place of a
     * date.
     */
    private void generateCareerOpportunitiesList(final CareerOpportunities.GetCareerJobsResult.Jobs jobs, int position) {
        View linearView = LayoutInflater.from(activity).inflate(R.layout.row_career,
                linHomeCareerRow, false);
        View view_vertical_bar = linearView.findViewById(R.id.view_vertical_bar);
        TextView txtHeadline = linearView.findViewById(R.id.txt_headline);
        TextView txtCompany = linearView.findViewById(R.id.txt_desc_career);

        txtHeadline.setText(jobs.Title);
        txtCompany.setText(jobs.Company);

        view_vertical_bar.setBackgroundColor(ContextCompat.getColor(activity, colorResId[position]));

        linearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.setIntentWeb(activity, WebViewActivity.class, jobs.ExitURL);
            }
        });

        if (linHomeCareerRow != null) {
            linHomeCareerRow.addView(linearView);
        }
    }

    @Optional
    @OnClick({R.id.rel_sel_home, R.id.rel_sel_announcement, R.id.rel_sel_career,
            R.id.btn_read_more, R.id.img_photo_day})
    public void onViewClicked(View view) {
        Fragment fragment = null;
        FragmentTransaction fragmentTransaction;

        switch (view.getId()) {
            case R.id.btn_read_more:
                // selectedTab is only ever set to 0, 1 or 2, so one of these cases always picks a
                // fragment.
                switch (selectedTab) {
                    case 0:
                        fragment = new NewsFragment();
                        break;
                    case 1:
                        fragment = new AnnouncementFragment();
                        break;
                    case 2:
                        fragment = new CareerOpportunitiesFragment();
                        break;
                }
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, fragment);
                // The back-stack entry lets Back return to this home screen.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;

            case R.id.rel_sel_home:
                selectedTab = 0;
                // The selected tab's text and marker come first. The career case passes the other
                // two markers in a different order, which is harmless since both get hidden.
                setHomeSelectors(txtSelHome, txtSelAnnouncement, txtSelCareer, imgDrop1, imgDrop2, imgDrop3);
                linHomeNewsRow.setVisibility(View.VISIBLE);
                linHomeAnnouncementRow.setVisibility(View.GONE);
                linHomeCareerRow.setVisibility(View.GONE);
                break;

            case R.id.rel_sel_announcement:
                selectedTab = 1;
                setHomeSelectors(txtSelAnnouncement, txtSelHome, txtSelCareer, imgDrop2, imgDrop1, imgDrop3);
                linHomeNewsRow.setVisibility(View.GONE);
                linHomeAnnouncementRow.setVisibility(View.VISIBLE);
                linHomeCareerRow.setVisibility(View.GONE);
                break;

            case R.id.rel_sel_career:
                selectedTab = 2;
                setHomeSelectors(txtSelCareer, txtSelHome, txtSelAnnouncement, imgDrop3, imgDrop2, imgDrop1);
                linHomeNewsRow.setVisibility(View.GONE);
                linHomeAnnouncementRow.setVisibility(View.GONE);
                linHomeCareerRow.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_notification);
        // Both menu items use custom action views, so clicks are wired on those views rather than
        // through onOptionsItemSelected.
        RelativeLayout relativeLayout = (RelativeLayout) menuItem.getActionView();
        // Kept in a field so onResume can refresh the count later.
        txtCount = relativeLayout.findViewById(R.id.txt_notification_count);
        // The starting count comes from the stored user preferences.
        txtCount.setText(new UserPreferences(getActivity()).getNotificationCount());
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the notification screen with an empty bundle.
                utils.setIntent(activity, NotificationActivity.class, Bundle.EMPTY);
            }
        });

        MenuItem search = menu.findItem(R.id.action_search);
        RelativeLayout relativeSearch = (RelativeLayout) search.getActionView();
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.setIntent(activity, SearchActivity.class, Bundle.EMPTY);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // txtCount stays null until the menu has been created, so the first resume may skip the
        // refresh.
        if (txtCount != null) {
            txtCount.setCount();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the listeners and bound fields. Each onCreateView binds a fresh unbinder, so each
        // unbind is called only once.
        unbinder.unbind();
    }

    /**
     * Runs after onViewClicked(View) for the same photo tap. It replaces the content frame with
     * PostPhotoFragment and adds a back-stack entry.
     */
    @OnClick(R.id.img_photo_day)
    public void onViewClicked() {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, new PostPhotoFragment());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
