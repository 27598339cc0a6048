/*
 * Draws the requests top bar from a ServiceNameState, switching between a loading bar and a bar
 * with a title.
 */
package ru.velrefen.modern.ui.screens.requests.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ru.velrefen.R
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarLoading
import ru.velrefen.modern.ui.components.bars.AppTopBarType

@Composable
fun TopBarWithServiceName(state: ServiceNameState, onBackPressedListener: () -> Unit) {
    // While loading, only the back icon is shown and the title is never resolved. Both branches
    // send back clicks to the same listener.
    if (state.isLoading) {
        AppTopBarLoading(
            type = AppTopBarType.REGULAR_BAR,
            startIconDrawable = R.drawable.ic_back,
            onStartIconClick = onBackPressedListener,
        )
    } else {
        AppTopBar(
            title = state.serviceName.asString(LocalContext.current),
            type = AppTopBarType.REGULAR_BAR,
            navigationIcon = R.drawable.ic_back,
            onNavigationClick = onBackPressedListener,
        )
    }
}
