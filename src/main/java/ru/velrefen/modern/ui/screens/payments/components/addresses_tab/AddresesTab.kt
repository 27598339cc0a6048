/*
 * Builds the addresses tab of the payments screen from a filter chip row, a lazy list, and a
 * full-size empty view. The lazy list holds an optional summary block and a debts block, and the
 * empty view is used in place of the debts block. AddressesTab keeps one remembered isDebtsVisible
 * flag. It hands that flag to the block launched on each chip click and to the closures that build
 * the two list items, so those pieces share that state. DebtsFragment picks the empty view, a
 * loading skeleton or the loaded DebtsList by the DebtsFragmentState subtype. Every user action
 * leaves the tab as a PaymentsScreenEvent through the single onEvent callback.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.domain.model.AccountPaymentStatus
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.model.PaymentType
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.cards.PaymentsCardLoading
import ru.velrefen.modern.ui.components.chips.FilterChips
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsFragmentLoading
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsList
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState
import ru.velrefen.modern.ui.screens.payments.PaymentsScreenEvent
import ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components.PaymentsItemCardLoading
import ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components.PaymentsItemCards
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Holds no state of its own apart from the visibility flag: the scroll position, the chip state
 * and both fragment states come from the caller, which must also handle every event sent through
 * onEvent.
 */
@Composable
fun AddressesTab(
    addressesListState: LazyListState,
    debtsFragmentState: DebtsFragmentState,
    summaryFragmentState: SummaryPaymentsState,
    utilitiesFilterChipsState: FilterChipsState,
    onEvent: (PaymentsScreenEvent) -> Unit
) {
    // Starts as true and survives recomposition through remember, but not activity recreation,
    // since it is not saved; the same instance is read by the chip block and by both list item
    // closures.
    val isDebtsVisible = remember {  mutableStateOf(true) }
    // Coroutines launched from this scope are cancelled when AddressesTab leaves the composition,
    // so a chip click's block stops if the tab is removed.
    val debtsAnimationScope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // launch returns at once, so the filter event below is sent in the same click handler
        // without waiting for the launched block to finish.
        FilterChips(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            state = utilitiesFilterChipsState,
            onChipClick = { serviceType ->
                debtsAnimationScope.launch(block = AddresesTabAddressesTabClosure1x1x1(isDebtsVisible))

                onEvent(PaymentsScreenEvent.OnUtilitiesFilterChipClick(serviceType))
            }
        )

        // Takes the full width and holds at most two items, the summary first and the debts
        // second, with 16 dp between them and 8 dp and 24 dp of padding above and below.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = addressesListState,
            contentPadding = PaddingValues(
                top = 8.dp,
                bottom = 24.dp
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            if (summaryFragmentState != SummaryPaymentsState.Gone) {
                item {
                    // The closure's result is invoked right away with this LazyItemScope as its
                    // argument, so its content is drawn inside this item.
                    AddresesTabAddressesTabClosure1x2x1x1(
                        isDebtsVisible,
                        summaryFragmentState,
                        onEvent
                    )(this)
                }
            }

            // Empty is tested here and at the Box below with opposite conditions, so the debts
            // block is never drawn both inside the list and as the full-size empty view under it.
            if (debtsFragmentState !is DebtsFragmentState.Empty) {
                item {
                    AddresesTabAddressesTabClosure1x2x1x2(
                        isDebtsVisible,
                        debtsFragmentState,
                        onEvent
                    )(this)
                }
            }
        }

        if (debtsFragmentState is DebtsFragmentState.Empty) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Passes the same icon, title and text fields as DebtsFragment's Empty branch, so
                // an Empty state looks the same whichever path draws it.
                DebtsFragmentEmpty(
                    iconResId = debtsFragmentState.iconResId,
                    title = debtsFragmentState.title,
                    text = debtsFragmentState.text,
                    onEvent = onEvent
                )
            }
        }
    }
}

@Composable
fun SummaryFragment(
    modifier: Modifier,
    summaryFragmentState: SummaryPaymentsState,
    onPayButtonClick: (AccountPaymentStatus) -> Unit,
    onSummaryCardClicked: (AccountPaymentStatus) -> Unit
) {
    // Loading shows a skeleton that ignores the passed modifier and uses full width with 16 dp
    // side padding. Loaded hands the modifier to SummaryPaymentsList. Gone and any other state
    // draw nothing.
    when(summaryFragmentState) {
        is SummaryPaymentsState.Loading -> {
            SummaryPaymentsFragmentLoading(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        }
        is SummaryPaymentsState.Gone -> {}
        is SummaryPaymentsState.Loaded -> {
            // A null debts list is shown as an empty list rather than skipped.
            SummaryPaymentsList(
                modifier = modifier,
                summaryPaymentsList = summaryFragmentState.debts.orEmpty(),
                onPayButtonClick = onPayButtonClick,
                onSummaryCardClicked = onSummaryCardClicked
            )
        }
        else -> {}
    }
}

@Composable
internal fun DebtsFragment(
    modifier: Modifier = Modifier,
    debtsFragmentState: DebtsFragmentState,
    onEvent: (PaymentsScreenEvent) -> Unit,
) {
    // The modifier reaches the loading skeleton and the list but not the empty view, and any
    // subtype not listed draws nothing.
    when(debtsFragmentState) {
        is DebtsFragmentState.Empty -> {
            DebtsFragmentEmpty(
                iconResId = debtsFragmentState.iconResId,
                title = debtsFragmentState.title,
                text = debtsFragmentState.text,
                onEvent = onEvent
            )
        }
        // The error state shows the loading placeholder as well
        is DebtsFragmentState.Error -> {
            DebtsFragmentLoading(modifier = modifier)
        }
        is DebtsFragmentState.Loading -> {
            DebtsFragmentLoading(modifier = modifier)
        }
        is DebtsFragmentState.Loaded -> {
            DebtsList(
                modifier = modifier,
                debtsList = debtsFragmentState.debtsMap,
                onEvent = onEvent
            )
        }
        else -> {}
    }
}

@Composable
fun DebtsFragmentEmpty(
    @DrawableRes iconResId: Int,
    title: UiText,
    text: UiText,
    onEvent: (PaymentsScreenEvent) -> Unit,
) {
    // Stacks two full-size layers: the centered icon and texts, and a second Box that pins the
    // button to the bottom edge whatever the text length.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = "ic_payments_empty",
                modifier = Modifier.size(104.dp),
                tint = VelrefenSdkConfigManager.ColorPalette.basicOnBgLargeIcons
            )

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // UiText needs a Context to resolve, so it is read once here and used for both the
                // title and the text.
                val context = LocalContext.current

                BaseText(
                    text = title.asString(context),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                    style = velrefenTypography.h2.copy(textAlign = TextAlign.Center)
                )

                BaseText(
                    text = text.asString(context),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    style = velrefenTypography.body1.copy(textAlign = TextAlign.Center)
                )
            }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Sends OnSendVerificationRequestButtonClicked with no arguments; the caller decides
            // what follows.
            ButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 24.dp),
                state = ButtonState.Loaded(UiText.StringResource(R.string.registration_no_address_button_accept)),
                onClick = {
                    onEvent(PaymentsScreenEvent.OnSendVerificationRequestButtonClicked)
                }
            )
        }
    }
}

@Composable
private fun DebtsList(
    modifier: Modifier = Modifier,
    debtsList: List<Map<ConfigurationItem, Map<PaymentInfoServiceType, PaymentType>>>,
    onEvent: (PaymentsScreenEvent) -> Unit
) {
    // Flattens a list of maps: every map entry becomes one PaymentsItemCards keyed by its
    // ConfigurationItem, drawn in list order and then in each map's own iteration order. Two maps
    // of two and three entries give five cards, and an empty list or empty maps give none.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Info, settings and receipt callbacks pass the item id even when it is null. The receipt
        // event takes the clicked value first and the id second, the reverse of the other two. A
        // pay click whose payment has no service type sends no event; otherwise it sends the
        // balance from getBalanceDouble.
        debtsList.forEach { debts ->
            debts.forEach { debtsItem ->
                PaymentsItemCards(
                    address = debtsItem.key.address?.location.toString(),
                    paymentTypeMap = debtsItem.value,
                    onInfoButtonClick = {
                        onEvent(PaymentsScreenEvent.OnInfoButtonClick(debtsItem.key.id, it))
                    },
                    onSettingsButtonClick = {
                        onEvent(PaymentsScreenEvent.OnSettingsButtonClick(debtsItem.key.id, it))
                    },
                    onReceiptButtonClick = {
                        onEvent(PaymentsScreenEvent.OnReceiptsButtonClick(it, debtsItem.key.id))
                    },
                    onPayButtonClick = { paymentInfo ->
                        val serviceType = paymentInfo.serviceType ?: return@PaymentsItemCards
                        onEvent(PaymentsScreenEvent.OnPayClick(serviceType, debtsItem.key.id, paymentInfo.getBalanceDouble()))
                    },
                    onSmartBillClick = { info ->
                        debtsItem.key.id?.let {
                            // Sent only when the item has an id; with a null id the smart bill
                            // click is dropped.
                            onEvent(
                                PaymentsScreenEvent.OnSmartBillClick(
                                    info, it
                                )
                            )
                        }
                    },
                    onReceiptsSettingsButtonClick = {
                        debtsItem.key.id?.let {
                            // Uses the same null-id guard as the smart bill click, so no receipts
                            // settings event carries a missing id.
                            onEvent(PaymentsScreenEvent.OnReceiptsSettingsButtonClick(it))
                        }
                    }
                )
            }
        }
    }
}

@Composable
private fun DebtsFragmentLoading(modifier: Modifier = Modifier) {
    // Lays out, top to bottom, one payment card placeholder, the payments header text and one item
    // card placeholder, with 24 dp above and below and spacers of 32 dp and 16 dp between the
    // parts.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                PaddingValues(
                    top = 24.dp,
                    bottom = 24.dp
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PaymentsCardLoading()

        Spacer(Modifier.height(32.dp))

        BaseText(
            text = stringResource(id = R.string.payment_screen_payment),
            modifier = Modifier.fillMaxWidth(),
            style = velrefenTypography.h2
        )

        Spacer(Modifier.height(16.dp))

        // Uses the same 12 dp spacing as DebtsList so the placeholder matches the gap between
        // loaded cards.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            PaymentsItemCardLoading()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AddressesTabPreview() {
    VelrefenTheme {

    }
}

@Preview(showBackground = true)
@Composable
private fun DebtsFragmentEmptyPreview() {
    VelrefenTheme {

    }
}
