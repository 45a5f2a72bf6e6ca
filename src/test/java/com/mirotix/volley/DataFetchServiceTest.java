/*
 * Runs DataFetchService calls under Robolectric against the fake portal that the
 * PortalTestSupport.Portal rule provides, and checks login, paged and filtered news, a profile
 * change read back, and an image upload that is then used in an album. Each call goes through
 * PortalTestSupport.reply: the lambda hands the success and error listeners to one request, and
 * the result of reply is the response the test reads. getResponseObject then maps that JSON onto
 * an entity class. Most tests call signIn first, and the upload test reads the token and session
 * id from UserPreferences after it.
 */
package com.mirotix.volley;

import static com.mirotix.PortalTestSupport.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.mirotix.PortalTestSupport;
import com.mirotix.entity.Login;
import com.mirotix.entity.News;
import com.mirotix.entity.Photography;
import com.mirotix.entity.Profile;
import com.mirotix.entity.UploadAlbum;
import com.mirotix.sharedPrefs.UserPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataFetchServiceTest {

    /**
     * JUnit makes a new test-class object for each test method, so each test gets its own Portal
     * rule instance.
     */
    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    private Activity activity;
    private DataFetchService service;

    @Before
    public void setUp() throws Exception {
        // setup() drives the Activity through its create, start and resume steps, so the service
        // gets a live Context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        service = new DataFetchService(activity);
    }

    @Test
    public void loginChecksThePassword() throws Exception {
        // The known email with a wrong password, to check that a refused login has status "0" and
        // no LoginDetail.
        JSONObject wrong = new JSONObject().put("UserName", PortalTestSupport.EMAIL).put("Password", "wrong");
        Login refused = service.getResponseObject(PortalTestSupport.<JSONObject>reply((ok, error) -> service.userLogin(ok, error, wrong)), Login.class);
        assertEquals("0", refused.AuthenticationResult.status);
        assertNull(refused.AuthenticationResult.LoginDetail);

        Login login = PortalTestSupport.signIn(activity);
        assertEquals("1001", login.AuthenticationResult.LoginDetail.EmployeeID);
        assertFalse(login.AuthenticationResult.LoginDetail.SessionID.isEmpty());
    }

    @Test
    public void newsArePagedAndFiltered() throws Exception {
        // Called before signIn, so it checks the status the portal gives when no session exists.
        assertEquals("1", news(0, 0).GetTataNewsResult.status);
        PortalTestSupport.signIn(activity);
        // Category 0 with LoadCount 0 fills one page of 10, and LoadCount 10 returns the remaining
        // 2, so 12 items are visible without a category filter.
        assertEquals(10, news(0, 0).GetTataNewsResult.TataNews.size());
        assertEquals(2, news(10, 0).GetTataNewsResult.TataNews.size());
        // Category 2 narrows the list to 4 items, and the loop checks that every one of them
        // carries that category id.
        News business = news(0, 2);
        assertEquals(4, business.GetTataNewsResult.TataNews.size());
        for (News.GetTataNewsResultBean.TataNewsBean item : business.GetTataNewsResult.TataNews) {
            assertEquals(2, item.TataNewsCategoryID);
        }
    }

    /**
     * LoadCount is the offset, sent as a string. pagesize is fixed at "10", so offset 10 asks for
     * the second page. FromDate and ToDate are sent empty.
     */
    private News news(int loadCount, int category) throws Exception {
        JSONObject body = new JSONObject().put("LoadCount", "" + loadCount).put("pagesize", "10").put("TataNewsCategoryID", category)
                .put("FromDate", "").put("ToDate", "");
        return service.getResponseObject(PortalTestSupport.<JSONObject>reply((ok, error) -> service.getNews(ok, error, body)), News.class);
    }

    @Test
    public void profileChangeIsReadBack() throws Exception {
        PortalTestSupport.signIn(activity);
        JSONObject body = new JSONObject().put("Emp", new JSONObject().put("About_me", "Builds bridges.")).put("changetype", "aboutme");
        Profile updated = service.getResponseObject(PortalTestSupport.<JSONObject>reply((ok, error) -> service.updateProfile(ok, error, body)), Profile.class);
        assertEquals("2", updated.update_profile_detailsResult.status);

        // getProfile takes only the two listeners, so a method reference matches the lambda shape
        // that reply expects.
        Profile read = service.getResponseObject(PortalTestSupport.<JSONObject>reply(service::getProfile), Profile.class);
        assertEquals("Builds bridges.", read.getprofileResult.About_me);
    }

    @Test
    public void uploadedImageMakesAnAlbum() throws Exception {
        PortalTestSupport.signIn(activity);
        // This multipart request is built directly rather than through DataFetchService, so the
        // token and session id stored by signIn are copied into its headers by hand.
        UserPreferences preferences = new UserPreferences(activity);
        Map<String, String> headers = new HashMap<>();
        headers.put("AuthenticationToken", preferences.getToken());
        headers.put("SessionID", preferences.getSessionId());
        NetworkResponse response = PortalTestSupport.<NetworkResponse>reply((ok, error) -> VolleySingleton.getInstance(activity).addToRequestQueue(
                new VolleyMultipartRequest("https://app.service.example/ClientService.svc/Gallery_ImgUpload", headers, ok, error) {
                    @Override
                    protected Map<String, DataPart> getByteData() {
                        // The only file part, keyed "Body", is a three-byte payload named 42.png,
                        // and the upload reply must echo that filename.
                        return Collections.singletonMap("Body", new DataPart("42.png", new byte[]{1, 2, 3}, "image/*"));
                    }
                }));
        // Multipart replies arrive as a raw NetworkResponse, so the bytes are turned into a
        // JSONObject before mapping.
        UploadAlbum upload = service.getResponseObject(new JSONObject(new String(response.data)), UploadAlbum.class);
        assertEquals("2", upload.Gallery_ImgUploadResult.Status);
        assertEquals("42.png", upload.Gallery_ImgUploadResult.filename);

        // The album's ImagePath points at the 42.png uploaded above, so this step depends on the
        // upload having run first.
        JSONObject body = new JSONObject().put("objGallery", new JSONObject().put("Gallery_title", "Offsite").put("Remarks", "")
                .put("Is_Agree", true).put("Images", new JSONArray().put(new JSONObject().put("ImagePath", "42.png").put("caption", "Team"))));
        Photography album = service.getResponseObject(PortalTestSupport.<JSONObject>reply((ok, error) -> service.addPhotography(ok, error, body)), Photography.class);
        assertEquals("2", album.PhotoGallery_AddResult.status);
    }
}
