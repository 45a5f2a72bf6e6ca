/*
 * Callback that receives a chosen file's name, the File itself and a View.
 */
package com.mirotix.interfaces;

import android.view.View;

import java.io.File;

public interface IImageSelector {

    void onImageSelected(String filename, File file, View sharedView);

}
