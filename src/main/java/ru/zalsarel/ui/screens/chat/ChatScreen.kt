/*
 * Builds the chat screen from a ChatScreenState and reports each user action upward as a
 * ChatScreenEvent through onEvent. It registers activity-result launchers for permissions, image
 * picking, document picking and camera capture. It hands them, with a shared camera Uri holder, to
 * Dialogs. Launcher callbacks check or filter the results before turning them into events. Two
 * full-size boxes are stacked: the first holds the chat, error dialog and dialogs, and the second
 * pins the attachments and message bars to the bottom.
 */
package ru.zalsarel.ui.screens.chat

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import ru.zalsarel.R
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.ui.components.bars.attachments.AttachmentsBar
import ru.zalsarel.ui.components.dialogs.errors.ErrorDialog
import ru.zalsarel.ui.screens.chat.components.Dialogs
import ru.zalsarel.ui.screens.chat.components.chatfragment.ChatFragment
import ru.zalsarel.ui.screens.chat.components.messagebarfragment.MessageBarFragment
import ru.zalsarel.ui.theme.ZalsaRelTheme

@Suppress("SameParameterValue", "UNUSED_PARAMETER")
@Composable
fun ChatScreen(
    activity: Activity? = null,
    state: ChatScreenState,
    onEvent: (ChatScreenEvent) -> Unit
) {
    // Kept so the send handler can hide the soft keyboard before the send event is dispatched.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Held in remembered state so the value survives recomposition. It is passed to Dialogs, and
    // the camera callback reads whatever it holds when a picture succeeds.
    val cameraImageUri = remember { mutableStateOf<Uri?>(null) }
    val context = LocalContext.current
    // The permission map is forwarded unchanged, leaving its interpretation to the event handler.
    val permissionsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ){ permissionsMap ->
        onEvent(ChatScreenEvent.OnMultiplePermissionsResult(permissionsMap))
    }
    //photo picker launcher
    val imagePickerLauncher =
        if (state.availableAttachmentsCounter > 1) {
            // The contract is chosen from availableAttachmentsCounter at composition time. With 3
            // it allows picking up to 3 images; with 1 or less it falls back to picking a single
            // image.
            rememberLauncherForActivityResult(
                ActivityResultContracts.PickMultipleVisualMedia(state.availableAttachmentsCounter)
            ) { uriList ->
                if (uriList.size > state.availableAttachmentsCounter) {
                    // The count is checked again after picking. With a limit of 3 and 5 images
                    // picked, a toast names the limit and only the first 3 Uris are sent.
                    Toast.makeText(
                        context,
                        context.getString(
                            R.string.pick_many_photo_error,
                            state.availableAttachmentsCounter
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    val trimmedList = uriList.take(state.availableAttachmentsCounter)
                    if (trimmedList.isNotEmpty()) {
                        onEvent(ChatScreenEvent.OnMultipleDocumentPicked(trimmedList))
                    }
                } else {
                    // A cancelled picker yields an empty list, so no event is sent.
                    if (uriList.isNotEmpty()) {
                        onEvent(ChatScreenEvent.OnMultipleDocumentPicked(uriList))
                    }
                }
            }
        } else {
            // The Uri is forwarded even when null on cancel, unlike the single-document path,
            // which drops null.
            rememberLauncherForActivityResult(
                ActivityResultContracts.PickVisualMedia(),
            ) { uri -> onEvent(ChatScreenEvent.OnSingleImagePicked(uri)) }
        }
    //multi files picker launcher
    val multipleFilesPickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { uriList ->
        if (uriList.size > state.availableAttachmentsCounter) {
            // Same limit rule as for images, but this branch runs at any counter value. With a
            // limit of 0 and 2 documents picked, the toast shows and the trimmed list is empty, so
            // no event follows.
            Toast.makeText(
                context,
                context.getString(
                    R.string.pick_many_docs_error,
                    state.availableAttachmentsCounter
                ),
                Toast.LENGTH_SHORT
            ).show()
            val trimmedList = uriList.take(state.availableAttachmentsCounter)
            if (trimmedList.isNotEmpty()) {
                onEvent(ChatScreenEvent.OnMultipleDocumentPicked(trimmedList))
            }
        } else {
            if (uriList.isNotEmpty()) {
                onEvent(ChatScreenEvent.OnMultipleDocumentPicked(uriList))
            }
        }
    }
    //single file picker launcher
    val singleFilePickerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { onEvent(ChatScreenEvent.OnSingleDocumentPicked(it)) }
        }
    // TakePicture writes into the Uri given at launch and returns true only on success. The event
    // then carries cameraImageUri.value, which may still be null if nothing set it.
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { result ->
        if (result) {
            onEvent(ChatScreenEvent.OnSingleImagePicked(cameraImageUri.value))
        }
    }
    // Fills the screen with the configured background and aligns its content to the top, so the
    // chat and any dialogs share this layer.
    Box(
        Modifier
            .fillMaxSize()
            .background(ChatConfigManager.Colors.basicBgPrimary),
        contentAlignment = Alignment.TopCenter,
    ) {
        //Chat
        ChatFragment(
            state = state.chatFragmentState,
            hasMore = state.hasMore,
            isRefreshing = state.isRefreshing,
            isLoadingNewPage = state.isLoadingNewPage,
            onEvent = onEvent
        )
        //Always active alert dialog
        ErrorDialog(
            state = state.errorDialogState,
            onMessageClick = { onEvent(ChatScreenEvent.OnHideErrorDialog) }
        )
        //Not permanent dialogs
        Dialogs(
            state = state,
            onEvent = onEvent,
            imagePickerLauncher = imagePickerLauncher,
            singleFilePickerLauncher = singleFilePickerLauncher,
            multipleFilesPickerLauncher = multipleFilesPickerLauncher,
            cameraLauncher = cameraLauncher,
            cameraImageUri = cameraImageUri,
            permissionsLauncher = permissionsLauncher,
            activity = activity
        )
    }
    // Composed after the first box, so it draws on top of it. Bottom alignment keeps the
    // attachments bar directly above the message bar at the screen's bottom edge.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //Attachments bar fragment
            AttachmentsBar(state = state.attachmentsBarState, onDeleteClick = {
                onEvent(ChatScreenEvent.OnDeleteAttachmentClick(it))
            })
            //MessageBar fragment
            MessageBarFragment(
                state = state.messageBarState,
                onAttachClick = {
                    onEvent(ChatScreenEvent.OnShowSourcePickerDialog)
                },
                onSendClick = {
                    keyboardController?.hide()
                    onEvent(ChatScreenEvent.OnSendClick)
                },
                onMessageChanged = { onEvent(ChatScreenEvent.OnMessageChanged(it)) }
            )
        }
    }
}

/**
 * Renders only the theme wrapper with no screen content inside it.
 */
@Composable
@WidgetPreview
private fun ChatScreenPreview() {
    ZalsaRelTheme {
    }
}

@Composable
@WidgetPreview
private fun ChatScreenCommentsDisabledPreview() {
    ZalsaRelTheme {
    }
}
