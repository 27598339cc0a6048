/*
 * Holds two fixed composable lambdas for the services tab. The first is a filter-chip row backed
 * by its own local state, and the second is an empty receipts card. Each lambda is built once and
 * stored in a field of this singleton object, so every use shares the same instance.
 */
package ru.velrefen.modern.ui.screens.payments.components.services_tab

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.chips.ChipState
import ru.velrefen.modern.ui.components.chips.FilterChips

internal object ServicesTabComposableSingletons {
    @JvmField
    val lambda1: @Composable () -> Unit =
        composableLambdaInstance(116233936, false) @Composable {
            // remember keeps this list across recompositions, and assigning a new list to value is
            // what makes the chips redraw.
            val filterChipState = remember {
                mutableStateOf(
                    listOf(
                        ChipState(UiText.DynamicString("All"), 2, true),
                        ChipState(UiText.DynamicString("Not paid"), 2, false),
                        ChipState(UiText.DynamicString("Paid"), 0, false)
                    )
                )
            }
            FilterChips(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                state = FilterChipsState.Loaded(filterChipState),
                onChipClick = { checkedIndex ->
                    filterChipState.value = filterChipState.value.mapIndexed { index, chipState ->
                        chipState.copy(isFocused = index == checkedIndex)
                    }
                }
            )
        } as @Composable () -> Unit

    /**
     * Preview of the empty receipts list; its button does nothing here.
     */
    @JvmField
    val lambda2: @Composable () -> Unit =
        composableLambdaInstance(1723142468, false) @Composable {
            // The message is resolved from string resources during composition, whereas the chip
            // labels above are literal strings.
            ServiceReceiptsCardListEmpty(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                message = stringResource(R.string.smart_bills_payments_empty),
                onButtonClick = {}
            )
        } as @Composable () -> Unit
}
