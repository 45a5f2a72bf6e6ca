/*
 * Holds the program's shared constants: service endpoint URLs, web page links, request and
 * response key names, user-facing message texts, numeric type and state codes, timing values, date
 * patterns and local table names. No member runs any logic; every member is a public static final
 * field. Most API_ endpoints are built by appending a path to API_URL, which is set to URL_0, so
 * one change to API_URL moves all of those at once. Every field holds a literal or a constant
 * expression, so the Java compiler copies each value into the classes that read it. A changed
 * value therefore reaches a caller only when that caller is recompiled.
 */
package com.mirotix.common;

/**
 * Has only static members plus the implicit public no-argument constructor, so an instance would
 * carry no state of its own; readers use the fields as Constant.NAME.
 */
public class Constant {
    
    public static final String TAG = "MiroTix";
    public static final int COUNTRY_CODE_INDIA = 98;
    public static final int MSG_UPDATE_PROGRESS = 1001;
    /**
     * UPLOAD_IMAGE_COUNT and CONTEST_IMAGE_COUNT are plain counts of 10 and 20. Nothing in this
     * class ties them to a list or a limit, so check the code that reads them before changing
     * either.
     */
    public static final int UPLOAD_IMAGE_COUNT = 10;
    public static final int CONTEST_IMAGE_COUNT= 20;
    /**
     * URL_BASE and URL_BASE_1 hold the same text but are separate literals, so editing one leaves
     * the other unchanged. The page links further down are built from URL_BASE only.
     */
    public static final String URL_BASE = "https://www.portal.example";
    /**
     * URL_BASE_0, URL_1, URL_2 and API_UPLOAD_URL_TEST all use the same numeric host over plain
     * HTTP. They differ only in port (8182, 8193, 8107) and path.
     */
    public static final String URL_BASE_0 = "http://203.0.113.10:8182";
    public static final String URL_BASE_1 = "https://www.portal.example";
    /**
     * URL_0, URL_1 and URL_2 end in the same service path and differ only in scheme, host and
     * port. Since API_URL is set to URL_0, pointing API_URL at one of the others would move every
     * endpoint built from it.
     */
    public static final String URL_0 = "https://app.portal.example/PortalClient.svc";
    public static final String URL_1 = "http://203.0.113.10:8193/PortalClient.svc";
    public static final String URL_2 = "http://203.0.113.10:8107/PortalClient.svc";
    public static final String IS_GEOGRAPHY = "Isgeography";
    public static final String IS_HOMEPAGE = "Ishomepage";
    public static final String CHANGE_TYPE = "changetype";
    public static final String LOAD_COUNT = "LoadCount";
    public static final String COUNTRY_ID = "countryid";
    /**
     * Every constant written as API_URL + "/Path" follows this value. The endpoints written out as
     * full literals (API_UPLOAD_URL, the upload test and real URLs, API_CREATE_SESSION,
     * API_FILE_UPLOAD, API_GALLERY_FILE_UPLOAD and API_GET_PHOTO_OF_THE_DAY_ADD) do not follow it
     * and must be edited one by one.
     */
    public static final String API_URL = URL_0;
    /**
     * Has the same text as API_UPLOAD_URL_REAL but is its own literal rather than a reference to
     * it, so the two hold different values if only one is edited.
     */
    public static final String API_UPLOAD_URL = "https://www.portal.example/TWApp.asmx";
    //For Credentials
    public static final String VALUE_TOKEN = "browser";
    /**
     * VALUE_PHONE_ID through VALUE_EPIN are opaque fixed strings. Nothing in this class derives or
     * checks them, so any edit must match whatever the receiving service expects.
     */
    public static final String VALUE_PHONE_ID = "ubORoadv6UEOIQL33MM";
    public static final String VALUE_PASSWORD = "qkXbQ8PmHvW08G4dt3Uf5heXMnfw38MA";
    public static final String VALUE_EAN = "6pUrAFJnMTSKxTFspiQBHg==";
    public static final String VALUE_EPIN = "5DEN1OKhV7KjpXIcEPW3aDzRl65XGDQ0";
    /**
     * TOKEN through EPIN are key names starting with a capital. Java string matching is exact and
     * case-sensitive, so PASSWORD_LOGIN "Password" and PASSWORD "password" further down are two
     * distinct keys.
     */
    public static final String TOKEN = "Token";
    public static final String PHONE_ID = "PhoneID";
    public static final String PASSWORD_LOGIN = "Password";
    public static final String EAN = "EAN";
    public static final String EPIN = "EPIN";
    public static final String API_UPLOAD_URL_TEST = "http://203.0.113.10:8182/TWApp.asmx";
    public static final String API_UPLOAD_URL_REAL = "https://www.portal.example/TWApp.asmx";
    //MsgBox Messages
    public static final String MSG_API_ERROR = "The service is temporarily unavailable. Please try after some time";
    /**
     * Holds its own name instead of readable text, as do MSG_PASSWORD_DONT_MATCH and
     * MSG_PASSWORD_LENGTH later on. Neighbours such as MSG_INVALID_MOBILE_NO hold full sentences.
     */
    public static final String MSG_EMPTY_PASSWORD = "MSG_EMPTY_PASSWORD";
    public static final String MSG_INVALID_MOBILE_NO = "Please Enter Valid Mobile Number";
    public static final String MSG_INVALID_TELEPHONE_NO = "Please Enter Valid Telephone Number";

    public static final String API_AUTHENTICATE = API_URL + "/Authentication";
    public static final String API_AUTHENTICATEMD5 = API_URL + "/AuthenticationMD5";
    public static final String API_CHANGE_EMAIL = API_URL + "/intragroup";
    public static final String API_CHANGE_PASSWORD = API_URL + "/ChangePassword";
    public static final String API_LOGOUT = API_URL + "/Logout";
    public static final String API_NEW_USER = API_URL + "/newuser";
    public static final String API_REACTIVATE_EMPLOYEE = API_URL + "/reactivateemployee";
    public static final String API_SEND_PASSWORD = API_URL + "/Sendpassword";
    /**
     * Uses the same host and .asmx path as API_UPLOAD_URL_REAL, but it is written out in full
     * rather than built from that constant, so it does not follow API_URL or the upload constants.
     */
    public static final String API_CREATE_SESSION = "https://www.portal.example/TWApp.asmx/createsession_App";
    public static final String API_ADD_BLOG = API_URL + "/Addblog";
    public static final String API_ADD_PHOTO_GALLERY = API_URL + "/PhotoGallery_Add";
    /**
     * API_ADD_GALLERY_COMMENT, API_GET_COMMENTS and API_ADD_PHOTO_CONTEST_COMMENT all resolve to
     * the same "/AddComment" URL. API_GET_GALLERY_COMMENT and API_GET_PHOTO_CONTEST_COMMENT both
     * resolve to "/GetComments".
     */
    public static final String API_ADD_GALLERY_COMMENT = API_URL + "/AddComment";
    public static final String API_GET_BUZZ_SECTION = API_URL + "/Get_Section_details";
    public static final String API_GET_BUZZ_TOPIC = API_URL + "/GetTopics";
    public static final String API_GET_COMMENTS = API_URL + "/AddComment";
    public static final String API_GET_COMMUNITIES = API_URL + "/GetCommunities";
    public static final String API_GET_CONTEST = API_URL + "/GetContest_Calendar";
    /**
     * API_GET_ARTICLES and API_GET_DIVERSITY are the same "/GetArticles" URL, so any difference
     * between their requests lies outside the URL.
     */
    public static final String API_GET_ARTICLES = API_URL + "/GetArticles";
    public static final String API_GET_DIVERSITY = API_URL + "/GetArticles";
    public static final String API_GET_DUOLOGUE = API_URL + "/GetDuologue";
    public static final String API_GET_EMPLOYEE_ID = API_URL + "/EmployeeId";
    public static final String API_GET_GALLERY_COMMENT = API_URL + "/GetComments";
    public static final String API_GET_GALLERY_IMAGES = API_URL + "/GetGalleryImages";
    public static final String API_GET_LATEST_UPDATES = API_URL + "/GetAdvertisement";
    /**
     * API_GET_LIKES and API_UPDATE_LIKES both resolve to "/UpdateLikes" under API_URL.
     */
    public static final String API_GET_LIKES = API_URL + "/UpdateLikes";
    public static final String API_GET_NEWSLETTER = API_URL + "/GetNewsletter_pageload";
    public static final String API_GET_NEWSLETTER_MONTH = API_URL + "/GetNewsletter_month";
    public static final String API_GET_NEWSLETTER_SEARCH = API_URL + "/GetNewsLetter";
    public static final String API_GET_NEWSLETTER_WEEK = API_URL + "/GetNewsletter_weeks";
    public static final String API_GET_PHOTO_OF_THE_DAY = API_URL + "/PhotoOfTheDay_pageload";
    public static final String API_GET_PHOTO_OF_THE_DAY_DATA = API_URL + "/GetPhotoOfTheDay";
    public static final String API_GET_PROFILE = API_URL + "/getprofile";
    public static final String API_GET_QUOTIENT = API_URL + "/GetQuotient";
    public static final String API_GET_REVIEW = API_URL + "/GetTataReview";
    public static final String API_GET_SPHERE = API_URL + "/GetTataSphere";
    public static final String API_GET_WOMEN_WORK = API_URL + "/GetWomenAtWork";
    public static final String API_GET_YOUNG_EXPRESSION = API_URL + "/GetYoungExpression";
    public static final String API_UPDATE_PROFILE_DETAILS = API_URL + "/update_profile_details";
    public static final String API_UPDATE_LIKES = API_URL + "/UpdateLikes";

    public static final String API_ADD_PHOTO_CONTEST_COMMENT = API_URL + "/AddComment";
    public static final String API_ADD_PHOTO_OF_THE_DAY = API_URL + "/PhotoOfTheDay_Add";
    public static final String API_BARGAIN_CORNER_AD_DETAIL = API_URL + "/BargainCornerAdDetails";
    public static final String API_BARGAIN_CORNER_CATEGORIES = API_URL + "/BargainCornerGetCategories";
    public static final String API_BARGAIN_CORNER_INDEX = API_URL + "/BargainCornerIndex";
    public static final String API_BARGAIN_CORNER_SEARCH_CATEGORY = API_URL + "/BargainCornerSearch";
    public static final String API_BARGAIN_POST_AD = API_URL + "/BargainCornerPostAdd";
    public static final String API_BARGAIN_SAVE_AD_IMAGE = API_URL + "/BargainCornerSaveAddImages";
    public static final String API_BLOG_FOLLOW = API_URL + "/Blog_follow_manage";
    public static final String API_GENERIC_SEARCH = API_URL + "/Search_Keyword";
    public static final String API_GET_ALBUM = API_URL + "/GetGallery";
    public static final String API_GET_ALL_CITY = API_URL + "/GetAllCity";
    public static final String API_GET_ALL_COUNTRY = API_URL + "/GetAllCountry";
    public static final String API_GET_ALL_STATES = API_URL + "/GetAllStates";
    public static final String API_GET_ALL_PROFESSIONAL_SKILLS = API_URL + "/GetAll_ProfileProfessionalSkills";
    public static final String API_GET_ALL_PROFILE_INTERESTS = API_URL + "/GetAll_ProfileInterests";
    public static final String API_GET_ALL_PROFILE_THEMES = API_URL + "/GetAll_Profile_Themes";
    public static final String API_GET_ALL_QUALIFICATION = API_URL + "/GetAll_Qualification";
    public static final String API_GET_ALL_SUBSCRIPTIONS = API_URL + "/GetAll_Subscriptions";
    public static final String API_GET_ALL_TATA_CHANNEL_CATEGORIES = API_URL + "/GetAllTataChannelCategories";
    public static final String API_GET_BLOG_LIST = API_URL + "/GetBlogs";
    public static final String API_GET_CAREER_OPPORTUNITIES = API_URL + "/GetCareerJobs";
    public static final String API_GET_DISPLAY_IMAGE = API_URL + "/DisplayImage";
    public static final String API_GET_EMPLOYEE_SEARCH = API_URL + "/SearchEmployee";
    /**
     * API_GET_EMPLOYEE_TAGGING and API_GET_EMP_TAGGING further down hold the same
     * "/GetEmployeesForTagging" URL. Editing one does not change the other.
     */
    public static final String API_GET_EMPLOYEE_TAGGING = API_URL + "/GetEmployeesForTagging";
    public static final String API_GET_HOME_DETAILS = API_URL + "/GetHome_section_details";
    public static final String API_GET_NOTIFICATIONS = API_URL + "/GetPushNotificationByEmployeeID";
    public static final String API_GET_NOTIFICATION_COUNT = API_URL + "/GetNewNotificationCount";
    public static final String API_GET_NOTIFICATION_PREFS = API_URL + "/GetNotificationPreferences";
    public static final String API_SET_NOTIFICATION_PREFS = API_URL + "/UpdateNotificationPreference";
    public static final String API_GET_PHOTO_CONTEST_GALLERY = API_URL + "/Get_Photo_Contest_Gallery";
    public static final String API_GET_PHOTO_CONTEST_PAGE_LOAD = API_URL + "/Get_Photo_Contest_pageload";
    public static final String API_GET_SPECIAL_OFFERS = API_URL + "/List_SpecialOffer";
    public static final String API_GET_SPECIAL_OFFERS_CATEGORIES = API_URL + "/GetAllSpecialofferCategory";
    public static final String API_GET_SPECIAL_OFFERS_COMPANIES = API_URL + "/GetAllSpecialofferCompany";
    public static final String API_GET_TAGGED_EMP = API_URL + "/GetTaggedEmpDetails";
    public static final String API_GET_TATA_CHANNELS = API_URL + "/GetTataChannels";
    public static final String API_GET_TATA_NEWS = API_URL + "/GetTataNews";
    public static final String API_GET_TATA_NEWS_CATEGORIES = API_URL + "/GetAllTataNewsCategories";
    public static final String API_GET_TRACK_INFO = API_URL + "/TrackInfo";
    public static final String API_LIST_ALL_COMPANIES = API_URL + "/GetAllCompanies";
    public static final String API_LIST_ALL_FUNCTIONS = API_URL + "/GetAllFunctions";
    public static final String API_LIST_ALL_LEVELS = API_URL + "/GetAllLevels";
    public static final String API_SEARCH_PHOTO_CONTEST = API_URL + "/Search_Photo_Contest";
    public static final String API_TATA_CHANNEL_SEARCH = API_URL + "/SearchVideo";
    public static final String API_UPLOAD_PHOTO_CONTEST = API_URL + "/UploadPhotoContest";
    public static final String API_UPLOAD_PHOTO_CONTEST_IMAGE = API_URL + "/PhotoContestUploadImg";
    public static final String API_UPLOAD_POTD = API_URL + "/UploadPhotoOfDay";
    /**
     * Ends in the same "/FileUpload" segment as API_FILE_UPLOAD, but it sits under API_URL, while
     * API_FILE_UPLOAD is a full literal on the .asmx upload host.
     */
    public static final String API_UPLOAD_PROFILE = API_URL + "/FileUpload";
    public static final String API_UPLOAD_ALBUM = API_URL + "/Gallery_ImgUpload";
    public static final String API_GET_EMP_TAGGING = API_URL + "/GetEmployeesForTagging";
    public static final String API_FILE_UPLOAD = "https://www.portal.example/TWApp.asmx/FileUpload";
    public static final String API_GALLERY_FILE_UPLOAD = "https://www.portal.example/TWApp.asmx/Gallery_FileUpload";

    /**
     * Shares the "PhotoOfTheDay_Add" segment with API_ADD_PHOTO_OF_THE_DAY, but the two sit on
     * different hosts and paths. This one is a fixed literal, and the other follows API_URL.
     */
    public static final String API_GET_PHOTO_OF_THE_DAY_ADD = "https://www.portal.example/TWApp.asmx/PhotoOfTheDay_Add";
    public static final String API_GET_PHOTO_CONTEST_COMMENT = API_URL + "/GetComments";

    public static final String EMAIL_ID_TATA_WORLD = "contact@portal.example";

    public static final String URL_BLOG = URL_BASE + "/blogs/index";
    public static final String URL_BLOG_POST = URL_BASE + "/post/postlist";
    public static final String URL_WEEKLY = URL_BASE + "/portal-newsletter.aspx";
    public static final String URL_PHOTOGRAPHY = URL_BASE + "/Contribution/uploadgallery";
    public static final String URL_BUZZ_STOP = URL_BASE + "/MySpace/BuzzStop";
    public static final String URL_DUOLOGUE_X = URL_BASE + "/initiatives/Index/Duologuex";
    public static final String URL_TATA_CODE_OF_CONDUCT = URL_BASE + "/article/inside/Code-of-Conduct-2015";
    public static final String URL_TATA_MISSION_VALUES = URL_BASE + "/article/inside/Mission-and-Values";
    public static final String URL_TATA_PRESENTATION = URL_BASE + "/article/inside/Presentation";
    public static final String URL_TATA_WOMEN_WORK = URL_BASE + "/initiatives/Index/Women@Work";
    public static final String URL_TATA_YOUNG_EXPRESSIONS = URL_BASE + "/initiatives/Index/Young-Expressions";
    public static final String URL_BARGAIN_CORNER = URL_BASE + "/bargaincorner/list";

    /**
     * Absolute links on other hosts over plain http. None of them is built from URL_BASE, so a
     * base change leaves them as they are.
     */
    public static final String URL_SIMPLY_SUPANDI = "http://www.mutualfund.example/knowledge/suppandi";
    public static final String URL_TATA_BUILDING_INDIA = "http://buildingindia.example/New-Site/index.php";
    public static final String URL_TATA_IN_AFRICA = "http://www.africa.example/";
    public static final String URL_TATA_IN_CHINA = "http://www.china.example/";
    public static final String URL_TATA_IN_EUROPE = "http://europe.group.example/";
    public static final String URL_TATA_IN_NORTH_AMERICA = "http://www.northamerica.group.example/";
    public static final String URL_TATA_CRUCIBLE = "http://www.crucible.example/";
    public static final String URL_TATA_SOCIAL_ENTERPRISE_CHALLENGE = "http://www.sechallenge.example/";
    public static final String URL_TATA_SOCIAL_INTERNSHIP = "http://www.social-in.example/";

    public static final String URL_TATA_HERITAGE = "http://www.group.example/aboutus/sub_index/Heritage";
    public static final String URL_PERSPECTIVE = "http://www.europe.group.example/perspective/index.html";
    /**
     * Defined as a reference to URL_PERSPECTIVE, so the two always hold the same text. Editing
     * URL_PERSPECTIVE changes both.
     */
    public static final String URL_DIVERSITY_MATTERS = URL_PERSPECTIVE;
    public static final String URL_TATA_OPEN = URL_BASE + "/initiatives/inside/Open";
    public static final String URL_LEGAL_DISCLAIMER = URL_BASE + "/Legal_disclaimer_policy/legal_disclaimer.htm";
    public static final String URL_BRAND_MARKETING = URL_BASE + "/confluence/index/Brand_and_Marketing";
    public static final String URL_BUSINESS_ETHICS = URL_BASE + "/confluence/index/Business_Ethics";
    public static final String URL_CIO_FORUM = URL_BASE + "/confluence/index/CIO_FORUM";
    public static final String URL_CORPORATE_COMMUNICATONS = URL_BASE + "/confluence/index/corporate_communications";
    public static final String URL_CS_PRACTITIONERS = URL_BASE + "/confluence/index/CS_Practitioners";
    public static final String URL_DESIGN_ENTHUSIASTS = URL_BASE + "/confluence/index/Design_enthusiasts";
    public static final String URL_DISASTER_RESPONSE = URL_BASE + "/confluence/index/Disaster_Response";
    public static final String URL_DIVERSITY_INCLUSION = URL_BASE + "/confluence/index/Diversity_and_inclusion";
    public static final String URL_ENTERPRISE_RISK_MANAGEMENT = URL_BASE + "/confluence/index/Enterprise_Risk_Management";
    public static final String URL_EUROPE_CONNECT = URL_BASE + "/confluence/geographies/Europe_connect";
    public static final String URL_GROUP_STRATEGIC_SOURCING = URL_BASE + "/confluence/index/Group_strategic_sourcing";
    public static final String URL_INTERNAL_AUDIT_CIRCLE = URL_BASE + "/confluence/index/Internal_Audit_Circle";
    public static final String URL_LEGAL_FORUM = URL_BASE + "/confluence/index/Legal_Forum";
    public static final String URL_SUSTAINABLE_SUPPLY_CHAINS = URL_BASE + "/confluence/index/Sustainable_Supply_Chains";
    public static final String URL_TATA_IPR_MANAGEMENT = URL_BASE + "/confluence/index/IPR_Management";

    /**
     * Six consecutive int codes, 0 to 5, each distinct. A new kind needs a value not already used
     * here, or two kinds would be indistinguishable to any code that compares them.
     */
    public static final int TYPE_PROFILE_PIC = 0;
    public static final int TYPE_PHOTO_ALBUM = 1;
    public static final int TYPE_THEME_BG = 2;
    public static final int TYPE_UPLOAD_PHOTO_DAY = 3;
    public static final int TYPE_BARGAIN_CORNER = 4;
    public static final int TYPE_PHOTO_CONTEST = 5;

    /**
     * Display labels with spaces and symbols. Code that compares these against other text must
     * match them exactly, including case and the "@" in WOMEN.
     */
    public static final String NEWS = "News";
    public static final String BLOGS = "Blogs";
    public static final String BUZZ = "Buzz Stop";
    public static final String DUOLOGUE = "Tata Duologue";
    public static final String QUOTIENT = "Tata Quotient";
    public static final String REVIEW = "Tata Review";
    public static final String SPHERE = "Tata Sphere";
    public static final String TATA_CHANNEL = "Tata Channel";
    public static final String WOMEN = "Tata Women@Work";
    public static final String YOUNG = "Tata Young Expressions";

    public static final String ALBUM = "Create an Album";
    public static final String CONTESTS = "Contests";
    public static final String DIVERSITY = "Diversity Matters";
    public static final String EMP = "Emp";
    public static final String HOME = "Home";
    public static final String SPECIAL = "Special Offers";
    public static final String WEEKLY = "Weekly";
    public static final String CAREER = "Career Opportunities";
    public static final String COLLEAGUES = "Search Colleagues Form";
    public static final String OTHER = "Other";

    /**
     * Many of these are the label of the same-named constant with spaces removed, for example
     * ALBUM "Create an Album" and ALBUM_2 "CreateAlbum". Not all follow that rule: WEEKLY is
     * "Weekly" while WEEKLY_2 is "Newsletter", and POST_PHOTO_2 is "PhotoOfTheDay".
     */
    public static final String ALBUM_2 = "CreateAlbum";
    public static final String BLOGS_2 = "Blog";
    public static final String BUZZ_STOP = "Buzz-Stop";
    public static final String BUZZ_STOP_2 = "BuzzStop";
    public static final String CONTESTS_2 = "Contest";
    public static final String COLLEAGUES_2 = "SearchColleagues";
    public static final String DIVERSITY_2 = "DiversityMatters";
    public static final String WEEKLY_2 = "Newsletter";
    public static final String CAREER_2 = "CareerOpportunities";
    public static final String POST_PHOTO_2 = "PhotoOfTheDay";
    public static final String POST_PHOTO = "Post a Photo";
    public static final String TATA_CHANNEL_2 = "TataChannel";
    public static final String SPHERE_2 = "Sphere";
    public static final String DUOLOGUE_2 = " Duologue";
    public static final String QUOTIENT_2 = " Quotient";
    public static final String REVIEW_2 = "Review";
    public static final String BARGAIN_CORNER = "Bargain Corner";
    public static final String PHOTO_CONTEST = "Photo Contest";
    public static final String YOUNG_2 = "YoungExpressions";
    public static final String WOMEN_2 = "WomenWork";
    public static final String SPECIAL_2 = "SpecialOffers";

    /**
     * Request and response key names. Each is matched as exact text, so COUNTRY "Country" and
     * COUNTRY_ID "countryid" are unrelated keys despite their similar names.
     */
    public static final String SECTION_NAME = "section_name";
    public static final String TATA_CHANNEL_CATEGORY_ID = "TataChannelsCategoryID";
    public static final String COUNT = "count";
    public static final String BLOG_ID = "blog_Id";
    public static final String FILTER_TYPE = "filterType";
    public static final String COUNTRY = "Country";
    public static final String STATE = "State";
    public static final String STATE_NAME = "statename";
    public static final String CITY = "City";
    public static final String COMPANY = "Company";
    public static final String FUNCTION = "Function";
    public static final String LEVEL = "Level";
    public static final String PAGE_SIZE = "pagesize";
    public static final String CONTENT_ID = "contentId";


    /**
     * Declared among the key names, but it is an endpoint built from API_URL like the API_
     * constants above, resolving to ".../PortalClient.svc/Get_profile_notifications".
     */
    public static final String API_GET_NOTIFICATIONS_PROFILE = API_URL + "/Get_profile_notifications";
    public static final String SEARCH_PARAM = "SearchParam";
    public static final String DOJ = "doj";
    public static final String EMPLOYEE_ID = "EmployeeID";

    /**
     * BLOG_STATUS and STATUS further down both hold "status", while STATUS_CAPITAL holds "Status".
     * Only the first two name the same key.
     */
    public static final String BLOG_STATUS = "status";
    public static final String KEYWORD = "keyword";
    public static final String FROM_DATE = "fromdate";
    public static final String TO_DATE = "todate";

    public static final String TAG_URL = "Url";
    public static final String TAG_PARAMS = "Params";
    public static final String TAG_RESPONSE = "response";

    public static final String STATUS = "status";
    /**
     * The status codes are the strings "0", "1" and "2", not ints. A value read from a response is
     * a separate String object, so it must be compared with equals, because == compares
     * references.
     */
    public static final String STATUS_ERROR = "0";
    public static final String STATUS_OK = "1";
    public static final String STATUS_SUCCESS = "2";

    public static final String USER_NAME = "UserName";
    public static final String PASSWORD = "password";
    public static final String CONF_PASS = "confirmpassword";
    public static final String NEW_PASS = "newpassword";
    public static final String OLD_PASS = "oldpassword";

    public static final String STATUS_CAPITAL = "Status";
    public static final String EMAIL_ID = "EmailID";
    public static final String OLD_EMAIL = "OldEmailID";
    public static final String ADDRESS = "address";
    public static final String PINCODE = "Pincode";
    public static final String DESIGNATION = "Designation";
    public static final String TELEPHONE = "Telephone";
    public static final String MOBILE = "Mobile";
    public static final String KEY_EMPLOYEE = "Employee";
    public static final String KEY_EMPLOYEE_JSON = "KEY_EMPLOYEE_JSON";
    /**
     * COMPANY_ "company" differs from COMPANY "Company" only in case, which is enough to make them
     * two different keys.
     */
    public static final String COMPANY_ = "company";

    /**
     * 401 is the standard HTTP status code for Unauthorized. Unlike the STATUS_ strings above,
     * this is an int.
     */
    public static final int STATUS_UNAUTHORIZED = 401;

    public static final String END_URL = "End_URL";
    public static final String INVALID_LOGIN = "Invalid Login";
    public static final String SESSION_ID = "SessionID";
    public static final String OFFER_TYPE = "offertype";

    public static final String DEVICE_TYPE = "DeviceType";
    public static final String KEY_SEARCH_TEXT = "KEY_SEARCH_TEXT";
    public static final String KEY_NOTIFICATION = "KEY_NOTIFICATION";
    public static final String KEY_NOTIFICATION_URL_FLAG = "KEY_NOTIFICATION_URL_FLAG";
    public static final String KEY_REDIRECT_URL = "KEY_REDIRECT_URL";
    public static final String KEY_PHOTO_CONTEST_COUNT = "KEY_PHOTO_CONTEST_COUNT";
    public static final String KEY_PHOTO_CONTEST_TOTAL_COUNT = "KEY_PHOTO_CONTEST_TOTAL_COUNT";
    public static final String CATEGORY = "category";
    public static final String CATEGORY_ID = "CategoryParentId";
    public static final String KEY_GALLERY_ID = "KEY_GALLERY_ID";
    public static final String KEY_PHOTO_CONTEST_TITLE = "KEY_PHOTO_CONTEST_TITLE";
    public static final String KEY_PHOTO_CONTEST_ID = "KEY_PHOTO_CONTEST_ID";

    public static final String KEY_PHOTO_CONTEST_ALLOWED = "KEY_PHOTO_CONTEST_ALLOWED";
    public static final String KEY_PHOTO_CONTEST_PAGE_NAME = "KEY_PHOTO_CONTEST_PAGE_NAME";
    public static final String GALLERY_ID = "Gallery_id";
    public static final String GALLERY_NAME = "Gallery_name";

    public static final String KEY_UPLOAD_PHOTO = "KEY_UPLOAD_PHOTO";

    public static final String KEY_DRAWER_FRAGMENT = "KEY_DRAWER_FRAGMENT";
    public static final String KEY_HELP_SCREEN_REDIRECT = "KEY_HELP_SCREEN_REDIRECT";
    /**
     * Written as a full literal on the URL_BASE host rather than built from URL_BASE, so it keeps
     * its value if URL_BASE changes.
     */
    public static final String LOGIN_URL = "https://www.portal.example/login/app_redirect/2Gx98tyWUupyEgol0o!$$$$!BlF2GZgNeVX5t";

    public static final String MSG_EMAIL_ID_ERROR = "Please enter a valid Email ID";
    /**
     * The 2MB figure exists only in this message text; no numeric size limit is defined in this
     * class. Any size check elsewhere must be kept in step with it by hand.
     */
    public static final String MSG_FILE_SIZE = "Maximum file size: 2MB";
    public static final String MSG_NO_NETWORK = "No internet data available, please check your data connection and try again";
    public static final String MSG_IMAGE_PICKER = "Select source";
    public static final String MSG_IMAGE_TYPE = "Image should be Jpeg or Png";
    public static final String MSG_EMAIL_DIALOG_TITLE = "Send Email";
    public static final String MSG_EMPTY_EMAIL_ID = "MSG_EMPTY_EMAIL_ID ";
    public static final String MSG_PASSWORD_DONT_MATCH = "MSG_PASSWORD_DONT_MATCH";
    public static final int PERMISSION_REQUEST_READ_EXTERNAL_STORAGE = 100;
    /**
     * Read as java.text date patterns, dd is a two-digit day, MM a two-digit month number, MMMM
     * the full month name and yyyy a four-digit year. YEAR_FORMAT keeps only the year part.
     */
    public static final String DATE_FORMAT = "dd/MM/yyyy";
    public static final String DATE_FORMAT_2 = "dd MMMM yyyy";
    public static final String YEAR_FORMAT = "yyyy";
    public static final String YEAR = "Year";
    public static final String MSG_PASSWORD_LENGTH = "MSG_PASSWORD_LENGTH";
    public static final String MSG_YOG_ERROR = "Please enter valid Year of Graduation";
    /**
     * 15 * 1000 evaluates at compile time to 15000 milliseconds, or 15 seconds.
     */
    public static final int VOLLEY_TIMEOUT_MILLIS = 15 * 1000;
    public static final long DELAY_IMAGE_UPLOAD_MILLIS = 1500;
    public static final long DELAY_WEB_VIEW_MILLIS = 1000;
    public static final long AUTOCOMPLETE_DELAY_MILLIS = 1000;
    public static final long SPLASH_TIME_OUT_MILLIS = 2000;
    /**
     * Has no unit in its name. Read in milliseconds like its neighbours, 7000 would be 7 seconds.
     */
    public static final long AUTO_SCROLL_HOME_INTERVAL=7000;
    public static final int PROFILE_COMPLETE_ANIMATION_MILLIS = 1500;
    public static final int HOME_PAGE_LIST_COUNT = 3;
    /**
     * Three distinct login states, 0, 1 and 2. A new state needs a fresh value so that comparisons
     * stay unambiguous.
     */
    public static final int FIRST_LOGIN = 0;
    public static final int NOT_LOGGED_IN = 1;
    public static final int LOGGED_IN = 2;
    public static final String PROFILE_PIC_DIR = "profile";
    public static final String CUSTOM_THEME = "custom_theme";
    public static final String DEFAULT_THEME = "default_theme";
    /**
     * The value 10 matches UPLOAD_IMAGE_COUNT, but the two are separate constants, so changing one
     * leaves the other at 10.
     */
    public static final int PAGE_LOAD_COUNT=10;

    //DB Tables - ALL CAPITAL WORDS
    public static final String COUNTRY_TABLE_NAME = "COUNTRY";
    /**
     * Each table name must stay distinct from the others here, because two constants with the same
     * text would name the same table.
     */
    public static final String COMPANY_TABLE_NAME = "COMPANY";
    public static final String LEVEL_TABLE_NAME = "LEVEL";
    public static final String INTEREST_TABLE_NAME = "INTEREST";
    public static final String SKILL_TABLE_NAME = "SKILL";
    public static final String FUNCTION_TABLE_NAME = "FUNCTION";
    public static final String QUALIFICATION_TABLE_NAME = "QUALIFICATION";
    public static final String THEME_TABLE_NAME = "THEME";
    public static final String SUBSCRIPTION_TABLE_NAME = "SUBSCRIPTION";

    public static final String ANNOUNCEMENT = "Announcement";

    //User Theme Preference

    public static final String ASPARAGUS_GREEN_THEME = "asparagus_green_theme";
    /**
     * Theme keys in lower case ending in "_theme", the same form as CUSTOM_THEME and DEFAULT_THEME
     * above.
     */
    public static final String CURIOUS_BLUE_THEME = "curious_blue_theme";
    public static final String INDIAN_YELLOW_THEME = "indian_yellow_theme";
    public static final String ROMAN_THEME = "roman_theme";
    public static final String SHAKESPEARE_THEME = "shakespeare_theme";
    public static final String VERDIGRIS_THEME = "verdigris_theme";

    /**
     * Holds "AuthenticationToken", a key distinct from TOKEN "Token" above, so the two are never
     * interchangeable.
     */
    public static final String AUTHENTICATION_TOKEN = "AuthenticationToken";


}
