/*
 * Bundles a list of configuration items with one summary accounts status for them.
 */
package ru.velrefen.domain.models.meters

import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.SummaryAccountsStatus

data class ConfigurationItemList (val items: List<ConfigurationItem>, val summary: SummaryAccountsStatus)
