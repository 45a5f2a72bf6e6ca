/*
 * Loads images into ImageViews with Glide, either from the server's DisplayImage endpoint or from
 * a local drawable, and shows a placeholder drawable as a thumbnail until the main image arrives.
 * Server requests carry the token and session ID read from UserPreferences at call time, so each
 * request uses whatever values are stored then. A private helper fetches the same endpoint
 * synchronously by POST with a JSON body and decodes the reply into a Bitmap.
 */
package com.mirotix.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.mirotix.R;
import com.mirotix.sharedPrefs.UserPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadImage {

    private final Activity activity;
    /**
     * Created once in the constructor, but getToken and getSessionId are read again on every
     * request rather than cached here.
     */
    private UserPreferences userPreferences;

    public LoadImage(Activity activity) {
        this.activity = activity;
        userPreferences = new UserPreferences(activity);
    }

    public void getImage(ImageView view, String imageName) {
        // An empty or null name skips the request, which leaves the view's current content
        // unchanged.
        if (!TextUtils.isEmpty(imageName)) {
            // The whole name is percent-encoded, so reserved characters reach the query
            // intact. Both session headers are attached to every image request.
            GlideUrl url = new GlideUrl("https://app.portal.example/PortalClient.svc/DisplayImage?filename=" + Uri.encode(imageName), new LazyHeaders.Builder().
                    addHeader("AuthenticationToken", userPreferences.getToken()).
                    addHeader("SessionID", userPreferences.getSessionId()).
                    build());
            // Glide.with(activity) ties the load to the activity's lifecycle. The placeholder
            // request runs as the thumbnail, so it shows first and is replaced when the full image
            // decodes.
            Glide.with(activity).load(url).
                    thumbnail(Glide.with(activity).load(R.drawable.placeholder_1)).
                    into(view);
        }
    }

    /**
     * Unlike getImage there is no empty check here, so an empty or null name still sends a request.
     */
    public void getImageSmall(ImageView view, String imageName) {
        GlideUrl url = new GlideUrl("https://app.portal.example/PortalClient.svc/DisplayImage?filename=" + Uri.encode(imageName), new LazyHeaders.Builder().
                addHeader("AuthenticationToken", userPreferences.getToken()).
                addHeader("SessionID", userPreferences.getSessionId()).
                build());
        Glide.with(activity).load(url).
                thumbnail(Glide.with(activity).load(R.drawable.placeholder_small)).
                into(view);
    }

    /**
     * Loads a local drawable resource id with the same large placeholder, without headers or
     * network.
     */
    public void getImage(ImageView view, int drawable) {
        Glide.with(activity).load(drawable).
                thumbnail(Glide.with(activity).load(R.drawable.placeholder_1)).
                into(view);
    }

    /**
     * A blocking call that opens a connection, writes the body and decodes the response, so it
     * must run off the main thread. It returns null when an IOException or JSONException occurs,
     * or when BitmapFactory cannot decode the stream.
     */
    private Bitmap getBitmapFromURL(String imageName) {
        Bitmap bitmap = null;
        try {
            URL url = new URL("https://app.portal.example/PortalClient.svc/DisplayImage");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Reading waits up to 10 s and connecting up to 15 s before an IOException ends the
            // call with a null result.
            conn.setReadTimeout(10000 /*milliseconds*/);
            conn.setConnectTimeout(15000 /*milliseconds*/);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestProperty("AuthenticationToken", userPreferences.getToken());
            conn.setRequestProperty("SessionID", userPreferences.getSessionId());
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoInput(true);
            // The body is a single JSON object, for example {"filename":"photo.png"} for the name
            // photo.png.
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("filename", imageName);
            OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream());
            out.write(jsonParam.toString());
            out.close();
            conn.connect();
            InputStream input = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
