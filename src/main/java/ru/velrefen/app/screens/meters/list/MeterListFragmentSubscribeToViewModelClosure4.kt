/*
 * Forwards each configuration item it receives to the fragment's showSelectedConfigurationItem.
 */
package ru.velrefen.app.screens.meters.list

import ru.velrefen.domain.models.ConfigurationItem

internal class MeterListFragmentSubscribeToViewModelClosure4(private val fragment: MeterListFragment) : (ConfigurationItem) -> Unit by fragment::showSelectedConfigurationItem
