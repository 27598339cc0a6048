/*
 * Defines the closed set of user actions the house info screen reports, so a `when` over them can
 * be checked as exhaustive.
 */
package ru.velrefen.modern.ui.screens.house_info

import ru.velrefen.domain.models_old.ConfigurationItem

sealed class HouseInfoScreenEvent {

    object OnAddressClick : HouseInfoScreenEvent()

    object OnBackPressed : HouseInfoScreenEvent()

    /**
     * Both the URL and a display name travel with the click.
     */
    class OnDocumentClick(
        val url: String,
        val name: String,
    ) : HouseInfoScreenEvent()

    /**
     * Carries the configuration item the user picked in the address selector.
     */
    class OnSelectAddress(
        val selectedItem: ConfigurationItem,
    ) : HouseInfoScreenEvent()

    object OnHideAddressSelector : HouseInfoScreenEvent()

    object OnCloseErrorDialog : HouseInfoScreenEvent()
}
