/*
 * Wraps executor work in a Task. The block runs on the executor, and its outcome completes the
 * task. When the task completes, a cancellation interrupts the running work, and then an optional
 * finish callback runs on the executor.
 */
package ru.rustore.sdk.executor

import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.core.tasks.TaskCancellationException

// Helper extensions

public fun <R> Executor.executeTask(
    onFinishBlock: ((Throwable?) -> Unit)? = null,
    block: () -> R,
): Task<R> {
    val (task, provider) = Task.create<R>()
    val future = execute {
        try {
            // Any throwable, interruption included, completes the task as a failure rather than
            // escaping into the future.
            provider.setTaskSuccessResult(block())
        } catch (e: Throwable) {
            provider.setTaskErrorResult(e)
        }
    }
    task.addOnCompletionListener(javaExecutor = javaExecutor) { throwable ->
        if (throwable is TaskCancellationException) {
            future.cancel(true)
        }
        execute { onFinishBlock?.invoke(throwable) }
    }
    return task
}

public fun <R> Executor.executeCallbackTask(
    onFinishBlock: ((Throwable?) -> Unit)? = null,
    block: Task<R>.TaskResultProvider.() -> Unit
): Task<R> {
    val (task, provider) = Task.create<R>()
    val future = execute {
        try {
            // The block must complete the task itself through the provider; only exceptions it
            // throws are reported automatically.
            block(provider)
        } catch (throwable: Throwable) {
            provider.setTaskErrorResult(throwable)
        }
    }
    task.addOnCompletionListener(javaExecutor = javaExecutor) { throwable ->
        if (throwable is TaskCancellationException) {
            future.cancel(true)
        }
        execute { onFinishBlock?.invoke(throwable) }
    }
    return task
}

/**
 * Adapts this executor to java.util.concurrent.Executor so that task listeners are dispatched on
 * its threads.
 */
private val Executor.javaExecutor: java.util.concurrent.Executor
    get() = java.util.concurrent.Executor { runnable -> this.execute { runnable.run() } }
