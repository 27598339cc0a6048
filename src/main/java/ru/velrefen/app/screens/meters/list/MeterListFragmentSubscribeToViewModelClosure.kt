/*
 * Forwards each Boolean it is invoked with to the fragment's showMeterListEmpty.
 */
package ru.velrefen.app.screens.meters.list

internal class MeterListFragmentSubscribeToViewModelClosure(private val fragment: MeterListFragment) : (Boolean) -> Unit by fragment::showMeterListEmpty
