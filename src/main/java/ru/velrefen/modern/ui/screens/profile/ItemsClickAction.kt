/*
 * Click handler that sends OnPropertyClicked with the cached configuration items, but only when
 * those items can be shown.
 */
package ru.velrefen.modern.ui.screens.profile

import ru.velrefen.domain.model.clients.ConfigurationItemsList

internal class ItemsClickAction(
    private val cachedConfigurationItems: ConfigurationItemsList?,
    private val baseConfigurationItemId: String?,
    private val onEvent: (ProfileScreenEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        // A null list, an empty list or a null base id each cause the click to be ignored, with no
        // event sent.
        if (!cachedConfigurationItems?.configurationItems.isNullOrEmpty() && baseConfigurationItemId != null) {
            onEvent(ProfileScreenEvent.OnPropertyClicked(cachedConfigurationItems))
        }
    }
}
