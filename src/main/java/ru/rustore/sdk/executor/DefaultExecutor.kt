/*
 * Runs each submitted block on one shared thread pool, which is built on first use.
 */
package ru.rustore.sdk.executor

import java.util.concurrent.Future
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

public object DefaultExecutor : Executor {

    private const val CORE_POOL_SIZE: Int = 3
    private const val KEEP_ALIVE_TIME_SEC: Long = 10

    /**
     * SynchronousQueue holds no tasks, so a submission with no idle thread starts a new one.
     * Threads above the three core threads exit after ten idle seconds.
     */
    private val threadPool: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            CORE_POOL_SIZE,
            Int.MAX_VALUE,
            KEEP_ALIVE_TIME_SEC,
            TimeUnit.SECONDS,
            SynchronousQueue()
        )
    }

    public override fun <R> execute(command: () -> R): Future<R> = threadPool.submit(command)
}
