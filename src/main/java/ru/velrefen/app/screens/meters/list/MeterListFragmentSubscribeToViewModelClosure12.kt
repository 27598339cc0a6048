/*
 * Forwards each Boolean it is invoked with to the fragment's setFlashlightIcon.
 */
package ru.velrefen.app.screens.meters.list

internal class MeterListFragmentSubscribeToViewModelClosure12(private val fragment: MeterListFragment) : (Boolean) -> Unit by fragment::setFlashlightIcon
