/*
 * Builds the service card screen from one ServiceInfoState and sends every user action back as a
 * ServiceInfoScreenEvent. The service is taken from serviceState only on Success. Its presence
 * decides between the loading and titled top bars. It also decides whether the order button is
 * pinned in the bottom bar or scrolled as the last list row. The content switches on serviceState.
 * The time-slot bottom sheet, the success dialog and the waiting placeholder are composed
 * alongside the scaffold on every pass. The shimmer helpers at the end build the loading layout
 * from lines sized by theme line heights.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import ru.velrefen.R
import ru.velrefen.app.screens.requests.new_request.view_holders.DateTimeItem
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarLoading
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.bottomsheet.BottomSheetTimeSlotSelector
import ru.velrefen.modern.ui.components.dialogs.request_success_dialog.RequestSuccessDialog
import ru.velrefen.modern.ui.components.placeholders.WaitingStatePlaceholder
import ru.velrefen.modern.ui.components.shimmerEffect
import ru.velrefen.modern.ui.screens.services.components.BottomFixedOrderButton
import ru.velrefen.modern.ui.screens.services.service_info.components.ButtonLink
import ru.velrefen.modern.ui.screens.services.service_info.components.Calendar
import ru.velrefen.modern.ui.screens.services.service_info.components.debt_info.DebtInfoFragment
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonRegular
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonState
import ru.velrefen.modern.ui.screens.services.service_info.components.service_description.ServiceDescription
import ru.velrefen.modern.ui.screens.services.service_info.components.service_description.ServiceState
import ru.velrefen.modern.ui.screens.services.service_info.components.service_description.components.AttachedImages
import ru.velrefen.modern.ui.theme.velrefenTypography

/**
 * Service card: description, images, the date and time of the visit for services with a calendar,
 * and the order button, fixed at the bottom when it carries a counter or the offer link.
 */
@Composable
fun ServiceInfoScreen(
    activity: FragmentActivity,
    state: ServiceInfoState,
    onEvent: (ServiceInfoScreenEvent) -> Unit,
) {
    val context = LocalContext.current
    // Null whenever serviceState is Loading or Error. That null selects the loading top bar and
    // keeps the bottom bar empty.
    val service = (state.serviceState as? ServiceState.Success)?.service
    // Countable services and services that need the offer link get the pinned button, and all
    // others get none here. For example, a loaded service that is not countable and has no offer
    // link gives false, and a missing service always gives false.
    val isOrderButtonFixed = service != null && (service.isCountable || service.needsShowContractOfferLink())
    ScaffoldBase(
        topBar = {
            if (service == null) {
                // While loading, only the back icon is active, and it still reports through
                // onEvent.
                AppTopBarLoading(
                    type = AppTopBarType.REGULAR_BAR,
                    startIconDrawable = R.drawable.ic_back,
                    onStartIconClick = ServiceInfoScreenServiceInfoScreenClosure1x1x1(onEvent),
                )
            } else {
                // A service with a null name gets an empty title rather than no bar.
                AppTopBar(
                    title = service.name.orEmpty(),
                    type = AppTopBarType.REGULAR_BAR,
                    navigationIcon = R.drawable.ic_back,
                    onNavigationClick = ServiceInfoScreenServiceInfoScreenClosure1x2x1(onEvent),
                )
            }
        },
        bottomBar = {
            if (service != null && isOrderButtonFixed) {
                // The counter and offer-link flags are passed alongside the service, so the button
                // reflects the same checks that decided to pin it.
                BottomFixedOrderButton(
                    service = service,
                    orderButtonState = state.buttonState,
                    isServiceCountable = service.isCountable,
                    hasOfferLink = service.needsShowContractOfferLink(),
                    onCreateRequestClicked = ServiceInfoScreenServiceInfoScreenClosure2x1x1(onEvent),
                    onProductValueCounterChanged = ServiceInfoScreenServiceInfoScreenClosure2x2x1(onEvent),
                    onContractOfferClicked = ServiceInfoScreenServiceInfoScreenClosure2x3(context, onEvent),
                    onLinkedButtonClicked = ServiceInfoScreenServiceInfoScreenClosure2x4x1(onEvent),
                )
            }
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(ServiceInfoScreenEvent.OnHideErrorDialog) },
    ) {
        // Error leaves the content area empty; the scaffold still receives errorDialogState and a
        // hide callback.
        when (state.serviceState) {
            is ServiceState.Loading -> ServiceInfoLoading()
            is ServiceState.Error -> Unit
            is ServiceState.Success -> ServiceInfoLoaded(activity, state, state.serviceState.service, isOrderButtonFixed, onEvent)
        }
    }
    // Composed regardless of serviceState, with the selector state passed in as it is. A chosen
    // slot comes back as OnTimeSelected.
    BottomSheetTimeSlotSelector(
        timeSlotSelectorState = state.timeSlotSelectorState,
        onSelectTimeSlot = { onEvent(ServiceInfoScreenEvent.OnTimeSelected(it)) },
        onClose = { onEvent(ServiceInfoScreenEvent.OnHideTimeSlotSelector) },
    )
    RequestSuccessDialog(
        state = state.requestSuccessDialogState,
        onNavigateToRequestClick = { onEvent(ServiceInfoScreenEvent.OnNavigateToRequest) },
        onHideDialogClick = { onEvent(ServiceInfoScreenEvent.OnHideSuccessDialog) },
    )
    // Drawn only while showWaitingPlaceholder is true, on top of nothing else decided here.
    if (state.showWaitingPlaceholder) WaitingStatePlaceholder(stringResId = R.string.please_wait_create_new_request)
}

@Composable
private fun ServiceInfoLoaded(
    activity: FragmentActivity,
    state: ServiceInfoState,
    service: Service,
    isOrderButtonFixed: Boolean,
    onEvent: (ServiceInfoScreenEvent) -> Unit,
) {
    // Built once per composition of this function and invoked as the last row. It receives
    // isOrderButtonFixed, so that row can depend on whether the bottom bar already holds the
    // button.
    val scrolledButtons = ServiceInfoScreenServiceInfoScreenClosure4x4(isOrderButtonFixed, service, state, onEvent)
    LazyColumn(
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The debt row is optional and always comes first when shown.
        if (state.isDebtorMessageShown) {
            item { DebtInfoFragment(onPayClicked = ServiceInfoScreenServiceInfoScreenClosure4x5x1(onEvent)) }
        }
        item {
            val onImageClick = ServiceInfoScreenServiceInfoScreenClosure4x3(service, onEvent)
            AttachedImages(images = service.files, onImageClick = { onImageClick() })
        }
        item { ServiceDescription(modifier = Modifier.padding(horizontal = 16.dp), service = service) }
        // Copied into a local val so that, after the null check below, it can be smart-cast to
        // non-null inside the item lambda.
        val slots = state.datesTimeSlotList
        // The calendar row appears only for services with a calendar once the slot list is loaded.
        // A null list skips it entirely.
        if (service.isWithCalendar() && slots != null) {
            item {
                val slot = state.timeSlot
                // Keyed on the selected slot, so a new slot replaces the state rather than keeping
                // old text. A slot from 10:00 to 12:00 gives "10:00 - 12:00", and no slot gives an
                // empty string.
                val timeText = remember(slot) { mutableStateOf(if (slot == null) "" else "${slot.from} - ${slot.to}") }
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    // Null entries are dropped from the slot list before it reaches DateTimeItem,
                    // together with the chosen date and slot.
                    Calendar(
                        modifier = Modifier.fillMaxWidth(),
                        activity = activity,
                        dateTimeItem = DateTimeItem(slots.filterNotNull(), state.datesTimeSlot, slot),
                        timeText = timeText,
                        onTimeSelectorClick = ServiceInfoScreenServiceInfoScreenClosure4x1x1(onEvent),
                        onDateSelect = ServiceInfoScreenServiceInfoScreenClosure4x2x1(onEvent),
                    )
                }
            }
        }
        item { scrolledButtons() }
    }
}

/** Order button and the service's link button, scrolled with the description. */
@Composable
internal fun ScrolledButtons(
    modifier: Modifier = Modifier,
    service: Service,
    buttonState: OrderButtonState,
    onCreateRequestClicked: (Int) -> Unit,
    onLinkedButtonClicked: (String) -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The click passes 1 for a KPP service and -1 otherwise; nothing here reads a counter.
        OrderButtonRegular(state = buttonState, onClick = { onCreateRequestClicked(if (service.isKpp) 1 else -1) })
        // The link button appears only when the service has a button. Its url is passed as the
        // link, and its click handler takes a String.
        service.button?.let { ButtonLink(modifier = Modifier, text = it.text, link = it.url, onClick = onLinkedButtonClicked) }
    }
}

@Composable
internal fun ServiceInfoLoading() {
    // The list content is delegated to a closure that receives the list scope.
    LazyColumn(content = { ServiceInfoScreenServiceInfoLoadingClosure1x1(this) })
}

@Composable
internal fun ServiceInfoLoadingComponent() {
    Column {
        // The 240dp box matches the height of the image shimmer item.
        Box(Modifier.fillMaxWidth().height(240.dp).shimmerEffect())
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            ServiceInfoTitleShimmer()
            ServiceInfoTitleShortShimmer()
        }
    }
}

@Composable
internal fun ServiceInfoHtmlBlockShimmerComponent() {
    // Four body-line bars 8dp apart, at 200dp, 150dp, full width and 250dp.
    Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ServiceInfoHtmlFirstLineShimmer()
        ServiceInfoHtmlSecondLineShimmer()
        ServiceInfoHtmlThirdLineShimmer()
        ServiceInfoHtmlFourthLineShimmer()
    }
}

@Composable
internal fun ColumnScope.ServiceInfoHtmlFirstLineShimmer() = ShimmerLine(Modifier.width(200.dp))

@Composable
internal fun ColumnScope.ServiceInfoHtmlSecondLineShimmer() = ShimmerLine(Modifier.width(150.dp))

@Composable
internal fun ColumnScope.ServiceInfoHtmlThirdLineShimmer() = ShimmerLine(Modifier.fillMaxWidth())

@Composable
internal fun ColumnScope.ServiceInfoHtmlFourthLineShimmer() = ShimmerLine(Modifier.width(250.dp))

@Composable
private fun ShimmerLine(modifier: Modifier) {
    // The line height number is taken as dp, so N sp of line height gives an N dp bar whatever the
    // font scale. The public wrappers add ColumnScope only to limit where they can be called.
    Box(modifier.height(velrefenTypography.body1.lineHeight.value.dp).shimmerEffect())
}
