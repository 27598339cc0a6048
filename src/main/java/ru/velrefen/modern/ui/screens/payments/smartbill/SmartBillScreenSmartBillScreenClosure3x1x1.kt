/*
 * Wraps the warning block as a lazy-list item: each call draws WarningMessage from the captured
 * state's warningMessageState, inset by 16 dp on both sides.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.cards.WarningMessage

// List item showing the warning message block.
internal class SmartBillScreenSmartBillScreenClosure3x1x1(
    private val state: SmartBillScreenState
) : @Composable (LazyItemScope) -> Unit {

    /**
     * The scope argument is not used, so the output depends only on the state object captured at
     * construction.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        WarningMessage(
            modifier = Modifier.padding(horizontal = 16.dp),
            warningMessageState = state.warningMessageState
        )
    }
}
