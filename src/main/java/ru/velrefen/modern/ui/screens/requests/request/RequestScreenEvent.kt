/*
 * Defines the closed set of actions a request screen can emit: payload-free cases are singletons,
 * and the others carry the clicked URL, name, rating or text.
 */
package ru.velrefen.modern.ui.screens.requests.request

sealed interface RequestScreenEvent {
    data object OnBackPressed : RequestScreenEvent
    /**
     * This is a plain class, not a data class, so two events with the same URL are never equal and
     * are compared only by identity.
     */
    class OnPhotoClicked(val photoUrl: String) : RequestScreenEvent
    class OnDocumentClicked(val documentUrl: String, val documentName: String) : RequestScreenEvent

    data object OnAllInvoicesClicked : RequestScreenEvent
    data object OnDebtPayClicked : RequestScreenEvent
    data object OnChatClicked : RequestScreenEvent

    //modal
    class OnSetReviewClicked(val value: Int) : RequestScreenEvent
    class OnRateClick(val newValue: Int) : RequestScreenEvent
    class OnReviewTextChange(val newValue: String) : RequestScreenEvent
    data object OnEditReviewClicked : RequestScreenEvent
    data object OnSendBackForRevisionClicked : RequestScreenEvent
    data object OnSendReviewButtonClick : RequestScreenEvent
    data object OnReviewModalBottomSheetDismissClick : RequestScreenEvent
    data object OnHideDialog : RequestScreenEvent
    data object OnHideErrorDialog : RequestScreenEvent
}
