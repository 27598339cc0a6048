/*
 * Initializes the provider and syncs topics. Then, through the SDK launcher, runs the startup
 * tasks with a newly created task provider.
 */
package ru.rustore.sdk.pushclient.startup

import ru.rustore.sdk.core.tasks.Task

internal suspend fun providerStartup(
    client: PushClient
) {
    val providerInitializer = client.providerInitializer.value
    providerInitializer.initialize()

    val topicManager = client.topicManager.value
    topicManager.syncTopics(true)

    val sdkLauncher = client.sdkLauncher.value
    val application = client.application
    sdkLauncher.run(application) {
        // Only the second value of the created pair is used, and it is passed to the startup
        // tasks.
        val (_, provider) = Task.create()
        // Uses the global instance rather than the captured client
        val instance = checkNotNull(PushClient.instance) {
            "Client SDK is not initialized, did you call init method in your Application class?"
        }
        instance.startupTasks().execute(provider)
    }
}
