/*
 * Lists every input the chat screen can report as one sealed type, so a when over it can be
 * exhaustive; inputs without data are data objects, and those carrying text, URIs, flags or
 * results are classes holding that payload.
 */
package ru.zalsarel.ui.screens.chat

import android.net.Uri

sealed interface ChatScreenEvent {

    ///// ON EVENT /////

    data object OnRefresh : ChatScreenEvent
    data object OnLoadNextPage : ChatScreenEvent
    class OnMessageChanged(val message: String) : ChatScreenEvent
    data object OnSendClick : ChatScreenEvent
    data object OnBackPressed : ChatScreenEvent

    data object OnShowSourcePickerDialog : ChatScreenEvent
    data object OnHideSourcePickerDialog : ChatScreenEvent
    data object OnGoToAppPreferences : ChatScreenEvent

    data object OnHidePermissionsDialog : ChatScreenEvent
    /**
     * As a data class it compares by value, unlike the plain payload classes here, which compare
     * by identity.
     */
    data class OnAskCameraPermissions(val isPermanentlyDecline: Boolean) : ChatScreenEvent
    class OnMultiplePermissionsResult(val permissionsState: Map<String, Boolean>) : ChatScreenEvent

    data object OnHideErrorDialog : ChatScreenEvent

    /**
     * Single picks take a nullable Uri, while multiple picks take a list instead.
     */
    class OnSingleImagePicked(val uri: Uri?) : ChatScreenEvent
    class OnMultipleImagesPicked(val pathList: List<Uri>) : ChatScreenEvent
    class OnSingleDocumentPicked(val uri: Uri?) : ChatScreenEvent
    class OnMultipleDocumentPicked(val pathList: List<Uri>) : ChatScreenEvent

    class OnDeleteAttachmentClick(val index: Int) : ChatScreenEvent

    class OnPhotoClick(val url: String?) : ChatScreenEvent
    class OnLinkClick(val url: String?) : ChatScreenEvent
    class OnDocumentClick(val name: String?, val url: String?) : ChatScreenEvent
}
