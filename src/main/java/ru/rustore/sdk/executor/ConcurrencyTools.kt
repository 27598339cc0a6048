package ru.rustore.sdk.executor

/**
 * Yields the current thread, throwing if it has been interrupted.
 */
fun yield() {
    if (Thread.currentThread().isInterrupted) {
        throw InterruptedException()
    }
    Thread.yield()
}

/**
 * InterruptedException is rethrown rather than wrapped, so interruption still stops the caller;
 * every other Throwable becomes a failure Result.
 */
inline fun <R> runCatchingInterrupted(block: () -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (e: InterruptedException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
