/*
 * Forwards each meter info it receives to the fragment's onHistoryScreen method.
 */
package ru.velrefen.app.screens.meters.list

import ru.velrefen.domain.models.meters.MeterInfo

internal class MeterListFragmentSubscribeToViewModelClosure7(private val fragment: MeterListFragment) : (MeterInfo) -> Unit by fragment::onHistoryScreen
