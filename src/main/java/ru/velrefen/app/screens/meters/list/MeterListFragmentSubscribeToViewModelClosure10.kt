/*
 * Passes each meter type item list unchanged to the fragment's showCountExpectNewValue method.
 */
package ru.velrefen.app.screens.meters.list

import ru.velrefen.domain.models.meters.MeterTypeListItem

internal class MeterListFragmentSubscribeToViewModelClosure10(private val fragment: MeterListFragment) : (List<MeterTypeListItem>) -> Unit by fragment::showCountExpectNewValue
