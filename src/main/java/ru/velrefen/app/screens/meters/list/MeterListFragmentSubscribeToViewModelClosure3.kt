/*
 * Forwards each Boolean it is invoked with to the fragment's showProfileNotVerified.
 */
package ru.velrefen.app.screens.meters.list

internal class MeterListFragmentSubscribeToViewModelClosure3(private val fragment: MeterListFragment) : (Boolean) -> Unit by fragment::showProfileNotVerified
