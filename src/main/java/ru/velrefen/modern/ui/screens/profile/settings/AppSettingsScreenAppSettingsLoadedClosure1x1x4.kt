/*
 * Renders the notifications row of the loaded settings list: a ButtonPreference titled with a
 * fixed string resource that forwards taps to onNotificationsClick.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.velrefen.R
import ru.velrefen.modern.ui.screens.profile.settings.components.ButtonPreference

internal class AppSettingsScreenAppSettingsLoadedClosure1x1x4(
    private val onNotificationsClick: () -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // No secondaryText is passed, and no spacer follows this row, unlike the locale, language
        // and currency rows.
        ButtonPreference(
            text = stringResource(R.string.settings_notifications),
            onClick = onNotificationsClick
        )
    }
}
