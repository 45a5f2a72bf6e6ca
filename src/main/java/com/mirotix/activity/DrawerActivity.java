/*
 * Hosts a navigation drawer whose menu is four side-by-side scrolling panels, A for the main menu
 * and B, C and D for nested sub-menus, all built in code from string arrays, and swaps fragments
 * into the content frame. onCreate chooses the first fragment from an optional intent extra,
 * stores its title in selectedText and builds panel A. Each row builder inflates the same row
 * layout and attaches one action: show a fragment, open a web page, start an activity, slide to
 * another panel, or log out. selectedText and prevTextView track the highlighted row, and
 * onBackPressed pops fragments and later moves the highlight to whatever is shown.
 */
package com.mirotix.activity;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.common.AppController;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.Logout;
import com.mirotix.fragment.AnnouncementFragment;
import com.mirotix.fragment.BargainCornerFragment;
import com.mirotix.fragment.BlogFragment;
import com.mirotix.fragment.BuzzStopFragment;
import com.mirotix.fragment.CareerOpportunitiesFragment;
import com.mirotix.fragment.ConfluenceFragment;
import com.mirotix.fragment.ContestFragment;
import com.mirotix.fragment.CreateAlbumFragment;
import com.mirotix.fragment.DiversityMattersFragment;
import com.mirotix.fragment.DuologueFragment;
import com.mirotix.fragment.HomeFragment;
import com.mirotix.fragment.NewsFragment;
import com.mirotix.fragment.NewsletterFragment;
import com.mirotix.fragment.PostPhotoFragment;
import com.mirotix.fragment.QuotientFragment;
import com.mirotix.fragment.ReviewFragment;
import com.mirotix.fragment.SearchColleaguesFragment;
import com.mirotix.fragment.SpecialOffersFragment;
import com.mirotix.fragment.SphereFragment;
import com.mirotix.fragment.TataChannelFragment;
import com.mirotix.fragment.WomenWorkFragment;
import com.mirotix.fragment.YoungFragment;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawerActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lin_drawer_a)
    LinearLayout linDrawerA;
    @BindView(R.id.lin_drawer_b)
    LinearLayout linDrawerB;
    @BindView(R.id.lin_drawer_c)
    LinearLayout linDrawerC;
    @BindView(R.id.lin_drawer_d)
    LinearLayout linDrawerD;
    @BindView(R.id.img_profile_drawer)
    CircleImageView imgProfileDrawer;
    @BindView(R.id.txt_drawer_name)
    TextView txtDrawerName;
    @BindView(R.id.txt_drawer_email)
    TextView txtDrawerEmail;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.scroll_drawer_a)
    ScrollView scrollDrawerA;
    @BindView(R.id.scroll_drawer_b)
    ScrollView scrollDrawerB;
    @BindView(R.id.scroll_drawer_c)
    ScrollView scrollDrawerC;
    @BindView(R.id.scroll_drawer_d)
    ScrollView scrollDrawerD;

    /**
     * Last parsed logout response; assigned only inside the network success callback.
     */
    private Logout logout;

    /**
     * Slide direction codes for generateDrawerSlide: the first letter is the panel being left and
     * the second the one brought in, so A_B moves forward from the main menu to panel B and B_A
     * goes back.
     */
    private final int A_B = 0;
    private final int B_A = 1;
    private final int B_C = 2;
    private final int C_B = 3;
    private final int C_D = 4;
    private final int D_C = 5;

    /**
     * Title of the row to highlight; generateDrawerRows compares every new row's title to it, so
     * it must be set before any panel is built.
     */
    private String selectedText;
    private UserPreferences userPreferences;
    /**
     * Title view of the highlighted row; its color is reset to black when another row takes the
     * highlight.
     */
    private TextView prevTextView;
    private Utils utils = new Utils();
    /**
     * Icon id 0 tells generateDrawerRows to hide the icon view.
     */
    private int noIcon = 0;

    private ActionBarDrawerToggle drawerToggle;
    private DataFetchService dataFetchService;
    /**
     * Key of the fragment shown first; replaced by the KEY_DRAWER_FRAGMENT extra when that extra
     * is non-empty.
     */
    private String startFragment = "Home";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        // Binding must come before any use of the annotated fields below, or they are still null.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called
        // with the bound toolbar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        userPreferences = new UserPreferences(this);
        dataFetchService = new DataFetchService(this);

        // The toggle ties the drawer to the toolbar's menu icon; its opened callback also hides
        // the soft keyboard so it doesn't cover the drawer.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                utils.hideSoftKeyboard(DrawerActivity.this);
                // The image is reloaded only when the flag was set elsewhere and the flag is then
                // cleared, so each profile change costs one load rather than one per opening.
                if (userPreferences.getProfileImageChanged()) {
                    new LoadImage(DrawerActivity.this).getImage(imgProfileDrawer, userPreferences.getProfileImage());
                    userPreferences.setProfileImageChanged(false);
                }
                super.onDrawerOpened(drawerView);
            }
        };
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.setDrawerIndicatorEnabled(true);
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        drawerToggle.syncState();

        txtDrawerName.setText(userPreferences.getUserName());
        txtDrawerEmail.setText(userPreferences.getUserEmail());
        new LoadImage(this).getImage(imgProfileDrawer, userPreferences.getProfileImage());

        // Callers may pass either a menu title or a compact key, so most cases below accept two
        // spellings; any unrecognized value falls to the default case and shows Home.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("KEY_DRAWER_FRAGMENT"))) {
            startFragment = getIntent().getStringExtra("KEY_DRAWER_FRAGMENT");
        }
        // This first transaction is not added to the back stack, so its fragment is the bottom
        // that back navigation returns to.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (startFragment) {
            case "Home":
                fragmentTransaction.replace(R.id.content_frame, new HomeFragment());
                selectedText = getResources().getString(R.string.home);
                break;
            case "News":
                fragmentTransaction.replace(R.id.content_frame, new NewsFragment());
                selectedText = getResources().getString(R.string.news);
                break;
            case "Announcement":
                fragmentTransaction.replace(R.id.content_frame, new AnnouncementFragment());
                selectedText = getResources().getString(R.string.announcement);
                break;
            case "Career Opportunities":
            case "CareerOpportunities":
                fragmentTransaction.replace(R.id.content_frame, new CareerOpportunitiesFragment());
                selectedText = getResources().getString(R.string.career_opportunities);
                break;
            case "Special Offers":
            case "SpecialOffers":
                fragmentTransaction.replace(R.id.content_frame, new SpecialOffersFragment());
                selectedText = getResources().getString(R.string.special_offers);
                break;
            case "Tata Channel":
            case "TataChannel":
                fragmentTransaction.replace(R.id.content_frame, new TataChannelFragment());
                selectedText = getResources().getString(R.string.tata_channel);
                break;
            case "Tata Duologue":
            case " Duologue":
                fragmentTransaction.replace(R.id.content_frame, new DuologueFragment());
                selectedText = getResources().getString(R.string.duologue);
                break;
            case "Tata Quotient":
            case " Quotient":
                fragmentTransaction.replace(R.id.content_frame, new QuotientFragment());
                selectedText = getResources().getString(R.string.quotient);
                break;
            case "Tata Women@Work":
            case "WomenWork":
                fragmentTransaction.replace(R.id.content_frame, new WomenWorkFragment());
                selectedText = getResources().getString(R.string.women_work);
                break;
            case "Tata Young Expressions":
            case "YoungExpressions":
                fragmentTransaction.replace(R.id.content_frame, new YoungFragment());
                selectedText = getResources().getString(R.string.young_expressions);
                break;
            case "Contests":
            case "Contest":
                fragmentTransaction.replace(R.id.content_frame, new ContestFragment());
                selectedText = getResources().getString(R.string.contests);
                break;
            case "Tata Sphere":
            case "Sphere":
                fragmentTransaction.replace(R.id.content_frame, new SphereFragment());
                selectedText = getResources().getString(R.string.sphere);
                break;
            case "Tata Review":
            case "Review":
                fragmentTransaction.replace(R.id.content_frame, new ReviewFragment());
                selectedText = getResources().getString(R.string.review);
                break;
            case "Diversity Matters":
            case "DiversityMatters":
                fragmentTransaction.replace(R.id.content_frame, new DiversityMattersFragment());
                selectedText = getResources().getString(R.string.diversity_matters);
                break;
            case "Weekly":
            case "Newsletter":
                fragmentTransaction.replace(R.id.content_frame, new NewsletterFragment());
                selectedText = getResources().getString(R.string.newsletter);
                break;
            case "Blogs":
            case "Blog":
                fragmentTransaction.replace(R.id.content_frame, new BlogFragment());
                selectedText = getResources().getString(R.string.blog);
                break;
            case "Create an Album":
            case "CreateAlbum":
                fragmentTransaction.replace(R.id.content_frame, new CreateAlbumFragment());
                selectedText = getResources().getString(R.string.create_album);
                break;
            case "Post a Photo":
            case "PhotoOfTheDay":
                fragmentTransaction.replace(R.id.content_frame, new PostPhotoFragment());
                selectedText = getResources().getString(R.string.photo_of_the_day);
                break;
            case "Search Colleagues Form":
            case "SearchColleagues":
                fragmentTransaction.replace(R.id.content_frame, new SearchColleaguesFragment());
                selectedText = getResources().getString(R.string.search_colleagues);
                break;
            case "Buzz Stop":
            case "BuzzStop":
                fragmentTransaction.replace(R.id.content_frame, new BuzzStopFragment());
                selectedText = getResources().getString(R.string.buzz);
                break;
            case "Bargain Corner":
                fragmentTransaction.replace(R.id.content_frame, new BargainCornerFragment());
                selectedText = getResources().getString(R.string.bargain_corner);
                break;
            default:
                fragmentTransaction.replace(R.id.content_frame, new HomeFragment());
                selectedText = getResources().getString(R.string.home);
                break;
        }
        // drawerMain runs after selectedText is set so that the panel A row whose title matches is
        // built already highlighted.
        drawerMain();
        fragmentTransaction.commit();
        // When the start fragment's row lives in a sub-panel, no row of panel A matched and
        // prevTextView is still null; the first row of panel A is then stored so the next
        // selection has a view to reset.
        if (prevTextView == null) {
            prevTextView = (TextView) linDrawerA.getChildAt(0).findViewById(R.id.txt_drawer_title);
        }
    }

    /**
     * Builds panel A once. The function numbers passed to slide rows select which sub-panel
     * builder they call, and the order of calls fixes the child indices setDrawerTitle relies on,
     * for example 0 for Home and 10 for career opportunities.
     */
    private void drawerMain() {
        // The array must hold at least 13 titles; a shorter one throws
        // ArrayIndexOutOfBoundsException while the drawer is built.
        String[] title = getResources().getStringArray(R.array.title_drawer_main);
        generateDrawerFragment(linDrawerA, title[0], R.drawable.home, new HomeFragment());
        generateDrawerSlide(linDrawerA, title[1], R.drawable.information, A_B, 1);
        generateDrawerFragment(linDrawerA, title[2], R.drawable.tata_channel, new TataChannelFragment());
        generateDrawerFragment(linDrawerA, title[3], R.drawable.confluence, new ConfluenceFragment());
        generateDrawerSlide(linDrawerA, title[4], R.drawable.initiatives_contests, A_B, 2);
        generateDrawerSlide(linDrawerA, title[5], R.drawable.shopping, A_B, 3);
        generateDrawerSlide(linDrawerA, title[6], R.drawable.publication, A_B, 4);
        generateDrawerFragment(linDrawerA, title[7], R.drawable.newsletter, new NewsletterFragment());
        generateDrawerSlide(linDrawerA, title[8], R.drawable.my_space, A_B, 5);
        generateDrawerFragment(linDrawerA, title[9], R.drawable.search_colleagues, new SearchColleaguesFragment());
        generateDrawerFragment(linDrawerA, title[10], R.drawable.career, new CareerOpportunitiesFragment());
        // Function numbers are keys into the switch in generateDrawerSlide, not positions; 11
        // selects drawerSettings.
        generateDrawerSlide(linDrawerA, title[11], R.drawable.settings, A_B, 11);
        // The last row logs out instead of navigating.
        generateDrawerNone(linDrawerA, title[12], R.drawable.logout_grey);
    }

    /**
     * Each sub-panel builder first clears its container, so a panel shows only the menu most
     * recently opened into it. Row 0 of every sub-panel is a back row with function 0 that slides
     * to the parent panel.
     */
    private void drawerInformation() {
        linDrawerB.removeAllViews();
        String[] title = getResources().getStringArray(R.array.title_drawer_info);
        generateDrawerSlide(linDrawerB, title[0], R.drawable.arrow_back, B_A, 0);
        generateDrawerFragment(linDrawerB, title[1], noIcon, new NewsFragment());
        // These two rows open third-level menus in panel C: function 6 builds the resource centre
        // and 7 the websites list.
        generateDrawerSlide(linDrawerB, title[2], noIcon, B_C, 6);
        generateDrawerSlide(linDrawerB, title[3], noIcon, B_C, 7);
        generateDrawerFragment(linDrawerB, title[4], noIcon, new AnnouncementFragment());
        // URL rows hand their address and WebViewActivity to utils.setIntentWeb instead of
        // replacing the content fragment.
        generateDrawerUrl(linDrawerB, title[5], noIcon, "https://www.portal.example/article/inside/Code-of-Conduct-2015");
    }

    private void drawerInitiativesContests() {
        linDrawerB.removeAllViews();
        String[] title = getResources().getStringArray(R.array.menu_initiatives_contents);
        generateDrawerSlide(linDrawerB, title[0], R.drawable.arrow_back, B_A, 0);
        // Functions 8 and 9 fill panel C with the initiatives and branded initiatives menus.
        generateDrawerSlide(linDrawerB, title[1], noIcon, B_C, 8);
        generateDrawerSlide(linDrawerB, title[2], noIcon, B_C, 9);
        generateDrawerFragment(linDrawerB, title[3], noIcon, new ContestFragment());
    }

    private void drawerShoppingServices() {
        linDrawerB.removeAllViews();
        String[] title = getResources().getStringArray(R.array.menu_shopping_services);
        generateDrawerSlide(linDrawerB, title[0], R.drawable.arrow_back, B_A, 0);
        generateDrawerFragment(linDrawerB, title[1], noIcon, new SpecialOffersFragment());
        generateDrawerUrl(linDrawerB, title[2], noIcon, "http://www.fund.example/knowledge/suppandi");
        generateDrawerFragment(linDrawerB, title[3], noIcon, new BargainCornerFragment());
    }

    private void drawerPublications() {
        linDrawerB.removeAllViews();
        String[] title = getResources().getStringArray(R.array.menu_publications);
        generateDrawerSlide(linDrawerB, title[0], R.drawable.arrow_back, B_A, 0);
        generateDrawerFragment(linDrawerB, title[1], noIcon, new SphereFragment());
        generateDrawerFragment(linDrawerB, title[2], noIcon, new ReviewFragment());
        generateDrawerUrl(linDrawerB, title[3], noIcon, "http://www.europe.group.example/perspective/index.html");
        generateDrawerFragment(linDrawerB, title[4], noIcon, new DiversityMattersFragment());
    }

    private void drawerMySpace() {
        linDrawerB.removeAllViews();
        String[] title = getResources().getStringArray(R.array.menu_my_space);
        generateDrawerSlide(linDrawerB, title[0], R.drawable.arrow_back, B_A, 0);
        generateDrawerFragment(linDrawerB, title[1], noIcon, new BlogFragment());
        generateDrawerFragment(linDrawerB, title[2], noIcon, new BuzzStopFragment());
        // Function 10 fills panel C with the photography menu.
        generateDrawerSlide(linDrawerB, title[3], 0, B_C, 10);
    }

    private void drawerSettings() {
        linDrawerB.removeAllViews();
        String[] title = getResources().getStringArray(R.array.menu_settings);
        generateDrawerSlide(linDrawerB, title[0], R.drawable.arrow_back, B_A, 0);
        // Settings rows start separate activities rather than swapping fragments.
        generateDrawerActivity(linDrawerB, title[1], noIcon, NotificationPreferencesActivity.class);
        generateDrawerActivity(linDrawerB, title[2], noIcon, ChangePasswordActivity.class);
        generateDrawerActivity(linDrawerB, title[3], noIcon, PrivacyPolicyActivity.class);
        generateDrawerActivity(linDrawerB, title[4], noIcon, HelpActivity.class);
    }

    private void drawerResourceCenter() {
        // Panel C is shared by every third-level menu, so opening one replaces whichever was built
        // before.
        linDrawerC.removeAllViews();
        String[] title = getResources().getStringArray(R.array.menu_resource_centre);
        generateDrawerSlide(linDrawerC, title[0], R.drawable.arrow_back, C_B, 0);
        generateDrawerUrl(linDrawerC, title[1], noIcon, "https://www.portal.example/article/inside/Mission-and-Values");
        generateDrawerUrl(linDrawerC, title[2], noIcon, "https://www.portal.example/article/inside/Presentation");
    }

    private void drawerWebsites() {
        linDrawerC.removeAllViews();
        String[] title = getResources().getStringArray(R.array.menu_websites);
        generateDrawerSlide(linDrawerC, title[0], R.drawable.arrow_back, C_B, 0);
        generateDrawerUrl(linDrawerC, title[1], noIcon, "http://www.group.example/aboutus/sub_index/Heritage");
        generateDrawerUrl(linDrawerC, title[2], noIcon, "http://www.africa-group.example/");
        generateDrawerUrl(linDrawerC, title[3], noIcon, "http://www.china-group.example/");
        generateDrawerUrl(linDrawerC, title[4], noIcon, "http://www.northamerica.group.example/");
        generateDrawerUrl(linDrawerC, title[5], noIcon, "http://europe.group.example/");
    }

    private void drawerInitiatives() {
        linDrawerC.removeAllViews();
        String[] title = getResources().getStringArray(R.array.menu_initiatives);
        generateDrawerSlide(linDrawerC, title[0], R.drawable.arrow_back, C_B, 0);
        // The only row that reaches panel D, through function 12 and a C_D slide.
        generateDrawerSlide(linDrawerC, title[1], noIcon, C_D, 12);
        generateDrawerFragment(linDrawerC, title[2], noIcon, new QuotientFragment());
        generateDrawerFragment(linDrawerC, title[3], noIcon, new WomenWorkFragment());
        generateDrawerFragment(linDrawerC, title[4], noIcon, new YoungFragment());
    }

    private void drawerBrandedInitiatives() {
        linDrawerC.removeAllViews();
        String[] title = getResources().getStringArray(R.array.menu_branded_initiatives);
        generateDrawerSlide(linDrawerC, title[0], R.drawable.arrow_back, C_B, 0);
        generateDrawerUrl(linDrawerC, title[1], noIcon, "http://buildingindia.example/New-Site/index.php");
        generateDrawerUrl(linDrawerC, title[2], noIcon, "http://www.crucible.example/");
        generateDrawerUrl(linDrawerC, title[3], noIcon, "https://www.portal.example/initiatives/inside/Open");
        generateDrawerUrl(linDrawerC, title[4], noIcon, "http://www.sechallenge.example/");
        generateDrawerUrl(linDrawerC, title[5], noIcon, "http://www.social-in.example/");
    }

    private void drawerPhotography() {
        linDrawerC.removeAllViews();
        String[] title = getResources().getStringArray(R.array.menu_photography);
        generateDrawerSlide(linDrawerC, title[0], R.drawable.arrow_back, C_B, 0);
        generateDrawerFragment(linDrawerC, title[1], noIcon, new CreateAlbumFragment());
        generateDrawerFragment(linDrawerC, title[2], noIcon, new PostPhotoFragment());
    }

    private void drawerDuologue() {
        // Panel D holds only this menu, and its back row uses D_C to return to the initiatives
        // panel in C.
        linDrawerD.removeAllViews();
        String[] title = getResources().getStringArray(R.array.menu_duologue);
        generateDrawerSlide(linDrawerD, title[0], R.drawable.arrow_back, D_C, 0);
        generateDrawerFragment(linDrawerD, title[1], noIcon, new DuologueFragment());
        generateDrawerUrl(linDrawerD, title[2], noIcon, "https://www.portal.example/initiatives/Index/Duologuex");
    }

    /**
     * Creates a row that shows the given fragment. The fragment instance is created when the panel
     * is built and reused on every click; rebuilding the panel creates a new instance.
     */
    private void generateDrawerFragment(LinearLayout linearLayout, String title, int iconId, Fragment fragment) {
        // Inflating with attachToRoot false lets the row take the container's layout params while
        // it is added explicitly at the end.
        View linearView = LayoutInflater.from(this).inflate(R.layout.row_drawer, linearLayout, false);
        generateDrawerRows(linearView, title, iconId, false, false);
        TextView txtTitle = linearView.findViewById(R.id.txt_drawer_title);
        linearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the row of the fragment already on screen only closes the drawer;
                // otherwise requests are cancelled through AppController, the fragment replaces
                // the content and the highlight moves to this row.
                if (!fragment.isVisible()) {
                    AppController.getInstance().cancelAllRequests();
                    // prevTextView is non-null here because onCreate falls back to the first row
                    // of panel A when nothing matched.
                    prevTextView.setTextColor(ContextCompat.getColor(DrawerActivity.this, R.color.text_black));
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, fragment);
                    // Unlike the start fragment, drawer selections go on the back stack, so
                    // onBackPressed can step back through them.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                    // Recording the title keeps the highlight when this panel is rebuilt later,
                    // because generateDrawerRows matches on selectedText.
                    selectedText = txtTitle.getText().toString();
                    txtTitle.setTextColor(ContextCompat.getColor(DrawerActivity.this, R.color.colorPrimary));
                    prevTextView = txtTitle;
                }
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        linearLayout.addView(linearView);
    }

    private void generateDrawerUrl(LinearLayout linearLayout, String title, int iconId, final String url) {
        View linearView = LayoutInflater.from(this).inflate(R.layout.row_drawer, linearLayout, false);
        generateDrawerRows(linearView, title, iconId, false, false);
        linearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.setIntentWeb(DrawerActivity.this, WebViewActivity.class, url);
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
        linearLayout.addView(linearView);
    }

    /**
     * Creates a row that moves between panels. type chooses the slide direction and shows the
     * forward arrow for A_B, B_C and C_D; function chooses which panel to rebuild, with 0 marking
     * a back row that rebuilds nothing and is drawn bold in the primary color.
     */
    private void generateDrawerSlide(LinearLayout linearLayout, String title, int iconId, final int type, final int function) {
        View linearView = LayoutInflater.from(this).inflate(R.layout.row_drawer, linearLayout, false);
        boolean arrow = type == A_B || type == B_C || type == C_D;
        final boolean fn = function == 0;
        generateDrawerRows(linearView, title, iconId, arrow, fn);
        linearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each panel is one drawer width wide, so moving by that distance takes a panel
                // fully out of or into view.
                float distance = getResources().getDimensionPixelSize(R.dimen.width_drawer);
                // The target panel is rebuilt before the animation starts so its rows are already
                // in place as it slides in; function 0 matches no case and leaves every panel as
                // it is.
                switch (function) {
                    case 1:
                        drawerInformation();
                        break;
                    case 2:
                        drawerInitiativesContests();
                        break;
                    case 3:
                        drawerShoppingServices();
                        break;
                    case 4:
                        drawerPublications();
                        break;
                    case 5:
                        drawerMySpace();
                        break;
                    case 6:
                        drawerResourceCenter();
                        break;
                    case 7:
                        drawerWebsites();
                        break;
                    case 8:
                        drawerInitiatives();
                        break;
                    case 9:
                        drawerBrandedInitiatives();
                        break;
                    case 10:
                        drawerPhotography();
                        break;
                    case 11:
                        drawerSettings();
                        break;
                    case 12:
                        drawerDuologue();
                        break;
                }

                switch (type) {
                    // Forward slide: the current panel animates one width to the left while the
                    // next is placed one width to the right and its translation animates to 0.
                    // With a 300 px drawer, A ends at translation -300 and B starts at x 300 and
                    // slides back to its resting place.
                    case A_B:
                        scrollDrawerA.animate().translationX(-distance);
                        scrollDrawerB.setX(distance);
                        scrollDrawerB.animate().translationX(0);
                        break;
                    // Back slides mirror the forward ones: the current panel leaves to the right
                    // and the parent is placed one width to the left before sliding back in.
                    case B_A:
                        scrollDrawerB.animate().translationX(distance);
                        scrollDrawerA.setX(-distance);
                        scrollDrawerA.animate().translationX(0);
                        break;
                    case B_C:
                        scrollDrawerB.animate().translationX(-distance);
                        scrollDrawerC.setX(distance);
                        scrollDrawerC.animate().translationX(0);
                        break;
                    case C_B:
                        scrollDrawerC.animate().translationX(distance);
                        scrollDrawerB.setX(-distance);
                        scrollDrawerB.animate().translationX(0);
                        break;
                    case C_D:
                        scrollDrawerC.animate().translationX(-distance);
                        scrollDrawerD.setX(distance);
                        scrollDrawerD.animate().translationX(0);
                        break;
                    case D_C:
                        scrollDrawerD.animate().translationX(distance);
                        scrollDrawerC.setX(-distance);
                        scrollDrawerC.animate().translationX(0);
                        break;
                }
            }
        });
        linearLayout.addView(linearView);
    }

    /**
     * Creates a row that starts mClass through utils.setIntent; only HelpActivity gets
     * KEY_HELP_SCREEN_REDIRECT set to true in its bundle, the others get an empty one.
     */
    private void generateDrawerActivity(LinearLayout linearLayout, String title, int iconId, final Class mClass) {
        View linearView = LayoutInflater.from(this).inflate(R.layout.row_drawer, linearLayout, false);
        generateDrawerRows(linearView, title, iconId, false, false);
        linearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                if (mClass == HelpActivity.class) {
                    bundle.putBoolean("KEY_HELP_SCREEN_REDIRECT", true);
                }
                utils.setIntent(DrawerActivity.this, mClass, bundle);
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
        linearLayout.addView(linearView);
    }

    /**
     * Creates the logout row; the drawer closes before the confirmation dialog appears.
     */
    private void generateDrawerNone(LinearLayout linearLayout, String title, int iconId) {
        View linearView = LayoutInflater.from(this).inflate(R.layout.row_drawer, linearLayout, false);
        generateDrawerRows(linearView, title, iconId, false, false);
        linearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(GravityCompat.START);
                logout();
            }
        });
        linearLayout.addView(linearView);
    }

    /**
     * Fills one inflated row with its title, icon, arrow and highlight.
     */
    private void generateDrawerRows(View linearView, String title, int iconId, boolean arrow, boolean function) {
        TextView txtTitle = linearView.findViewById(R.id.txt_drawer_title);
        ImageView imgIcon = linearView.findViewById(R.id.img_drawer_icon);
        ImageView imgArrow = linearView.findViewById(R.id.img_drawer_arrow);

        // A row whose title equals selectedText is drawn in the primary color and becomes
        // prevTextView, so building a panel restores the highlight; if several rows share that
        // title, the last one built is stored.
        if (selectedText.equals(title)) {
            txtTitle.setTextColor(ContextCompat.getColor(DrawerActivity.this, R.color.colorPrimary));
            prevTextView = txtTitle;
        } else {
            txtTitle.setTextColor(ContextCompat.getColor(DrawerActivity.this, R.color.text_black));
        }

        // Icon id 0 collapses the icon with GONE, so the title moves left instead of leaving an
        // empty slot.
        if (iconId == 0) {
            imgIcon.setVisibility(View.GONE);
        } else {
            imgIcon.setImageResource(iconId);
        }

        txtTitle.setText(title);
        imgArrow.setVisibility(arrow ? View.VISIBLE : View.GONE);

        // Back rows are styled last, so their bold primary-colored text overrides the black set
        // above.
        if (function) {
            txtTitle.setTypeface(null, Typeface.BOLD);
            txtTitle.setTextColor(ContextCompat.getColor(DrawerActivity.this, R.color.colorPrimary));
        }
    }

    private void drawerReset() {
        float distance = getResources().getDimensionPixelSize(R.dimen.width_drawer);
        scrollDrawerA.setX(0);
        scrollDrawerB.setX(distance);
        scrollDrawerC.setX(distance);
    }

    /**
     * Bound through ButterKnife to the header's edit icon; the drawer closes before the profile
     * editor starts.
     */
    @OnClick(R.id.img_edit_profile)
    public void onEditProfile() {
        drawerLayout.closeDrawer(GravityCompat.START);
        utils.setIntent(this, EditProfileActivity.class, Bundle.EMPTY);
    }

    /**
     * Bound to the floating button; closes the drawer and opens FeedbackActivity with an empty
     * bundle.
     */
    @OnClick(R.id.fab)
    public void onViewClicked() {
        drawerLayout.closeDrawer(GravityCompat.START);
        utils.setIntent(this, FeedbackActivity.class, Bundle.EMPTY);
    }

    @Override
    public void onBackPressed() {
        // When the activity was opened for a given fragment, back leaves the activity at once
        // instead of walking the fragment back stack.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("KEY_DRAWER_FRAGMENT"))) {
            finish();
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // On the home fragment back asks for confirmation; Yes goes to FinishActivity through
        // setIntentClearFinish and No only closes the dialog.
        if (fragment instanceof HomeFragment) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.msg_exit_title));
            builder.setMessage(getResources().getString(R.string.msg_exit_message));
            builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    utils.setIntentClearFinish(DrawerActivity.this, FinishActivity.class, Bundle.EMPTY);
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        } else {
            // popBackStack runs asynchronously, so the fragment in the frame can't be read yet;
            // setDrawerTitle runs 1000 ms later on the main thread and highlights the row of
            // whatever fragment is shown then.
            getSupportFragmentManager().popBackStack();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setDrawerTitle();
                }
            }, 1000);
        }
    }

    /**
     * Moves the highlight to the row of the fragment now in the content frame. Main-menu fragments
     * are looked up by their child index in panel A; for sub-menu fragments the owning panel is
     * rebuilt first and the index follows that builder's call order, e.g. ReviewFragment is row 2
     * of drawerPublications. A fragment not listed, such as BargainCornerFragment, ends with no
     * row highlighted.
     */
    private void setDrawerTitle() {
        // The old highlight is cleared first, so if no branch below matches, no row stays colored.
        prevTextView.setTextColor(ContextCompat.getColor(DrawerActivity.this, R.color.text_black));
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment instanceof HomeFragment) {
            selectedText = getResources().getString(R.string.home);
            setNextTextView(linDrawerA.getChildAt(0));
        } else if (fragment instanceof TataChannelFragment) {
            selectedText = getResources().getString(R.string.tata_channel);
            setNextTextView(linDrawerA.getChildAt(2));
        } else if (fragment instanceof ConfluenceFragment) {
            selectedText = getResources().getString(R.string.confluence);
            setNextTextView(linDrawerA.getChildAt(3));
        } else if (fragment instanceof NewsletterFragment) {
            selectedText = getResources().getString(R.string.newsletter);
            setNextTextView(linDrawerA.getChildAt(7));
        } else if (fragment instanceof SearchColleaguesFragment) {
            selectedText = getResources().getString(R.string.search_colleagues);
            setNextTextView(linDrawerA.getChildAt(9));
        } else if (fragment instanceof CareerOpportunitiesFragment) {
            selectedText = getResources().getString(R.string.career_opportunities);
            setNextTextView(linDrawerA.getChildAt(10));
        } else if (fragment instanceof NewsFragment) {
            selectedText = getResources().getString(R.string.news);
            // Rebuilding also highlights the matching row through generateDrawerRows, but the
            // panel is not slid into view here.
            drawerInformation();
            setNextTextView(linDrawerB.getChildAt(1));
        } else if (fragment instanceof AnnouncementFragment) {
            selectedText = getResources().getString(R.string.announcement);
            drawerInformation();
            setNextTextView(linDrawerB.getChildAt(4));
        } else if (fragment instanceof ContestFragment) {
            selectedText = getResources().getString(R.string.contests);
            drawerInitiativesContests();
            setNextTextView(linDrawerB.getChildAt(3));
        } else if (fragment instanceof DuologueFragment) {
            selectedText = getResources().getString(R.string.duologue);
            drawerDuologue();
            setNextTextView(linDrawerD.getChildAt(1));
        } else if (fragment instanceof QuotientFragment) {
            selectedText = getResources().getString(R.string.quotient);
            drawerInitiatives();
            setNextTextView(linDrawerC.getChildAt(2));
        } else if (fragment instanceof WomenWorkFragment) {
            selectedText = getResources().getString(R.string.women_work);
            drawerInitiatives();
            setNextTextView(linDrawerC.getChildAt(3));
        } else if (fragment instanceof YoungFragment) {
            selectedText = getResources().getString(R.string.young_expressions);
            drawerInitiatives();
            setNextTextView(linDrawerC.getChildAt(4));
        } else if (fragment instanceof SpecialOffersFragment) {
            selectedText = getResources().getString(R.string.special_offers);
            drawerShoppingServices();
            setNextTextView(linDrawerB.getChildAt(1));
        } else if (fragment instanceof SphereFragment) {
            selectedText = getResources().getString(R.string.sphere);
            drawerPublications();
            setNextTextView(linDrawerB.getChildAt(1));
        } else if (fragment instanceof ReviewFragment) {
            selectedText = getResources().getString(R.string.review);
            drawerPublications();
            setNextTextView(linDrawerB.getChildAt(2));
        } else if (fragment instanceof DiversityMattersFragment) {
            selectedText = getResources().getString(R.string.diversity_matters);
            drawerPublications();
            setNextTextView(linDrawerB.getChildAt(4));
        } else if (fragment instanceof BlogFragment) {
            selectedText = getResources().getString(R.string.blog);
            drawerMySpace();
            setNextTextView(linDrawerB.getChildAt(1));
        } else if (fragment instanceof BuzzStopFragment) {
            selectedText = getResources().getString(R.string.buzz);
            drawerMySpace();
            setNextTextView(linDrawerB.getChildAt(2));
        } else if (fragment instanceof CreateAlbumFragment) {
            selectedText = getResources().getString(R.string.create_album);
            drawerPhotography();
            setNextTextView(linDrawerC.getChildAt(1));
        } else if (fragment instanceof PostPhotoFragment) {
            selectedText = getResources().getString(R.string.photo_of_the_day);
            drawerPhotography();
            setNextTextView(linDrawerC.getChildAt(2));
        }
    }

    /**
     * Colors the title view inside the given row and stores it as the view to reset on the next
     * change.
     */
    private void setNextTextView(View view) {
        prevTextView = view.findViewById(R.id.txt_drawer_title);
        prevTextView.setTextColor(ContextCompat.getColor(DrawerActivity.this, R.color.colorPrimary));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the user name each time the activity resumes, so a name stored while another
        // screen was on top is shown.
        if (txtDrawerName != null && userPreferences != null)
            txtDrawerName.setText(userPreferences.getUserName());
    }

    /**
     * Asks for confirmation, then posts the user id as EmployeeID through
     * dataFetchService.setLogout while a progress dialog is shown; the success and error callbacks
     * both hide that dialog.
     */
    private void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.msg_logout));
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dataFetchService.showProgressDialog();
                JSONObject jsonObject = new JSONObject();
                try {
                    // A JSONException is only printed and the request is still sent with the
                    // object as it stands.
                    jsonObject.put("EmployeeID", userPreferences.getUserId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dataFetchService.setLogout(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        logout = dataFetchService.getResponseObject(response, Logout.class);
                        // Status "2" is treated as success: stored preferences are cleared,
                        // setUserLoggedIn(1) is written through a fresh UserPreferences, and
                        // LoginActivity replaces this screen. Any other status shows the server's
                        // Message both in a popup and as a toast.
                        if (logout.LogoutResult.status.equals("2")) {
                            UserPreferences userPreferences = new UserPreferences(DrawerActivity.this);
                            userPreferences.clearUserPreference();
                            userPreferences.setUserLoggedIn(1);
                            utils.setIntentClearFinish(DrawerActivity.this, LoginActivity.class, Bundle.EMPTY);
                        } else {
                            utils.invalidLogin(DrawerActivity.this, logout.LogoutResult.Message);//Message popup
                            Toast.makeText(DrawerActivity.this, logout.LogoutResult.Message, Toast.LENGTH_SHORT).show();
                        }
                        dataFetchService.hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or parse failures only show a generic toast, and the user stays
                        // logged in.
                        error.printStackTrace();
                        dataFetchService.hideProgressDialog();
                        Toast.makeText(DrawerActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                    }
                }, jsonObject);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }
}
