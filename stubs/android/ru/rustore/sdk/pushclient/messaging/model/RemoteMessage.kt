// Stand-in for the RuStore push SDK message (ru.rustore.sdk:pushclient): only the fields this app
// reads. No push service delivers one here; a test may build one.
package ru.rustore.sdk.pushclient.messaging.model

class RemoteMessage(val data: Map<String, String>, val notification: Notification?) {
    class Notification(val title: String?, val body: String?)
}
