/*
 * Forwards each meter info it receives to the fragment's onEnterNewValueScreen method.
 */
package ru.velrefen.app.screens.meters.list

import ru.velrefen.domain.models.meters.MeterInfo

internal class MeterListFragmentSubscribeToViewModelClosure8(private val fragment: MeterListFragment) : (MeterInfo) -> Unit by fragment::onEnterNewValueScreen
