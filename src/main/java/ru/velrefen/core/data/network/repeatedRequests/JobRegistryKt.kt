/*
 * Operator shortcuts over a registry's map: registry[id] reads (logging only on a hit),
 * registry[id] = job stores and logs, registry - id removes.
 */
@file:JvmName("JobRegistryKt")

package ru.velrefen.core.data.network.repeatedRequests

import kotlinx.coroutines.Job

internal operator fun JobRegistry.get(id: CoroutineId): Job? {
    if (jobs[id] != null) {
        println("Return from JobRegistry ${id.id}")
    }
    return jobs[id]
}

internal operator fun JobRegistry.set(id: CoroutineId, job: Job) {
    println("Put to JobRegistry ${id.id}")
    jobs[id] = job
}

internal operator fun JobRegistry.minus(id: CoroutineId) {
    jobs.remove(id)
}
