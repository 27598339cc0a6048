/*
 * Picks the current item from a given list, using the base and selected ids stored in
 * LocalSettingsHelper. It only reads those settings and does no I/O, so it is not suspend.
 */
package ru.velrefen.domain.usecase.configuration_item

import javax.inject.Inject

import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.ConfigurationItem

class GetCurrentConfigurationItemsUseCase @Inject constructor() {

    operator fun invoke(
        items: List<ConfigurationItem>,
        idToFind: Long? = null
    ): ConfigurationItem? {
        // Returning here keeps the later first() call from throwing on an empty list.
        if (items.isEmpty()) return null

        val configItemBase = LocalSettingsHelper.userBaseConfigurationItemId
        val configItemSelected = LocalSettingsHelper.userSelectedConfigurationItemId//fixme проверить актуальность конфигурации в списке конфигураций
        // A positive idToFind wins. A null or non-positive one falls back to the selected id, then
        // to the base id. For example, idToFind=0, selected=null and base=7 resolve to 7.
        val resolvedId = if (idToFind == null || idToFind <=0) configItemSelected ?: configItemBase else idToFind
        var currentConfigurationItem = items.find{it.id == resolvedId }
        // If no item matches, the first one is used, so any non-empty list gives a non-null
        // result.
        if (currentConfigurationItem == null) {
            currentConfigurationItem = items.first()
        }
        return currentConfigurationItem
    }
}
