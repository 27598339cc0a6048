/*
 * Lists the actions the intercoms screen can send to its handler: most carry a pager page index,
 * OnIntercomSelected carries an intercom id, and the rest carry no data.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

sealed interface IntercomsScreenEvent {
    /**
     * These are plain classes, so two events with the same page are not equal. Only the data class
     * and the data objects get generated value equality.
     */
    class OnOpenDoorClick(val page: Int) : IntercomsScreenEvent
    class OnCallHistoryClick(val page: Int) : IntercomsScreenEvent
    class OnEditNameClick(val page: Int, val name: String) : IntercomsScreenEvent
    class OnSaveNewIntercomNameClick(val page: Int, val newName: String) : IntercomsScreenEvent
    data object OnHideErrorDialog : IntercomsScreenEvent
    data object OnHideEditIntercomNameBottomSheet : IntercomsScreenEvent
    data object OnHideDialog : IntercomsScreenEvent
    data object OnZoomVideoClicked : IntercomsScreenEvent
    data object OnToggleAudioClicked : IntercomsScreenEvent
    data object OnRotateVideoClicked : IntercomsScreenEvent
    data object OnBackPressed : IntercomsScreenEvent
    data class OnIntercomSelected(val intercomId: Long) : IntercomsScreenEvent
}
