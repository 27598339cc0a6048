/*
 * Forwards each meter type item list to the fragment's initMeterTypeViews.
 */
package ru.velrefen.app.screens.meters.list

import ru.velrefen.domain.models.meters.MeterTypeListItem

internal class MeterListFragmentSubscribeToViewModelClosure2(private val fragment: MeterListFragment) : (List<MeterTypeListItem>) -> Unit by fragment::initMeterTypeViews
