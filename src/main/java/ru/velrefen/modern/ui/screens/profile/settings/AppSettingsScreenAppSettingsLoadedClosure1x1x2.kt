/*
 * Renders the language row of the loaded settings list: a ButtonPreference titled with a fixed
 * string resource, its secondary line taken from the optional languageStringId, and taps forwarded
 * to onLanguageClick. A 16dp spacer follows the button.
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

internal class AppSettingsScreenAppSettingsLoadedClosure1x1x2(
    private val languageStringId: Int?,
    private val onLanguageClick: () -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // When languageStringId is null, secondaryText is null; otherwise the id is resolved with
        // stringResource during composition.
        ButtonPreference(
            text = stringResource(R.string.settings_language),
            secondaryText = languageStringId?.let { stringResource(it) },
            onClick = onLanguageClick
        )
        // Puts 16dp of space below the button, before whatever follows in the list.
        Spacer(Modifier.height(16.dp))
    }
}
