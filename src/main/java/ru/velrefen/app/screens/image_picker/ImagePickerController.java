/*
 * Holds the picker screen's state and decides what the view shows and what it returns. On first
 * attach it loads photos asynchronously from MediaModel into items and pushes them to the view,
 * and later attaches reuse that list. Taps either toggle membership in checkedSet (multi-select,
 * capped at maxPhotosToAdd) or, in single-select mode, send the tapped photo at once. Camera
 * results, gallery results and send all end by handing a list of Uris to the view's
 * setResultAndFinish. The openGallery flag is shared with the fragment so it can tell a trip to
 * the camera or gallery apart from leaving the screen.
 */
package ru.velrefen.app.screens.image_picker;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.MediaModelOperations;
import ru.velrefen.domain.models.MediaModel;
import ru.velrefen.domain.models.adapter_items.ImagePickerItems;
import ru.velrefen.helpers.MediaHelper;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

public class ImagePickerController<V extends FilePickerViewOperations> extends BaseController<V> implements ImagePickerControllerOperations<V> {

    private final MediaModelOperations model;
    private final int maxPhotosToAdd;
    private final Resources resources;
    /**
     * True while the camera or gallery is open. Only showGalleryClicked sets it here; the fragment
     * sets it for the camera and clears it when a result returns.
     */
    private boolean openGallery;
    /**
     * Null until the first load completes. It may hold entries that are not PhotoItems, which is
     * why the loops check with instanceof.
     */
    private List<Object> items;
    /**
     * Camera output Uri, stored before the camera opens and returned as the result when the camera
     * comes back.
     */
    private Uri newPhotoPath;
    private Set<ImagePickerItems.PhotoItem> checkedSet;

    public ImagePickerController(int maxPhotosToAdd, LoginModelOperations model) {
        super(model);
        this.model = new MediaModel();
        this.maxPhotosToAdd = maxPhotosToAdd;
        resources = VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getResources();
        openGallery = false;
    }

    @Override
    public void onTakeView(V view, boolean firstTime) {
        super.onTakeView(view, firstTime);
        // items outlives view reattachment, so a recreated view gets the cached list instead of
        // triggering a second load.
        if (items == null) {
            loadItems();
        } else {
            setupItems();
        }
        Objects.requireNonNull(getView()).updateSendButton(isPhotoSelected());
    }

    @Override
    public void checkPhotoFromGallery(List<Uri> dataPath, Intent intent) {
        if (isViewAttached()) {
            // The gallery can return more picks than allowed. For example, 5 picks with a limit of
            // 3 show the error message and leave the screen open.
            if (dataPath.size() > maxPhotosToAdd) {
                getView().showIconMessage(resources.getString(R.string.text_error_too_many_photos, maxPhotosToAdd));
            } else {
                getView().setResultAndFinish(dataPath);
            }
        }
    }

    @Override
    public void setNewPhotoPath(Uri path) {
        newPhotoPath = path;
    }

    @Override
    public void setCameraResult(Intent intent) {
        if (isViewAttached()) {
            Objects.requireNonNull(getView()).showLoadingDialog();
        }
        // The callback ignores the path the helper hands it and returns the Uri stored by
        // setNewPhotoPath, so that call must happen before the camera result arrives.
        MediaHelper.getPhotoPathAsync(newPhotoPath, intent, path -> {
            // The view may detach during the async work, and in that case the result is dropped.
            if (isViewAttached()) {
                Objects.requireNonNull(getView()).hideLoadingDialog();
                List<Uri> dataPath = new ArrayList<>();
                dataPath.add(newPhotoPath);
                getView().setResultAndFinish(dataPath);
            }
        });
    }

    @Override
    public void showGalleryClicked() {
        if (isViewAttached()) {
            setOpenGallery(true);
            // The gallery allows multiple selection only when more than one photo is allowed.
            Objects.requireNonNull(getView()).openGallery(maxPhotosToAdd > 1);
        }
    }

    @Override
    public void imageClicked(ImagePickerItems.PhotoItem item, boolean isChecked, int position) {
        if (maxPhotosToAdd > 1) {
            if (checkedSet == null) checkedSet = new HashSet<>();
            if (items != null) {
                for (Object o : items) {
                    // Items are matched by id, so the tapped item may be a different object from
                    // the one in items; the list's own object is what gets checked and stored.
                    if (o instanceof ImagePickerItems.PhotoItem && item.getId() == ((ImagePickerItems.PhotoItem) o).getId()) {
                        // A check beyond the limit is ignored. For example, with a limit of 3 and
                        // 3 already checked, a fourth tap leaves that item unchecked in the model.
                        if (isChecked && checkedSet.size() < maxPhotosToAdd) {
                            ((ImagePickerItems.PhotoItem) o).setChecked(true);
                            checkedSet.add((ImagePickerItems.PhotoItem) o);
                        } else if (!isChecked && checkedSet.contains(o)) {
                            ((ImagePickerItems.PhotoItem) o).setChecked(false);
                            checkedSet.remove(o);
                        }
                        break;
                    }
                }
            }
            // The selection is still updated when no view is attached; only the refresh is
            // skipped.
            if (!isViewAttached() || getView() == null) return;
            getView().setupCounts(checkedCounts(), maxPhotosToAdd);
            getView().updateItem(items, position);
            getView().updateSendButton(isPhotoSelected());
        } else {
            // Single-select mode: a fresh set holding just the tapped item is sent immediately.
            checkedSet = new HashSet<>();
            checkedSet.add(item);
            send();
        }
    }

    private boolean isPhotoSelected() {
        return checkedSet != null && !checkedSet.isEmpty();
    }

    private void setupItems() {
        if (!isViewAttached() || getView() == null) return;
        getView().setupItems(items);
        getView().setupCounts(checkedCounts(), maxPhotosToAdd);
        getView().updateSendButton(isPhotoSelected());
    }

    private void loadItems() {
        model.load(items -> {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(items);
            setupItems();
        });
    }

    /**
     * Counts only in multi-select mode. Single-select always reports 0, so the send button shows
     * no n/m suffix.
     */
    private int checkedCounts() {
        if (maxPhotosToAdd > 1 && checkedSet != null) {
            return checkedSet.size();
        }
        return 0;
    }

    @Override
    public void send() {
        List<Uri> result = new ArrayList<>();
        if (checkedSet != null) {
            for (ImagePickerItems.PhotoItem item : checkedSet) {
                result.add(item.getUri());
            }
        }
        if (isViewAttached() && getView() != null) {
            getView().setResultAndFinish(result);
        }
        // Clears the cached list and the selection after the result has been handed to the view.
        items.clear();
        checkedSet.clear();
    }

    @Override
    public boolean isOpenGallery() {
        return openGallery;
    }

    @Override
    public void setOpenGallery(boolean openGallery) {
        this.openGallery = openGallery;
    }
}
