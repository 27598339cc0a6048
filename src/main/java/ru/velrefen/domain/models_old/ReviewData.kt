/*
 * Carries a review message with the app version and OS details.
 */
package ru.velrefen.domain.models_old

class ReviewData {
    var message: String? = null
    var applicationVersion: String? = null
    var osType: String? = null
    var osVersion: String? = null
}
