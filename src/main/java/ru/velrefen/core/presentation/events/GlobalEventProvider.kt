/*
 * Process-wide event hub. Any code can post a GlobalEvent, and it reaches whoever is collecting
 * globalEvents at that moment.
 */
package ru.velrefen.core.presentation.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object GlobalEventProvider {
    private val _globalEvents = MutableSharedFlow<GlobalEvent>(extraBufferCapacity = 10)
    val globalEvents: SharedFlow<GlobalEvent> = _globalEvents

    fun sendEvent(globalEvent: GlobalEvent) {
        // There is no replay, so events sent with no collector are lost. The result of tryEmit is
        // ignored, so events beyond the ten buffered slots are also dropped without notice.
        _globalEvents.tryEmit(globalEvent)
    }
}
