/*
 * Renders the state-portal binding row of the profile list as a full-width button inset 16dp on
 * each side, titled from whether esiaId is null.
 */
package ru.velrefen.modern.ui.screens.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.screens.profile.components.ButtonProfileScreen

/**
 * Lazy list item for the state-portal binding row: binds when no esiaId is set, otherwise offers to unbind.
 */
internal class ProfileScreenProfileFragmentClosure1x7(
    private val esiaId: String?,
    private val onEvent: (ProfileScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Only the title depends on esiaId: with a null id it reads as bind, otherwise as unbind,
        // yet the click sends OnBindEsiaClicked in both cases.
        ButtonProfileScreen(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            title = stringResource(if (esiaId == null) R.string.profile_bind_esia else R.string.profile_unbind_esia),
            onClick = { onEvent(ProfileScreenEvent.OnBindEsiaClicked) }
        )
    }
}
