/*
 * Renders the delete-profile row of the profile list as a full-width button inset 16dp on each
 * side.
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
 * Lazy list item for the delete-profile row; it opens the confirmation dialog.
 */
internal class ProfileScreenProfileFragmentClosure1x9(
    private val onEvent: (ProfileScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The tap only asks for the confirmation dialog through OnShowDeleteProfileDialog;
        // OnDeleteProfileClicked is not sent from this row.
        ButtonProfileScreen(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            title = stringResource(R.string.profile_delete_profile),
            onClick = { onEvent(ProfileScreenEvent.OnShowDeleteProfileDialog) }
        )
    }
}
