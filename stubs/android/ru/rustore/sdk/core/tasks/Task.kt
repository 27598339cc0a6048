// Stand-in for the RuStore SDK task type (ru.rustore.sdk:core): only the members this app and the
// SDK pieces in the tree call. A task completes once, through its result provider; a listener added
// before that runs on completion, one added after runs at once on the calling thread.
package ru.rustore.sdk.core.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(throwable: Throwable)
}

class TaskCancellationException : RuntimeException("Task is cancelled")

class Task<T> private constructor() {

    private var done = false
    private var result: T? = null
    private var error: Throwable? = null
    private val pending = mutableListOf<() -> Unit>()

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> =
        whenDone { if (error == null) listener.onSuccess(result as T) }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> =
        whenDone { error?.let { listener.onFailure(it) } }

    fun addOnCompletionListener(javaExecutor: java.util.concurrent.Executor, listener: (Throwable?) -> Unit): Task<T> =
        whenDone { javaExecutor.execute { listener(error) } }

    private fun whenDone(action: () -> Unit): Task<T> {
        synchronized(this) {
            if (!done) {
                pending += action
                return this
            }
        }
        action()
        return this
    }

    private fun complete(value: T?, throwable: Throwable?) {
        val actions = synchronized(this) {
            if (done) return
            done = true
            result = value
            error = throwable
            pending.toList().also { pending.clear() }
        }
        actions.forEach { it() }
    }

    inner class TaskResultProvider {
        fun setTaskSuccessResult(result: T) = complete(result, null)

        fun setTaskErrorResult(throwable: Throwable) = complete(null, throwable)
    }

    internal companion object {
        fun <T> create(): Pair<Task<T>, Task<T>.TaskResultProvider> = Task<T>().let { it to it.TaskResultProvider() }

        fun <T> success(result: T): Task<T> = create<T>().also { it.second.setTaskSuccessResult(result) }.first

        fun <T> failure(error: Throwable): Task<T> = create<T>().also { it.second.setTaskErrorResult(error) }.first
    }
}
