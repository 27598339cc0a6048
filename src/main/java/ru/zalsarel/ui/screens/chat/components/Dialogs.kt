/*
 * Hosts the chat screen's attachment source picker and permission dialog, turning their clicks
 * into ChatScreenEvents and activity launches. Choosing a source first hides the picker, then
 * starts the image, document or camera launcher. The camera starts only if its permission is
 * already granted; otherwise a permission event is sent instead. The permission dialog can
 * relaunch the permission request or open the app's system settings.
 */
package ru.zalsarel.ui.screens.chat.components

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.util.UUID
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.ui.components.dialogs.buttonlist.ButtonListDialog
import ru.zalsarel.ui.components.dialogs.permissions.PermissionDialog
import ru.zalsarel.ui.screens.chat.ChatScreenEvent
import ru.zalsarel.ui.screens.chat.ChatScreenState
import ru.zalsarel.ui.screens.chat.SOURCE_PICKER_CAMERA
import ru.zalsarel.ui.screens.chat.SOURCE_PICKER_DOCUMENT
import ru.zalsarel.ui.screens.chat.SOURCE_PICKER_IMAGE
import ru.zalsarel.utils.FilesHelper

/**
 * The chat's passing dialogs: the attachment source picker and the camera permission prompt. A
 * picked source starts its launcher; the camera asks for its permission first.
 */
@Composable
fun Dialogs(
    state: ChatScreenState,
    onEvent: (ChatScreenEvent) -> Unit,
    imagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    singleFilePickerLauncher: ActivityResultLauncher<String>,
    multipleFilesPickerLauncher: ActivityResultLauncher<Array<String>>,
    cameraLauncher: ActivityResultLauncher<Uri>,
    cameraImageUri: MutableState<Uri?>,
    permissionsLauncher: ActivityResultLauncher<Array<String>>,
    activity: Activity?,
) {
    val context = LocalContext.current
    ButtonListDialog(
        state = state.buttonListDialogState,
        onItemClicked = { id ->
            onEvent(ChatScreenEvent.OnHideSourcePickerDialog)
            when (id) {
                // The photo picker is limited to images.
                SOURCE_PICKER_IMAGE -> imagePickerLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
                // With room for more than one attachment, the multi-document picker opens;
                // otherwise the single one does, so a counter of 1 or 0 gets the single picker.
                SOURCE_PICKER_DOCUMENT ->
                    if (state.availableAttachmentsCounter > 1) multipleFilesPickerLauncher.launch(arrayOf("*/*"))
                    else singleFilePickerLauncher.launch("*/*")
                SOURCE_PICKER_CAMERA ->
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        // Shots go to the fixed cache folder that
                        // FilesHelper.clearCameraImageCache empties; mkdirs does nothing if the
                        // folder already exists.
                        val dir = File(context.cacheDir, FilesHelper.CAMERA_IMAGES_DIR).apply { mkdirs() }
                        // The authority must match a FileProvider declared with a path covering
                        // this folder, or getUriForFile throws. A random UUID name keeps one shot
                        // from overwriting another.
                        val uri = FileProvider.getUriForFile(
                            context,
                            ChatConfigManager.applicationId + ".fileprovider",
                            File(dir, UUID.randomUUID().toString() + ".jpg")
                        )
                        // Stored before launching, so the uri of the file the camera writes is
                        // still known when its result comes back.
                        cameraImageUri.value = uri
                        cameraLauncher.launch(uri)
                    } else {
                        onEvent(ChatScreenEvent.OnAskCameraPermissions(false))
                    }
            }
        },
        onCancelClick = { onEvent(ChatScreenEvent.OnHideSourcePickerDialog) }
    )
    // Opening settings adds FLAG_ACTIVITY_NEW_TASK so the start works from any context, not only
    // an activity.
    PermissionDialog(
        state = state.permissionDialogState,
        onDismiss = { onEvent(ChatScreenEvent.OnHidePermissionsDialog) },
        onOkClick = { permissionsLauncher.launch(it) },
        onGoToAppPreferences = {
            onEvent(ChatScreenEvent.OnGoToAppPreferences)
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    )
}
