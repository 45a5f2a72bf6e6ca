// Stand-in for the EasyImage picker library's callback, which no registry serves here.
package pl.aprilapps.easyphotopicker;

import java.io.File;

public abstract class DefaultCallback {

    public abstract void onImagePickerError(Exception e, EasyImage.ImageSource source, int type);

    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);

    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
