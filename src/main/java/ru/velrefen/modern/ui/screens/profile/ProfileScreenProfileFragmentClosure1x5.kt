/*
 * Draws the app-settings row of the profile list as a full-width button with a 16 dp horizontal
 * inset, a localized title and a settings icon; clicking it sends OnSettingsClicked through
 * onEvent.
 */
package ru.velrefen.modern.ui.screens.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.screens.profile.components.ButtonProfileScreen

internal class ProfileScreenProfileFragmentClosure1x5(
    private val onEvent: (ProfileScreenEvent) -> Unit
): @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The SettingsClickAction is remembered against onEvent, so recompositions reuse one
        // instance until a different callback is supplied.
        ButtonProfileScreen(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            title = stringResource(R.string.app_settings),
            painter = {
                Image(painter = painterResource(id = R.drawable.settingsicon_scaled_2x), contentDescription = null)
            },
            onClick = remember(onEvent) { SettingsClickAction(onEvent) }
        )
    }
}
