/*
 * Keeps at most one pending action: each call replaces the previous job, and after the delay a
 * filter decides whether the action still runs.
 */
package com.vk.push.core.ipc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Отправляет действие после задержки
 *
 * @param onFilterAction - фильтр для возможности в последний момент отменить действие.
 */
class DelayedAction<ACTION>(
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default.limitedParallelism(1)),
    private val onFilterAction: (ACTION) -> Boolean,
    private val onAction: (ACTION) -> Unit
) {

    private var delayedJob: Job? = null

    @Suppress("UNCHECKED_CAST")
    fun actionWithDelay(delayMillis: Long, action: ACTION? = null) {
        // Cancelling first means only the latest call fires, so repeated calls push the action
        // back.
        delayedJob?.cancel()
        delayedJob = scope.launch {
            delay(delayMillis)
            // Stops here if the job was cancelled as the delay ended, so a replaced action never
            // reaches the filter.
            ensureActive()
            if (isActive && onFilterAction.invoke(action as ACTION)) {
                onAction.invoke(action as ACTION)
            }
        }
    }
}
