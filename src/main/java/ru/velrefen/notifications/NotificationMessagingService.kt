/*
 * Receives Firebase Messaging callbacks; a new token goes only to the base implementation.
 */
package ru.velrefen.notifications

import com.google.firebase.messaging.FirebaseMessagingService

class NotificationMessagingService : FirebaseMessagingService() {
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
    }
}
