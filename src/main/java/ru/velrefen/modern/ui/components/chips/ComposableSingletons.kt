/*
 * Holds fixed composable lambdas that draw chip components in set states: a base chip selected
 * with a badge of 2 and one unselected with a badge of 0, a loaded filter row of three chips, and
 * two loading placeholders. Each trailing lambda passed to a chip is empty, so calling it does
 * nothing.
 */
package ru.velrefen.modern.ui.components.chips

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState

/**
 * Groups the lambdas by the component they draw. Each nested object is a namespace for one chip
 * family.
 */
internal object ComposableSingletons {
    
    object ChipBaseKt {
        internal val lambda_1: @Composable () -> Unit = {
            ChipBase(
                stringResource(R.string.summary_screen_service_tab_all),
                isSelected = true,
                badgeCount = 2L
            ) {
            }
        }
        
        internal val lambda_2: @Composable () -> Unit = {
            ChipBase(
                stringResource(R.string.summary_screen_service_tab_all),
                isSelected = false,
                badgeCount = 0L
            ) {
            }
        }
    }
    
    object FilterChipsKt {
        /**
         * The receiver is LazyItemScope, so this lambda can only be invoked inside a lazy list
         * item.
         */
        internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
            ChipLoading()
        }
        
        internal val lambda_2: @Composable () -> Unit = {
            val state = remember {
                mutableStateOf(
                    listOf(
                        ChipState(
                            text = UiText.DynamicString("All addresses 1"),
                            badgeCount = 4L,
                            isFocused = true
                        ),
                        ChipState(
                            text = UiText.DynamicString("Address 1"),
                            badgeCount = 2L,
                            isFocused = false
                        ),
                        ChipState(
                            text = UiText.DynamicString("Address 2"),
                            badgeCount = 2L,
                            isFocused = false
                        )
                    )
                )
            }
            
            FilterChips(
                state = FilterChipsState.Loaded(state)
            ) {
            }
        }
        
        /**
         * Needs no state or receiver, so it can be composed anywhere, not only inside a lazy item
         * like lambda_1.
         */
        internal val lambda_3: @Composable () -> Unit = {
            FilterChipsLoading()
        }
    }
}
