/*
 * Forwards each meter info list to the fragment's showMeterList unchanged.
 */
package ru.velrefen.app.screens.meters.list

import ru.velrefen.domain.models.meters.MeterInfo

internal class MeterListFragmentSubscribeToViewModelClosure6(private val fragment: MeterListFragment) : (List<MeterInfo>) -> Unit by fragment::showMeterList
