/*
 * Renders the personal data screen from a PersonalDataScreenState and reports every user action as
 * a PersonalDataScreenEvent through onEvent, without changing any state itself. A scaffold
 * supplies the top bar and the error dialog, and its body is a padded lazy list whose items are
 * built from the same state and callback. A yes/no success dialog is stacked above everything.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog

@Composable
fun PersonalDataScreen(
    state: PersonalDataScreenState,
    onEvent: (PersonalDataScreenEvent) -> Unit,
) {
    // Box draws its children in order, so the YesNoDialog placed after ScaffoldBase is drawn on
    // top of it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ScaffoldBase(
            topBar = {
                AppTopBar(
                    title = stringResource(R.string.profile_personal_data),
                    type = AppTopBarType.REGULAR_BAR,
                    navigationIcon = R.drawable.ic_back,
                    onNavigationClick = { onEvent(PersonalDataScreenEvent.OnBackPressed) },
                )
            },
            errorDialogState = state.errorDialogState,
            onHideErrorDialog = { onEvent(PersonalDataScreenEvent.OnHideErrorDialog) },
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                contentPadding = PaddingValues(vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = { PersonalDataScreenPersonalDataScreenClosure1x3x1x1(state, onEvent)(this) },
            )
        }
        // Tapping No and dismissing the dialog send the same hide event, and no yes action is
        // wired here.
        YesNoDialog(
            state = state.successDialogState,
            onNoClick = { onEvent(PersonalDataScreenEvent.OnHideSuccessDialog) },
            onDismiss = { onEvent(PersonalDataScreenEvent.OnHideSuccessDialog) },
        )
    }
}
