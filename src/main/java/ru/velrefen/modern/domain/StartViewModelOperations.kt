/*
 * Declares the contract for a start-screen view model. It covers parameterless steps such as
 * getting an instance and status, loading registration settings, choosing the new or old
 * registration flow and opening the next screen. It also declares builders that return a nullable
 * Bundle for a given entity id. A Bundle comes in through setBundleFromNotification, and
 * getNotificationBundle returns one.
 */
package ru.velrefen.modern.domain

import android.os.Bundle

interface StartViewModelOperations {

    fun getInstance()

    fun getStatus()

    fun loadRegistrationSettings()

    fun getNotificationBundle(): Bundle

    fun openScreen()

    fun checkAvailableRouter()

    fun startNewRegistration()

    fun startOldRegistration()

    fun instancesByPhone()

    fun nextScreen()

    fun setBundleFromNotification(bundle: Bundle)

    fun getInstanceByBrandName()

    fun getStatusOld()

    /**
     * The nullable return lets an implementation return no Bundle for the id, so callers must
     * handle null.
     */
    fun makeMetersConfigurationItemIntent(entityId: String): Bundle?

    fun makeTicketIntent(entityId: String): Bundle?

    fun makeTicketMessageIntent(entityId: String): Bundle?

    fun makeBillIntent(entityId: String): Bundle?

    fun makePersonalAccountRepairsIntent(entityId: String): Bundle?

    fun makePersonalAccountUtilitiesIntent(entityId: String): Bundle?

    fun makeNewDocumentIntent(): Bundle?

    fun makeBillsIntent(): Bundle?

    fun makeNewsCommentIntent(entityId: String): Bundle?

    fun makeNewsIntent(entityId: String, entityUuidStr: String): Bundle?

    fun makeMetersFirstDate(entityId: String): Bundle?
}
