/*
 * Holds the dashboard screen's whole UI state as one immutable value, from the loading flag and
 * nested section states to banners, the advertiser bottom sheet, the user and the error dialog.
 * The defaults describe the first, loading state: isLoading is true, popular services and payments
 * start as Loading, banners are empty and the error dialog is Gone.
 */
package ru.velrefen.modern.ui.screens.dashboard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.features.banners.domain.model.ClientBanner
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.dashboard.components.IntercomServicesState
import ru.velrefen.modern.ui.screens.dashboard.components.UserState
import ru.velrefen.modern.ui.screens.dashboard.components.modalbottomsheet.AdvertiserInfoModalBottomSheetState
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState
import ru.velrefen.modern.ui.screens.dashboard.components.popular_services.PopularServicesState

@Parcelize
data class DashboardState(
    val isLoading: Boolean = true,
    val showConfigurationItemId: Long? = null,
    val isEmptyDashboardScreenPlaceholderShown: Boolean = false,
    val intercomServicesState: IntercomServicesState = IntercomServicesState(),
    val houseInfoIconDrawable: Int = 0,
    val clientBanners: List<ClientBanner> = emptyList(),
    val advertisingModalBottomSheetState: AdvertiserInfoModalBottomSheetState =
        AdvertiserInfoModalBottomSheetState(),
    val popularServicesState: PopularServicesState = PopularServicesState.Loading,
    val userState: UserState = UserState(),
    val summaryPaymentsState: SummaryPaymentsState = SummaryPaymentsState.Loading,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
    val isDebtorWarningShown: Boolean = false,
) : BaseComposeScreenState, Parcelable
