/*
 * Forwards each titled message it receives to the fragment's showIconMessageWithTitle.
 */
package ru.velrefen.app.screens.meters.list

import ru.velrefen.domain.models.MessageWithTitle

internal class MeterListFragmentSubscribeToViewModelClosure11(private val fragment: MeterListFragment) : (MessageWithTitle) -> Unit by fragment::showIconMessageWithTitle
