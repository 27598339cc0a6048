/*
 * Map from CoroutineId to Job; the companion is a shared default instance backed by a
 * ConcurrentHashMap.
 */
package ru.velrefen.core.data.network.repeatedRequests

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Job

interface JobRegistry {
    val jobs: MutableMap<CoroutineId, Job>

    companion object : JobRegistry {
        override val jobs: ConcurrentHashMap<CoroutineId, Job> = ConcurrentHashMap()
    }
}
