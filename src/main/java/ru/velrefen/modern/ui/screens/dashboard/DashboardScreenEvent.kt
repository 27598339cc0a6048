/*
 * Lists the user actions and UI requests the dashboard screen can raise as one sealed set, so a
 * `when` over them can be exhaustive. Actions with no data are singleton data objects. The others
 * carry what the handler needs, such as ids, a payment status, a URL or advertising label details.
 */
package ru.velrefen.modern.ui.screens.dashboard

import ru.velrefen.domain.model.AccountPaymentStatus

sealed interface DashboardScreenEvent {
    /**
     * This is a plain class rather than a data class, so two instances with the same argument are
     * still unequal, compared by identity; the same holds for the other classes here.
     */
    class SetEmptyFragment(val emptyDashboardScreenFragment: EmptyDashboardScreenFragment) : DashboardScreenEvent
    data object OnRefresh : DashboardScreenEvent
    data object OnProfileIconClick : DashboardScreenEvent
    data object OnWarningMessageCloseClicked : DashboardScreenEvent
    data object OnToIntercomsClicked : DashboardScreenEvent
    data object OnToCamerasClicked : DashboardScreenEvent
    class OnPayClick(val accountPaymentStatus: AccountPaymentStatus) : DashboardScreenEvent
    data object OpenAllPaymentsScreen : DashboardScreenEvent
    data object OpenAllServicesScreen : DashboardScreenEvent
    /**
     * The configuration item id is nullable, so a service can be opened without one.
     */
    class OpenServiceScreen(val serviceId: Long, val configurationItemId: Long?) : DashboardScreenEvent
    data object OpenAllAdvertsScreen : DashboardScreenEvent
    class OpenAdvertDetailsScreen(val newsId: Long, val newUuid: String?) : DashboardScreenEvent
    class OnAdvertisingLabelClick(val erid: String, val advertiser: String) : DashboardScreenEvent
    data object OnHideAdvertBottomSheet : DashboardScreenEvent
    data object OnAdvertiserInfoModalBottomSheetDismiss : DashboardScreenEvent
    data object HideErrorDialog : DashboardScreenEvent
    data object OnHouseInfoClick : DashboardScreenEvent
    class OnAdvertisingBannerClick(val url: String) : DashboardScreenEvent
}
