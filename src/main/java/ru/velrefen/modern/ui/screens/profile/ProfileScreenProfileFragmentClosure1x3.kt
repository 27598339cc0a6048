/*
 * Draws the items row of the profile list as a full-width button with a 16 dp inset, a localized
 * title and an icon. Its click goes to an ItemsClickAction, which sends OnPropertyClicked only
 * when cached configuration items exist and a base item id is set.
 */
package ru.velrefen.modern.ui.screens.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.domain.model.clients.ConfigurationItemsList
import ru.velrefen.modern.ui.screens.profile.components.ButtonProfileScreen

internal class ProfileScreenProfileFragmentClosure1x3(
    private val cachedConfigurationItems: ConfigurationItemsList?,
    private val baseConfigurationItemId: String?,
    private val onEvent: (ProfileScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The click action is built directly rather than through remember, so each composition of
        // this item creates a new instance holding the current cached items and id.
        ButtonProfileScreen(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            title = stringResource(id = R.string.user_items),
            painter = {
                Image(painter = painterResource(id = R.drawable.itemsicon_scaled_2x), contentDescription = null)
            },
            onClick = ItemsClickAction(cachedConfigurationItems, baseConfigurationItemId, onEvent)
        )
    }
}
