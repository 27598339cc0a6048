/*
 * User actions the documents screen reports upward; because the interface is sealed, a when over
 * it can be exhaustive.
 */
package ru.velrefen.modern.ui.screens.profile.documents

sealed interface DocumentsScreenEvent {
    /**
     * A plain class, not a data class, so two events with equal values still compare unequal.
     */
    class OnPhotoClicked(val id: Int, val photoUrl: String) : DocumentsScreenEvent

    class OnDocumentClicked(val id: Int, val url: String, val name: String) :
        DocumentsScreenEvent

    data object OnHideErrorDialog : DocumentsScreenEvent

    data object OnRefresh : DocumentsScreenEvent

    data object OnBackPressed : DocumentsScreenEvent

    class OnDeleteDocumentClicked(val id: Int) : DocumentsScreenEvent
}
