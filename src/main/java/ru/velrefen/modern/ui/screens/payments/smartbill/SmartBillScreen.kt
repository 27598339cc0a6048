/*
 * Builds the smart bill screen: a scaffold with a back-arrow top bar, an error dialog driven by
 * the state, and a full-width lazy list whose items come from a separate closure object. Every
 * user action shown here is turned into a SmartBillScreenEvent and passed to onEvent, so the
 * caller owns all reactions and produces the next state.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import ru.velrefen.R
import ru.velrefen.domain.models_old.Payment
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType

/**
 * paymentsList is not read directly here; it is handed on, with state and onEvent, to the object
 * that builds the list content.
 */
@Composable
fun SmartBillScreen(
    paymentsList: LazyPagingItems<Payment>,
    state: SmartBillScreenState,
    onEvent: (SmartBillScreenEvent) -> Unit
) {
    val errorDialogState = state.errorDialogState

    // Closing the error dialog only emits OnCloseErrorDialog, so the dialog disappears only when
    // the caller supplies a new state with a changed errorDialogState.
    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.mind_payment),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = { onEvent.invoke(SmartBillScreenEvent.OnBackPressed) }
            )
        },
        errorDialogState = errorDialogState,
        onHideErrorDialog = { onEvent.invoke(SmartBillScreenEvent.OnCloseErrorDialog) },
        content = {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(
                    horizontal = 0.dp,
                    vertical = 18.dp
                ),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                content = SmartBillScreenSmartBillScreenClosure3x1(state, onEvent, paymentsList)
            )
        }
    )
}
