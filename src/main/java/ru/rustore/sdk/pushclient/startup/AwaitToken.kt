/*
 * Gets the push token as a Result, waiting first for the client's job when one exists.
 */
package ru.rustore.sdk.pushclient.startup

internal suspend fun awaitToken(
    client: PushClient
): Result<String> {
    val job = client.job
    if (job == null) {
        return runCatching { client.getToken().await() }
    }
    job.join()
    return runCatching { client.getToken().await() }
}
