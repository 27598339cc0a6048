/*
 * Renders AddressesTab with fixed sample data in two states: debts still loading, and no debts to
 * show. Both lambdas build the same three filter chips inside remember, wrap them in
 * FilterChipsState.Loaded and pass a remembered lazy list state and an empty callback. Only the
 * debts and summary states differ between them. The first chip is the only one created with true.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.chips.ChipState
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState

/**
 * Each property holds a composable lambda, so the caller invokes it within a composition like any
 * other composable.
 */
internal object `ComposableSingletons$AddresesTabKt` {
    // Addresses tab while debts and payments are still loading
    internal val `lambda-1`: @Composable () -> Unit = {
        val chipsState = remember {
            // remember keeps this one MutableState across recompositions, so any change made to
            // the chip list through it is not reset on the next pass.
            mutableStateOf(
                listOf(
                    ChipState(
                        UiText.DynamicString("All addresses 1"),
                        4L, true
                    ),
                    ChipState(
                        UiText.DynamicString("Address 1"),
                        2L, false
                    ),
                    ChipState(
                        UiText.DynamicString("Address 2"),
                        2L, false
                    )
                )
            )
        }
        AddressesTab(
            rememberLazyListState(), DebtsFragmentState.Loading,
            SummaryPaymentsState.Loading, FilterChipsState.Loaded(chipsState), {})
    }

    // Addresses tab with no debts to show
    internal val `lambda-2`: @Composable () -> Unit = {
        val chipsState = remember {
            // The chips match the loading lambda; this one passes SummaryPaymentsState.Gone rather
            // than Loading.
            mutableStateOf(
                listOf(
                    ChipState(
                        UiText.DynamicString("All addresses 1"),
                        4L, true
                    ),
                    ChipState(
                        UiText.DynamicString("Address 1"),
                        2L, false
                    ),
                    ChipState(
                        UiText.DynamicString("Address 2"),
                        2L, false
                    )
                )
            )
        }
        AddressesTab(
            rememberLazyListState(),
            DebtsFragmentState.Empty(
                R.drawable.ic_upset_smile,
                UiText.StringResource(R.string.summary_screen_account),
                UiText.StringResource(R.string.smart_bills_payments_empty)
            ),
            SummaryPaymentsState.Gone, FilterChipsState.Loaded(chipsState), {})
    }
}
