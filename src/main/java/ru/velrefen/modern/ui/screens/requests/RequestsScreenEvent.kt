/*
 * Lists every action the requests screen reports as a closed hierarchy, so a when over it can be
 * exhaustive; actions without arguments are singletons.
 */
package ru.velrefen.modern.ui.screens.requests

import ru.velrefen.domain.models_old.ConfigurationItem

sealed class RequestsScreenEvent {
    object ShowAddressSelector : RequestsScreenEvent()

    object OnHideAddressSelector : RequestsScreenEvent()

    object OnHideErrorDialog : RequestsScreenEvent()

    object OnRefresh: RequestsScreenEvent()

    object OnCreateRequestClicked : RequestsScreenEvent()

    /**
     * This is a plain class, not a data class, so two instances are equal only when they are the
     * same object.
     */
    class OnSelectAddress(val configurationItem: ConfigurationItem) : RequestsScreenEvent()

    data class OnRequestChatClicked(val requestId: Long) : RequestsScreenEvent()

    data class OnRequestReceiptsClicked(val requestId: Long) : RequestsScreenEvent()

    data class OnRequestClicked(val requestId: Long, val isCompletedRequest: Boolean) : RequestsScreenEvent()

    class OnSendBackForRevisionClicked(val requestId: Long) : RequestsScreenEvent()
}
