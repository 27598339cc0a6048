/*
 * Chooses and starts the right activity-result launcher for image, camera and document
 * attachments; the launchers themselves are built and handled elsewhere. Callers pass how many
 * attachments are still allowed, and a count above one selects the multiple-selection launcher.
 * For the camera, a held permission leads to a new image file, a FileProvider content URI stored
 * in the shared state, and then the capture; otherwise only the permission request starts.
 * Launchers other than the permission one are nullable, and a null launcher makes its call do
 * nothing.
 */
package ru.velrefen.core.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import ru.velrefen.helpers.FilesHelper
import java.util.Objects

@Stable
class MediaPickerManager(
    private val singlePhotoPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>?,
    private val multiplePhotoPickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<@JvmSuppressWildcards Uri>>?,
    private val singleDocumentPickerLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>?,
    private val multipleDocumentPickerLauncher: ManagedActivityResultLauncher<Array<String>, List<@JvmSuppressWildcards Uri>>?,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>?,
    private val cameraPhotoUriState: MutableState<Uri?>
) {
    fun openImagePicker(allowedAttachmentsCount: Int) {
        // The multiple photo picker is used only on API 30 (R) or newer; for example, a count of 3
        // on API 29 falls back to the single picker.
        val isAndroid11PlusAndCanBePickedManyImages =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        && allowedAttachmentsCount > 1

        if (isAndroid11PlusAndCanBePickedManyImages)
            multiplePhotoPickerLauncher?.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        else
            singlePhotoPickerLauncher?.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
    }

    fun openCamera(context: Context) {

        // The constant is compared with the checkSelfPermission result, so the first branch runs
        // only when the permission is granted and any other result goes to the request.
        when (PackageManager.PERMISSION_GRANTED) {

            //already have permission
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) -> {

                // The image file gets a content URI so the camera app can write into it.
                val photoFile = FilesHelper.createImageFile(context)
                val photoURI = FileProvider.getUriForFile(
                    Objects.requireNonNull(context),
                    "ru.velrefen.fileprovider",
                    photoFile
                )
                // The URI is stored before launching because TakePicture reports only a Boolean,
                // and the result handler reads the URI back from this state.
                cameraPhotoUriState.value = photoURI
                cameraLauncher?.launch(photoURI)
            }

            //probably permissions are not granted yet
            else -> {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }

    }

    fun openDocumentsPicker(allowedAttachmentsCount: Int) {
        // These MIME types limit what the document picker offers: PDF, Word, Excel and plain text.
        val docsFormats = arrayOf(
            "application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "text/plain"
        )

        // A count of 0 or 1 opens the single-document picker.
        if(allowedAttachmentsCount > 1)
            multipleDocumentPickerLauncher?.launch(docsFormats)
        else
            singleDocumentPickerLauncher?.launch(docsFormats)
    }
}
