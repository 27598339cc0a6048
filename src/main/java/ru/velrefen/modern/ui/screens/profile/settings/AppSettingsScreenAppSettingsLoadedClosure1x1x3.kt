/*
 * Renders the currency row of the loaded settings list: a ButtonPreference titled with a fixed
 * string resource, showing currencyCode as its secondary line and forwarding taps to
 * onCurrencyClick. A 16dp spacer follows the button.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.screens.profile.settings.components.ButtonPreference

internal class AppSettingsScreenAppSettingsLoadedClosure1x1x3(
    private val currencyCode: String?,
    private val onCurrencyClick: () -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Unlike the locale and language rows, currencyCode is passed as is, not looked up as a
        // string resource, and null passes straight through.
        ButtonPreference(
            text = stringResource(R.string.settings_currency),
            secondaryText = currencyCode,
            onClick = onCurrencyClick
        )
        Spacer(Modifier.height(16.dp))
    }
}
