/*
 * Operations the picker view calls on its controller: photo taps, camera and gallery results, the
 * gallery button, send, and the flag that marks a camera or gallery as open.
 */
package ru.velrefen.app.screens.image_picker;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.adapter_items.ImagePickerItems;

public interface ImagePickerControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {

    void imageClicked(ImagePickerItems.PhotoItem photoItem, boolean isChecked, int position);

    void setCameraResult(Intent camera);

    void checkPhotoFromGallery(List<Uri> dataPath, Intent gallery);

    void showGalleryClicked();

    /**
     * Must be called before the camera result arrives, because that result returns this Uri.
     */
    void setNewPhotoPath(Uri fileImagePath);

    void send();

    boolean isOpenGallery();

    void setOpenGallery(boolean openGallery);
}
