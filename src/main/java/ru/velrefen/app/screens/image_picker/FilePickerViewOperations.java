/*
 * Contract the picker controller drives on its view: it pushes the item list, the checked counts
 * and the send-button state, opens the gallery, and ends the screen with a result.
 */
package ru.velrefen.app.screens.image_picker;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;

public interface FilePickerViewOperations extends MVC.ViewOperations {

    void setupItems(List<Object> items);

    void setupCounts(int checkedCount, int maxPhotoCount);

    void setResultAndFinish(Intent data);

    void setResultAndFinish(List<Uri> uris);

    void openGallery(boolean multipleSelect);

    void updateItem(List<Object> items, int position);

    void updateSendButton(boolean enabled);
}
