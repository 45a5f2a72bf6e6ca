// Stand-in for the EasyImage picker library, which no registry serves here: gallery only (never
// takes photos); the picked image is copied into the configured folder of the app's files dir.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {

    public enum ImageSource {GALLERY, DOCUMENTS, CAMERA}

    private static final int REQ_PICK_PICTURE = 0x3a71;

    private static String folderName;

    private static int pickType;

    public static class Configuration {

        public Configuration setImagesFolderName(String name) {
            folderName = name;
            return this;
        }

        public Configuration saveInAppExternalFilesDir() {
            return this;
        }

        public Configuration setCopyExistingPicturesToPublicLocation(boolean copy) {
            // This stub ignores the flag; in EasyImage, true also copies picked pictures to a
            // public location.
            return this;
        }
    }

    public static Configuration configuration(Context context) {
        return new Configuration();
    }

    public static void clearConfiguration(Context context) {
        folderName = null;
    }

    public static void openChooserWithGallery(Activity activity, String title, int type) {
        pickType = type;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, title), REQ_PICK_PICTURE);
    }

    public static File lastlyTakenButCanceledPhoto(Context context) {
        // This stub always returns null, unlike EasyImage, which returns the file of a camera
        // photo that was taken and then canceled.
        return null;
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callback) {
        if (requestCode != REQ_PICK_PICTURE) return;
        if (resultCode != Activity.RESULT_OK) {
            callback.onCanceled(ImageSource.GALLERY, pickType);
            return;
        }
        try {
            callback.onImagePicked(copyToFolder(activity, data.getData()), ImageSource.GALLERY, pickType);
        } catch (Exception e) {
            callback.onImagePickerError(e, ImageSource.GALLERY, pickType);
        }
    }

    private static File copyToFolder(Context context, Uri uri) throws Exception {
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getCacheDir();
        File folder = folderName == null ? base : new File(base, folderName);
        folder.mkdirs();
        File file = new File(folder, fileName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        }
        return file;
    }

    private static String fileName(Context context, Uri uri) {
        String name = null;
        if ("file".equals(uri.getScheme())) {
            name = uri.getLastPathSegment();
        } else if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
            }
        }
        return name == null || name.isEmpty() ? System.currentTimeMillis() + ".jpg" : name;
    }
}
