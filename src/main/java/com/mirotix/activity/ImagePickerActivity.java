/*
 * Lets a screen pick an image from the gallery or camera through EasyImage, check it, and either
 * upload it or hand it back, depending on an int type. A setImagePicker overload stores the target
 * view, slot position and type in fields. It then opens the chooser, or first asks for storage
 * permission with request code 100. onActivityResult passes the picked file to onPhotoReturned,
 * which renames it, filters it by suffix and size, and switches on type. The upload methods post
 * Volley multipart requests with headers built from UserPreferences and treat a Status of "2" as
 * success. Each new pick overwrites type, position, imagePath and the target views, so only the
 * latest pick is tracked.
 */
package com.mirotix.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.mirotix.common.Constant;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.Profile;
import com.mirotix.entity.UploadAlbum;
import com.mirotix.entity.UploadContest;
import com.mirotix.entity.UploadPotd;
import com.mirotix.entity.UploadProfile;
import com.mirotix.interfaces.IImageSelector;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;
import com.mirotix.volley.VolleyMultipartRequest;
import com.mirotix.volley.VolleySingleton;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Nothing in this class calls uploadPOTD or setImageData; they and the public path arrays are left
 * for subclasses or callers to invoke and read.
 */
public class ImagePickerActivity extends AnalyticsActivity {

    /**
     * Server filenames for album slots, indexed by position. uploadAlbum fills a slot on success
     * and nulls it on failure; a position outside 0..UPLOAD_IMAGE_COUNT-1 throws inside the
     * response listener.
     */
    public String[] imageUploadPath = new String[Constant.UPLOAD_IMAGE_COUNT];

    /**
     * Server paths for contest slots, indexed by position. uploadPhotoContest fills a slot on
     * success and nulls it on failure.
     */
    public String[] contestImagePath = new String[Constant.CONTEST_IMAGE_COUNT];

    /**
     * Created in onCreate. It shows and hides the progress dialog, parses responses into entity
     * classes and sends the profile update.
     */
    private DataFetchService dataFetchService;

    /**
     * Target for the chosen image. uploadAPI loads the new profile picture into it, and
     * uploadPhotoContest shows the local file in it with Glide.
     */
    private ImageView imageView;

    /**
     * Callback for type 4. Only the View overload of setImagePicker sets it, so a type 4 pick
     * needs that overload.
     */
    private IImageSelector iImageSelector;

    /**
     * Passed back unchanged to the type 4 callback, so the caller knows which view the image
     * belongs to.
     */
    private View bargainUploadView;

    /**
     * Absolute path of the last accepted image. getByteData reads it when the request body is
     * built, not when the request object is created.
     */
    public String imagePath = "";

    /**
     * Type 3 writes the new name here, and uploadPOTD reads it back as the part filename.
     */
    private EditText edtFileName;

    /**
     * Type 1 shows the new name here. uploadAlbum sends its text as the part filename and clears
     * it when the server rejects the upload.
     */
    private TextView fileName;

    /**
     * Sent as headers by the profile upload. They stay null unless setImageData ran before the
     * pick.
     */
    private String company, name;

    private Utils utils = new Utils();

    /**
     * type picks the branch in onPhotoReturned (0 profile, 1 album, 3 edit text, 4 callback, 5
     * contest); it defaults to 0. position indexes the two path arrays.
     */
    private int type = 0, position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every upload method uses this service, so they depend on onCreate having run.
        dataFetchService = new DataFetchService(this);

        // Picked and captured images go to a "profile" folder in the app's external files dir and
        // are also copied to the public location; onDestroy clears this configuration.
        EasyImage.configuration(this)
                .setImagesFolderName("profile")
                .saveInAppExternalFilesDir()
                .setCopyExistingPicturesToPublicLocation(true);
    }

    /**
     * Each overload first stores its targets, because the image arrives later in onActivityResult
     * and is routed only through these fields. If permission is missing, the chooser opens from
     * onRequestPermissionsResult instead.
     */
    public void setImagePicker(ImageView imageView, int type) {
        this.type = type;
        this.imageView = imageView;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else {
            // The trailing 0 is EasyImage's own type argument. The callbacks ignore it, and
            // routing uses this.type instead.
            EasyImage.openChooserWithGallery(this, "Select source", 0);
        }
    }

    /**
     * Stores the TextView and slot position that the type 1 album branch and uploadAlbum read.
     */
    public void setImagePicker(TextView fileName, int position, int type) {
        this.type = type;
        this.fileName = fileName;
        this.position = position;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else {
            EasyImage.openChooserWithGallery(this, "Select source", 0);
        }
    }

    /**
     * Stores only the EditText and type; position keeps whatever value an earlier call left.
     */
    public void setImagePicker(EditText fileName, int type) {
        this.type = type;
        this.edtFileName = fileName;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else {
            EasyImage.openChooserWithGallery(this, "Select source", 0);
        }
    }

    /**
     * The only overload that sets iImageSelector, which the type 4 branch calls.
     */
    public void setImagePicker(View fileName, int position, int type, IImageSelector imageSelector) {
        this.type = type;
        this.bargainUploadView = fileName;
        this.position = position;
        this.iImageSelector = imageSelector;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else {
            EasyImage.openChooserWithGallery(this, "Select source", 0);
        }
    }

    /**
     * Sets both position and imageView, the two fields uploadPhotoContest uses on success.
     */
    public void setImagePicker(int position, ImageView imageView, int type) {
        this.type = type;
        this.position = position;
        this.imageView = imageView;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else {
            EasyImage.openChooserWithGallery(this, "Select source", 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the picked file on to onPhotoReturned; picker errors are only logged, and the
        // user sees nothing.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                onPhotoReturned(imageFile);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // A cancelled camera capture can leave a photo file behind, so that file is
                // deleted; a cancelled gallery pick leaves nothing to remove.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(ImagePickerActivity.this);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

    /**
     * Gives the file a timestamp name, rejects GIF-suffixed names, applies the size limits and
     * dispatches on type. Only the under-2048 KiB branch updates imagePath.
     */
    private void onPhotoReturned(File file) {
        // Splits on every dot. Only the segment after the last dot is kept as the extension, and
        // a name with no dot gets no extension.
        String fileName[] = file.getName().split("\\.");

        // The base name is replaced by the current millis. For "a.b.jpg" split into [a, b, jpg] at
        // millis 123456789, the result is "123456789.jpg"; the middle segments are dropped.
        fileName[0] = System.currentTimeMillis() + "";
        String strFileName = fileName.length > 1 ? fileName[0] + "." + fileName[fileName.length - 1] : fileName[0];

        // The test is on the text suffix "gif" with no dot, ignoring case, so any name ending in
        // those letters takes the toast branch.
        if (!file.getName().toLowerCase().endsWith("gif")) {

            // Size in KiB, rounded down by integer division. A file of 2,097,151 bytes gives 2047
            // and passes, while one of exactly 2,097,152 bytes gives 2048 and goes to the else
            // branch.
            int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
            if (file_size < 2048) {
                // Set before the switch because every upload branch reads this field later in
                // getByteData.
                imagePath = file.getAbsolutePath();
                // type tells which screen asked for the image and where it goes
                switch (type) {
                    case 0:
                        uploadProfilePic(strFileName);
                        break;
                    case 1:
                        // The name must be in the TextView before uploadAlbum runs, because its
                        // getByteData sends that text as the part filename.
                        utils.setText(this.fileName, strFileName);
                        uploadAlbum();
                        break;
                    case 3:
                        utils.setEditText(edtFileName, strFileName);
                        break;
                    case 4:
                        iImageSelector.onImageSelected(strFileName, file, bargainUploadView);
                        break;
                    case 5:
                        uploadPhotoContest(strFileName);
                        break;
                    default:
                        break;
                }
            } else {
                // Type 4 accepts up to 5119 KiB: 3000 KiB reaches the callback, and 6000 KiB gets
                // the toast. imagePath is not updated here, so the callback uses the File it is
                // given.
                if(type == 4 && file_size < 5120){
                    iImageSelector.onImageSelected(strFileName, file, bargainUploadView);
                } else {
                    Toast.makeText(this, "Maximum file size: 2MB", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this, "Image should be Jpeg or Png", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Must run before a type 0 pick, because getHeadersTokenProfile reads these fields when
     * uploadProfilePic builds its request.
     */
    public void setImageData(String company, String name) {
        this.company = company;
        this.name = name;
    }

    /**
     * First step of a two-step profile change. The image goes to the file endpoint, and on Status
     * "2" the returned server filename is wrapped as
     * {"Emp":{"Imagepath":...},"changetype":"profilepicture"} and sent through uploadAPI.
     */
    private void uploadProfilePic(final String fileName) {
        dataFetchService.showProgressDialog();

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest("https://app.service.example/ClientService.svc/FileUpload",
                getHeadersTokenProfile(company, name),
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        JSONObject jsonObject = null;
                        try {
                            // If the body is not valid JSON, jsonObject stays null and is still
                            // passed to getResponseObject; the null-upload branch handles a null
                            // result.
                            jsonObject = new JSONObject(new String(response.data));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        UploadProfile upload = dataFetchService.getResponseObject(jsonObject, UploadProfile.class);

                        if (upload != null) {
                            // "2" is the success code here and in the other three upload
                            // listeners.
                            if (upload.FileUploadResult.Status.equals("2")) {
                                JSONObject uploadObj = new JSONObject();
                                JSONObject emp = new JSONObject();

                                try {
                                    emp.put("Imagepath", upload.FileUploadResult.filename);

                                    uploadObj.put("Emp", emp);
                                    uploadObj.put("changetype", "profilepicture");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                uploadAPI(uploadObj);
                            } else {
                                Toast.makeText(ImagePickerActivity.this, upload.FileUploadResult.Message, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ImagePickerActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                        }
                        dataFetchService.hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dataFetchService.hideProgressDialog();
                        Toast.makeText(ImagePickerActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                    }
                }) {

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();

                // Decoding the file into a Drawable serves as a readability check. If it fails, no
                // "Body" part is added and the request is sent without the image.
                Drawable d = Drawable.createFromPath(imagePath);

                if (d != null)
                    params.put("Body", new DataPart(fileName, utils.getFileDataFromImagePath(imagePath), "image/*"));

                return params;
            }
        };

        // 15-second timeout per attempt with Volley's default retry count and backoff. The other
        // uploads use the same policy.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(this).addToRequestQueue(volleyMultipartRequest);
    }

    /**
     * Besides token and session, sends company and emp_name from setImageData and logs both
     * values.
     */
    private Map<String, String> getHeadersTokenProfile(String company, String name) {
        UserPreferences mgr = new UserPreferences(this);
        Map<String, String> headers = new HashMap<>();
        headers.put("AuthenticationToken", mgr.getToken());
        headers.put("SessionID", mgr.getSessionId());
        headers.put("company", company);
        headers.put("emp_name", name);

        utils.logV("company", company);
        utils.logV("emp_name", name);
        return headers;
    }
    /**
     * Second step of the profile change, sending the JSON built by uploadProfilePic through
     * dataFetchService.updateProfile.
     */
    private void uploadAPI(JSONObject jsonObject) {
        utils.hideSoftKeyboard(this);
        dataFetchService.showProgressDialog();

        dataFetchService.updateProfile(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Profile profile = dataFetchService.getResponseObject(response, Profile.class);
                if (profile != null) {
                    if (profile.update_profile_detailsResult.status.equals("2")) {
                        // The update result is copied into getprofileResult, and its Imagepath is
                        // stored in preferences with the changed flag set, before the image is
                        // loaded into imageView.
                        profile.getprofileResult = profile.update_profile_detailsResult;

                        new UserPreferences(ImagePickerActivity.this).setProfileImage(profile.getprofileResult.Imagepath);
                        new UserPreferences(ImagePickerActivity.this).setProfileImageChanged(true);

                        new LoadImage(ImagePickerActivity.this).getImage(imageView, profile.update_profile_detailsResult.Imagepath);
                    } else {
                        // On a non-success status, the message goes to utils.invalidLogin first
                        // and then is shown as a toast.
                        utils.invalidLogin(ImagePickerActivity.this, profile.update_profile_detailsResult.Message);

                        profile.getprofileResult = profile.update_profile_detailsResult;
                        Toast.makeText(ImagePickerActivity.this, profile.update_profile_detailsResult.Message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ImagePickerActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(ImagePickerActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * onPhotoReturned never calls this. It needs an earlier pick to have set imagePath and
     * edtFileName (as type 3 does), because getByteData reads both. Success finishes the activity.
     */
    public void uploadPOTD(final String category, final String caption, final String isAgree) {
        dataFetchService.showProgressDialog();

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(
                "https://app.service.example/ClientService.svc/UploadPhotoOfDay",
                getHeadersTokenPotd(category, caption, isAgree),
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(new String(response.data));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        UploadPotd upload = dataFetchService.getResponseObject(jsonObject, UploadPotd.class);

                        if (upload != null) {
                            if (upload.UploadPhotoOfDayResult.Status.equals("2")) {
                                Toast.makeText(ImagePickerActivity.this, upload.UploadPhotoOfDayResult.Message, Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(ImagePickerActivity.this, upload.UploadPhotoOfDayResult.Message, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ImagePickerActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                        }
                        dataFetchService.hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dataFetchService.hideProgressDialog();
                        Toast.makeText(ImagePickerActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                    }
                }) {

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();

                Drawable d = Drawable.createFromPath(imagePath);

                if (d != null)
                    params.put("Body", new DataPart(utils.getEditText(edtFileName), utils.getFileDataFromImagePath(imagePath), "image/*"));

                return params;
            }
        };

        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(this).addToRequestQueue(volleyMultipartRequest);
    }

    /**
     * Category, caption and agreement are sent as headers rather than form fields, together with a
     * fixed ContentId and MaxCount "1".
     */
    private Map<String, String> getHeadersTokenPotd(String category, String caption, String isAgree) {
        UserPreferences mgr = new UserPreferences(this);
        Map<String, String> headers = new HashMap<>();
        headers.put("AuthenticationToken", mgr.getToken());
        headers.put("SessionID", mgr.getSessionId());
        headers.put("Category", category);
        headers.put("Caption", caption);
        headers.put("IsAgree", isAgree);
        headers.put("ContentId", "2505");
        headers.put("MaxCount", "1");
        return headers;
    }

    /**
     * Called by the type 1 branch right after the TextView gets the new name. The result goes into
     * imageUploadPath at position.
     */
    public void uploadAlbum() {
        dataFetchService.showProgressDialog();

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest("https://app.service.example/ClientService.svc/Gallery_ImgUpload",
                getHeadersTokenAlbum(),
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(new String(response.data));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        UploadAlbum upload = dataFetchService.getResponseObject(jsonObject, UploadAlbum.class);

                        if (upload != null) {
                            if (upload.Gallery_ImgUploadResult.Status.equals("2")) {
                                // position is read when the response arrives, not when the request
                                // was built, so the result lands in the slot of the most recent
                                // pick.
                                imageUploadPath[position] = upload.Gallery_ImgUploadResult.filename;

                            } else {
                                Toast.makeText(ImagePickerActivity.this, upload.Gallery_ImgUploadResult.Message, Toast.LENGTH_SHORT).show();
                                // On rejection both the slot and the shown name are cleared, so
                                // the slot looks empty again.
                                imageUploadPath[position] = null;
                                utils.setText(fileName, "");
                            }
                        } else {
                            Toast.makeText(ImagePickerActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                        }
                        dataFetchService.hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dataFetchService.hideProgressDialog();
                        Toast.makeText(ImagePickerActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                    }
                }) {

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();

                Drawable d = Drawable.createFromPath(imagePath);

                if (d != null)
                    params.put("Body", new DataPart(fileName.getText().toString(), utils.getFileDataFromImagePath(imagePath), "image/*"));

                return params;
            }
        };

        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(this).addToRequestQueue(volleyMultipartRequest);
    }

    /**
     * The album upload authenticates only with token and session.
     */
    private Map<String, String> getHeadersTokenAlbum() {
        UserPreferences mgr = new UserPreferences(this);
        Map<String, String> headers = new HashMap<>();
        headers.put("AuthenticationToken", mgr.getToken());
        headers.put("SessionID", mgr.getSessionId());
        return headers;
    }

    /**
     * The server path is stored in contestImagePath, and the local file at imagePath is previewed
     * with Glide only after success.
     */
    public void uploadPhotoContest(final String fileName) {
        dataFetchService.showProgressDialog();

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest("https://app.service.example/ClientService.svc/PhotoContestUploadImg",
                getHeadersTokenContest(),
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(new String(response.data));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Logs the parsed response, or "null" when parsing failed, before mapping
                        // it to UploadContest.
                        utils.logV("response", String.valueOf(jsonObject));
                        UploadContest upload = dataFetchService.getResponseObject(jsonObject, UploadContest.class);

                        if (upload != null) {
                            // Unlike the other uploads, UploadContest holds Status, ImagePath and
                            // Message at the top level.
                            if (upload.Status.equals("2")) {
                                contestImagePath[position] = upload.ImagePath;
                                Glide.with(ImagePickerActivity.this).load(new File(imagePath)).into(imageView);
                            } else {
                                Toast.makeText(ImagePickerActivity.this, upload.Message, Toast.LENGTH_SHORT).show();
                                contestImagePath[position] = null;
                            }
                        } else {
                            Toast.makeText(ImagePickerActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                        }
                        dataFetchService.hideProgressDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dataFetchService.hideProgressDialog();
                        Toast.makeText(ImagePickerActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                    }
                }) {

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();

                Drawable d = Drawable.createFromPath(imagePath);

                if (d != null)
                    params.put("Body", new DataPart(fileName, utils.getFileDataFromImagePath(imagePath), "image/*"));

                return params;
            }
        };

        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(this).addToRequestQueue(volleyMultipartRequest);
    }

    /**
     * Same headers as the album upload: token and session only.
     */
    private Map<String, String> getHeadersTokenContest() {
        UserPreferences mgr = new UserPreferences(this);
        Map<String, String> headers = new HashMap<>();
        headers.put("AuthenticationToken", mgr.getToken());
        headers.put("SessionID", mgr.getSessionId());
        return headers;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 100: {
                // On grant the chooser opens, and the result is routed by the fields the
                // setImagePicker call stored before asking. On denial or an empty result array
                // nothing happens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    EasyImage.openChooserWithGallery(this, "Select source", 0);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the EasyImage configuration set in onCreate before the activity is torn down.
        EasyImage.clearConfiguration(this);
        super.onDestroy();
    }

}
