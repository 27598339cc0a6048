/*
 * Lists the user actions the news details screen can send as a sealed interface; only three carry
 * data (a granted flag, the comment text and an attachment URL), while the rest are singleton
 * objects.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

sealed interface NewsDetailsScreenEvent {

    data object OnBackPressed : NewsDetailsScreenEvent

    data object OnCommentSendClick : NewsDetailsScreenEvent

    data object OnHideErrorDialog : NewsDetailsScreenEvent

    data object OnGoToServiceClick : NewsDetailsScreenEvent

    data object OnHideNotificationSuccessDialog : NewsDetailsScreenEvent

    data class OnCommentsNotificationButtonClicked(val isGranted: Boolean) : NewsDetailsScreenEvent

    data object OnHideNotificationWarningDialog : NewsDetailsScreenEvent

    data object OnSwitchNotifications : NewsDetailsScreenEvent

    data class OnCommentValueChange(val text: String) : NewsDetailsScreenEvent

    data class OnAttachmentClicked(val url: String) : NewsDetailsScreenEvent

    data object OnLoadNextCommentsClick : NewsDetailsScreenEvent

}
