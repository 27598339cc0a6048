/*
 * Registers one launcher per picking contract inside a composable and sends each result to the
 * caller's callbacks, then wraps the launchers in a remembered MediaPickerManager. Every result
 * path ends with onPickFinished, whether or not anything was picked. The camera URI lives in
 * saveable state that is shared with the manager: it is written before capture and read when
 * TakePicture reports a saved photo. Multiple-selection results are cut to
 * allowedAttachmentsCount, with a toast when the user picked more. A denied camera permission is
 * reported through onAskCameraPermissions.
 */
@file:JvmName("MediaPickerManagerKt")

package ru.velrefen.core.presentation

import android.Manifest
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import ru.velrefen.R
import ru.velrefen.helpers.FilesHelper
import ru.zalsarel.core.ChatConfigManager

@Composable
fun rememberMediaPickerManager(
    activity: FragmentActivity,
    allowedAttachmentsCount: Int,
    onAskCameraPermissions: (Boolean) -> Unit,
    onPhotosPicked: (List<Uri>) -> Unit,
    onCameraPhotoTaken: (Uri) -> Unit,
    onDocumentsPicked: (List<Uri>) -> Unit,
    onPickFinished: () -> Unit = {}
): MediaPickerManager {
    // stores uri of photo taken by camera, used in camera file provider
    val cameraPhotoUriState: MutableState<Uri?> = rememberSaveable {
        // Saveable state keeps the pending photo URI across activity recreation, which can happen
        // while the camera app is in front.
        mutableStateOf(null)
    }
    val context = LocalContext.current

    // taking photo launcher
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = { isSaved ->
            if(isSaved)
                cameraPhotoUriState.value?.let { onCameraPhotoTaken(it) }
            onPickFinished()
        }
    )

    // managing permission with result launcher
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if(isGranted) {
            // When the permission is granted, this does the same work as openCamera with the
            // permission already held: it creates a new file, builds a content URI, stores it and
            // launches the capture.
            val photoFile = FilesHelper.createImageFile(context)
            val photoURI = FileProvider.getUriForFile(
                context,
                ChatConfigManager.applicationId + ".fileprovider",
                photoFile
            )
            cameraPhotoUriState.value = photoURI
            cameraLauncher.launch(photoURI)
        }
        else // permission denied
            onAskCameraPermissions(!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA))
    }

    // picking files to send
    val singleDocumentPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
        onResult = { uri ->
            uri?.let { onDocumentsPicked(listOf(it)) }
            onPickFinished()
        }
    )

    // picking many files to send
    val multipleDocumentPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenMultipleDocuments(),
        onResult = { uriList: List<Uri> ->
            if(uriList.size > allowedAttachmentsCount) {
                // If the limit is 3 and the user picks 5, a toast showing 3 appears and only the
                // first 3 URIs are passed on.
                Toast.makeText(
                    context,
                    context.getString(R.string.pick_many_docs_error, allowedAttachmentsCount),
                    Toast.LENGTH_SHORT
                ).show()
                val docsToSend = uriList.take(allowedAttachmentsCount)
                // A limit of 0 leaves the list empty, so the callback is skipped.
                if(docsToSend.isNotEmpty())
                    onDocumentsPicked(docsToSend)
            } else if(uriList.isNotEmpty()) {
                // An empty list means nothing was chosen, so only onPickFinished runs.
                onDocumentsPicked(uriList)
            }
            onPickFinished()
        }
    )

    // picking photo launcher
    val singlePhotoPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri ->
            uri?.let { onPhotosPicked(listOf(it)) }
            onPickFinished()
        }
    )

    // picking many photos launcher, available only api R+
    val multiplePhotoPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia(),
        onResult = { uriList: List<Uri> ->
            if(uriList.size > allowedAttachmentsCount) {
                // This follows the same rule as the document branch, using the photo-specific
                // error string.
                Toast.makeText(
                    context,
                    context.getString(R.string.pick_many_photo_error, allowedAttachmentsCount),
                    Toast.LENGTH_SHORT
                ).show()
                val photosToSend = uriList.take(allowedAttachmentsCount)
                if(photosToSend.isNotEmpty())
                    onPhotosPicked(photosToSend)
            } else if(uriList.isNotEmpty()) {
                onPhotosPicked(uriList)
            }
            onPickFinished()
        }
    )

    // The same manager instance is kept across recompositions and is rebuilt only when one of
    // these three launchers changes.
    return remember(singlePhotoPickerLauncher, multiplePhotoPickerLauncher, cameraLauncher) {
        MediaPickerManager(
            singlePhotoPickerLauncher = singlePhotoPickerLauncher,
            multiplePhotoPickerLauncher = multiplePhotoPickerLauncher,
            singleDocumentPickerLauncher = singleDocumentPickerLauncher,
            multipleDocumentPickerLauncher = multipleDocumentPickerLauncher,
            cameraPermissionLauncher = cameraPermissionLauncher,
            cameraLauncher = cameraLauncher,
            cameraPhotoUriState = cameraPhotoUriState
        )
    }
}
