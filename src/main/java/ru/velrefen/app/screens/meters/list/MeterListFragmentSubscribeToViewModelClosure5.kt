/*
 * Passes each configuration item list unchanged to the fragment's showConfigurationItemList
 * method.
 */
package ru.velrefen.app.screens.meters.list

import ru.velrefen.domain.models.ConfigurationItem

internal class MeterListFragmentSubscribeToViewModelClosure5(private val fragment: MeterListFragment) : (List<ConfigurationItem>) -> Unit by fragment::showConfigurationItemList
