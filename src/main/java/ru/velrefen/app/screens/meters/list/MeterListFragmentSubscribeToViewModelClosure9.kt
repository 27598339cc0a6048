/*
 * Forwards each configuration item it receives to the fragment's onEditMeterName method.
 */
package ru.velrefen.app.screens.meters.list

import ru.velrefen.domain.models.ConfigurationItem

internal class MeterListFragmentSubscribeToViewModelClosure9(private val fragment: MeterListFragment) : (ConfigurationItem) -> Unit by fragment::onEditMeterName
