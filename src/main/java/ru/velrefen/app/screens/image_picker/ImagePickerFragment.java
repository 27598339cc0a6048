/*
 * Hosts the picker UI: a horizontal RecyclerView of photos, a gallery button and a send button,
 * all forwarding input to ImagePickerController. The controller is created once from the max-photo
 * argument (default 1) and receives this fragment as its view each time the view is created.
 * Camera results (request 1203) and gallery results (request 1204) come back through
 * onActivityResult and go to the controller, which ends the host activity with the Uri list under
 * PHOTO_PATH_LIST. onStop finishes the activity unless the controller's openGallery flag shows
 * that the camera or gallery is in front.
 */
package ru.velrefen.app.screens.image_picker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.R;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.helpers.MediaHelper;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

@AndroidEntryPoint
public class ImagePickerFragment extends Hilt_ImagePickerFragment implements FilePickerViewOperations {

    @Inject
    LoginModelOperations loginModel;

    /**
     * Intent extra key under which the selected Uri list is returned.
     */
    public static final String PHOTO_PATH_LIST = "photo_path_list";

    private ImagePickerAdapter adapter;
    private TextView sendButton;

    private ImagePickerControllerOperations<FilePickerViewOperations> controller;

    public static Fragment getInstance(int maxPhotoToAdd) {
        Fragment fragment = new ImagePickerFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreateViewCustom.
        bundle.putInt("ImagePickerActivity.EXTRA_MAX_PHOTO_TO_ADD", maxPhotoToAdd);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateViewCustom(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState, View rootView) {
        RecyclerView imagesRecyclerView = rootView.findViewById(R.id.image_picker_recycler_view);
        imagesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ImagePickerAdapter(LayoutInflater.from(getContext()));
        adapter.setMaxPhotoCountReached(false);
        // controller is assigned further down this method, after the listeners are registered. The
        // check guards taps that arrive while it is still null.
        adapter.setPhotoListener((item, isChecked, position) -> {
            if (controller != null) {
                controller.imageClicked(item, isChecked, position);
            }
        });
        adapter.setCameraListener(this::showCamera);
        imagesRecyclerView.setAdapter(adapter);

        View showGalleryButton = rootView.findViewById(R.id.show_gallery_button);
        // controller is dereferenced at click time, by which point the block below has set it.
        showGalleryButton.setOnClickListener(v -> controller.showGalleryClicked());

        sendButton = rootView.findViewById(R.id.send_button);
        sendButton.setOnClickListener(v -> controller.send());

        // A recreated view on the same fragment instance keeps its controller, so the cached items
        // and the selection survive.
        if (controller == null) {
            int maxPhotoToAdd = requireArguments().getInt("ImagePickerActivity.EXTRA_MAX_PHOTO_TO_ADD", 1);
            controller = new ImagePickerController<>(maxPhotoToAdd, loginModel);
        }
        controller.onTakeView(this, savedInstanceState != null);
    }

    @Override
    public boolean clearStackBeforeOpen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_picker;
    }

    @Override
    public void setupItems(List<Object> items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setResultAndFinish(Intent intent) {
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    @Override
    public void setResultAndFinish(List<Uri> dataPath) {
        // The cast needs an ArrayList at runtime; the lists the controller builds itself are
        // ArrayLists.
        Intent data = new Intent().putParcelableArrayListExtra(PHOTO_PATH_LIST, (ArrayList<? extends Parcelable>) dataPath);
        requireActivity().setResult(Activity.RESULT_OK, data);
        requireActivity().finish();
    }

    @Override
    public void openGallery(boolean multipleSelect) {
        // 1204 is the gallery request code
        MediaHelper.openGallery(this, 1204, multipleSelect);
    }

    @Override
    public void updateItem(List<Object> items, int position) {
        adapter.setItems(items);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setupCounts(int checkedCount, int maxPhotoCount) {
        // With no selection the button shows only the send string. Otherwise, for example, 2
        // checked of 5 shows the send string followed by 2/5.
        if (checkedCount == 0) {
            sendButton.setText(VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getString(R.string.send));
        } else {
            sendButton.setText(String.format("%s %s/%s", VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getString(R.string.send), checkedCount, maxPhotoCount));
        }
        // At the limit the adapter switches to non-selectable mode and every cell is redrawn, so
        // unchecked cells freeze.
        adapter.setMaxPhotoCountReached(checkedCount >= maxPhotoCount);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns here, which also skips the reset of the openGallery
        // flag below.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == 1203) {
            if (getView() != null) {
                // Deferred with post onto the view's message queue, and skipped if the view is
                // already gone.
                getView().post(() -> controller.setCameraResult(data));
            }
        } else if (requestCode == 1204) {
            List<Uri> dataPath = MediaHelper.getGalleryListPath(data);
            for (Uri path : dataPath) {
                // Persists read and write grants on each returned Uri so it stays usable after
                // this screen finishes.
                requireContext().getContentResolver().takePersistableUriPermission(path, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                MediaHelper.grantPermissions(VelrefenSdkConfigManager.INSTANCE.getApplicationContext(), data, path);
            }
            controller.checkPhotoFromGallery(dataPath, data);
        }
        // Reached for any OK result, marking the camera or gallery as closed.
        controller.setOpenGallery(false);
    }

    @Override
    public void updateSendButton(boolean enabled) {
        sendButton.setEnabled(enabled);
    }

    private void showCamera() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Set before launching so onStop does not finish the activity while the camera is in
            // front.
            controller.setOpenGallery(true);
            // 1203 is the camera request code
            Uri fileImagePath = MediaHelper.showCamera(this, 1203);
            // The controller later returns this Uri as the camera result.
            controller.setNewPhotoPath(fileImagePath);
        } else {
            // Without camera permission only a hint toast is shown; no permission is requested
            // here.
            Toast.makeText(requireContext(), R.string.permissions_string_camera_help_text, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A stop for any reason other than an open camera or gallery closes the picker activity.
        if (!controller.isOpenGallery()) {
            requireActivity().finish();
        }
    }
}
