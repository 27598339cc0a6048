@file:JvmName("RepeatLaunchCoroutineExtensionsKt")

package ru.velrefen.core.data.network.repeatedRequests

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// RESTART cancels a running job with the same id and launches a new one; SKIP keeps the running job.
fun CoroutineScope.repeatLaunch(
    id: CoroutineId,
    jobRegistry: JobRegistry = JobRegistry,
    repeatPolicy: RepeatPolicy = RepeatPolicy.RESTART,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return when (repeatPolicy) {
        RepeatPolicy.RESTART -> repeatLaunchRestart(id, jobRegistry, context, start, block)
        RepeatPolicy.SKIP -> repeatLaunchSkip(id, jobRegistry, context, start, block)
    }
}

private fun CoroutineScope.repeatLaunchRestart(
    id: CoroutineId,
    jobRegistry: JobRegistry,
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Cancelling only requests stop; the old job's completion callback runs later and removes the
    // id only while it still maps to that job.
    jobRegistry[id]?.cancel()
    val job = launch(context, start, block)
    // Registered before storing: if the job completes first, removal precedes the put and a
    // finished job stays registered.
    job.invokeOnCompletion { if (jobRegistry[id] === job) jobRegistry - id }
    jobRegistry[id] = job
    return job
}

private fun CoroutineScope.repeatLaunchSkip(
    id: CoroutineId,
    jobRegistry: JobRegistry,
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // A job stays registered until it completes, so calls with the same id return that running job
    // instead of launching.
    return jobRegistry[id] ?: launch(context, start, block).let { job ->
        jobRegistry[id] = job
        job.invokeOnCompletion { if (jobRegistry[id] === job) jobRegistry - id }
        job
    }
}
