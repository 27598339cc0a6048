/*
 * Draws the second-factor row of the profile list as a full-width button with a 16 dp inset;
 * clicking it sends OnSecondFactorAuthSettingsClicked through onEvent.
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
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.ui.screens.profile.components.ButtonProfileScreen

internal class ProfileScreenProfileFragmentClosure1x6(
    private val onEvent: (ProfileScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The title depends on the build: when BuildConfigHelper.isMoe() returns true, the
        // second-factors label is shown, otherwise the login-methods label. The button also
        // receives maxLines = 2, and its SecondFactorClickAction is remembered against onEvent, so
        // it is rebuilt only when the callback changes.
        ButtonProfileScreen(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            title = if (BuildConfigHelper.isMoe()) stringResource(R.string.second_factors_profile_menu_label)
                else stringResource(R.string.login_methods_menu_label),
            painter = {
                Image(painter = painterResource(id = R.drawable.sameip_scaled_2x), contentDescription = null)
            },
            maxLines = 2,
            onClick = remember(onEvent) { SecondFactorClickAction(onEvent) })
    }
}
