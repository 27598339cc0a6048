/*
 * Lets the user pick files from the gallery and returns them to the hosting activity as its
 * result. The limit arrives in the fragment arguments set by getInstance and is read when the view
 * is created. It decides whether the gallery allows multiple choice and later caps the returned
 * list. The gallery answer comes back through onActivityResult, which hands the list to
 * setResultAndFinish.
 */
package ru.velrefen.app.screens.image_picker

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.velrefen.R
import ru.velrefen.app.screens._base.AppFragment
import ru.velrefen.helpers.MediaHelper

class FilePickerFragment : AppFragment(), FilePickerViewOperations {
    override fun getLayoutId(): Int = R.layout.fragment_file_picker
    /**
     * Maximum number of files returned; stays 1 until the arguments are read.
     */
    private var maxFiles = 1

    public override fun onCreateViewCustom(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        view: View?,
    ) {
        maxFiles = requireArguments().getInt(
            ImagePickerActivity.EXTRA_MAX_PHOTO_TO_ADD,
            1
        )
        // Multiple selection is only offered when more than one file is allowed; a limit of 1
        // opens single choice.
        view?.findViewById<View>(R.id.show_gallery_button)
            ?.setOnClickListener { openGallery(maxFiles > 1) }
    }

    override fun setupItems(items: List<Any>) {
    }

    override fun setupCounts(count: Int, maxCount: Int) {}
    override fun updateItem(items: List<Any>, adapterPosition: Int) {}
    override fun updateSendButton(enabled: Boolean) {}

    override fun setResultAndFinish(photos: List<Uri>) {
        // The caller finds the URIs under the "photo_path_list" extra; they are copied into an
        // ArrayList because that extra takes that type.
        requireActivity().setResult(
            RESULT_OK,
            Intent().putParcelableArrayListExtra(
                "photo_path_list",
                ArrayList(photos)
            )
        )
        requireActivity().finish()
    }

    override fun setResultAndFinish(intent: Intent) {
        requireActivity().setResult(RESULT_OK, intent)
        requireActivity().finish()
    }

    override fun openGallery(isMultiChoose: Boolean) {
        // 1204 is the gallery request code checked in onActivityResult
        MediaHelper.openFileGallery(this, 1204, isMultiChoose)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1204) {
            val galleryFilesListPath = MediaHelper.getGalleryFilesListPath(data)
            val photosCount = galleryFilesListPath.size
            // Keeps the first maxFiles entries, so 5 picked with a limit of 3 returns the first 3.
            // A cancelled pick or another request code leaves the screen open.
            setResultAndFinish(if (photosCount > maxFiles) galleryFilesListPath.subList(0, maxFiles) else galleryFilesListPath)
        }
    }

    override fun clearStackBeforeOpen(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun getInstance(maxPhotosToAdd: Int): Fragment {
            val imagePickerFragment: Fragment = FilePickerFragment()
            val args = Bundle()
            args.putInt(ImagePickerActivity.EXTRA_MAX_PHOTO_TO_ADD, maxPhotosToAdd)
            imagePickerFragment.setArguments(args)
            return imagePickerFragment
        }
    }
}
