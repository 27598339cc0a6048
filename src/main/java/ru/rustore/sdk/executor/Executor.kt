/*
 * Contract for running a block asynchronously and returning its pending result.
 */
package ru.rustore.sdk.executor

import java.util.concurrent.Future

public interface Executor {

    public fun <R> execute(command: () -> R): Future<R>
}
