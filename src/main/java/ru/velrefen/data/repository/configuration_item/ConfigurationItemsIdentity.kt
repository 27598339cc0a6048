/*
 * Returns its ConfigurationItems argument unchanged, acting as the pass-through mapper in
 * ConfigurationItemRepositoryImpl.
 */
package ru.velrefen.data.repository.configuration_item

import ru.velrefen.domain.models_old.ConfigurationItems

internal object ConfigurationItemsIdentity : (ConfigurationItems) -> ConfigurationItems {
    override fun invoke(it: ConfigurationItems): ConfigurationItems {
        return it
    }
}
