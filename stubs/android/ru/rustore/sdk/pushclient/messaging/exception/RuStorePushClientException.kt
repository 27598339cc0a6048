// Stand-in for the RuStore push SDK error type (ru.rustore.sdk:pushclient): only what this app uses.
package ru.rustore.sdk.pushclient.messaging.exception

open class RuStorePushClientException(message: String) : RuntimeException(message)
