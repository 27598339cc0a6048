/*
 * Renders the property list screen as a stateless composable: every value it shows comes from the
 * PropertyScreenState passed in. Each user action (back navigation, dismissing the error dialog,
 * tapping the add button) is reported only as a PropertyScreenEvent through onEvent. The caller
 * owns the state and handles the events, and the screen keeps none of its own.
 */
package ru.velrefen.modern.ui.screens.profile.property

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.screens.profile.property.components.PropertyListFragment
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun PropertyScreen(
    state: PropertyScreenState,
    onEvent: (PropertyScreenEvent) -> Unit,
) = ScaffoldBase(
    modifier = Modifier.fillMaxSize(),
    topBar = {
        AppTopBar(
            title = stringResource(id = R.string.user_items),
            type = AppTopBarType.REGULAR_BAR,
            navigationIcon = R.drawable.ic_back,
            onNavigationClick = { onEvent(PropertyScreenEvent.OnBackPressed) }
        )
    },
    errorDialogState = state.errorDialogState,
    onHideErrorDialog = { onEvent(PropertyScreenEvent.OnHideErrorDialog) },
    floatingActionButton = {
        ButtonPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp),
            state = state.buttonState,
            buttonHeight = ButtonHeight.LARGE,
            onClick = { onEvent(PropertyScreenEvent.OnAddPropertyClicked) }
        )
    }
) {
    // The list reads only its own sub-state, so list loading and content changes arrive through
    // state.propertyListFragmentState.
    PropertyListFragment(modifier = Modifier, state = state.propertyListFragmentState)
}

@Preview
@Composable
private fun PropertyScreenPreview() {
    VelrefenTheme {
        // The default state renders a loading list with the add button and error dialog both Gone,
        // so the preview needs no data.
        PropertyScreen(
            state = PropertyScreenState(),
            onEvent = {}
        )
    }
}
