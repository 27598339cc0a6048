/*
 * Holds the shared string keys and push type names used to read push payloads and to write launch
 * Intent extras.
 */
package ru.velrefen.notifications

object PushAttributes {

    const val ROUTE = "route"
    const val PUSH_TYPE = "type"
    const val OPEN_FROM_PUSH_EXTRA = "OPEN_FROM_PUSH_EXTRA"

    const val ENTITY_ID = "entityId"
    const val ENTITY_UUID = "entityUuid"

    const val SIP_DATA_SERVER = "sipServer"
    const val SIP_DATA_LOGIN = "sipLogin"
    const val SIP_DATA_PASSWORD = "sipPassword"

    const val CONFIGURATION_ITEM_ID = "configurationItemId"
    const val RUBETEK_SIP_IDENTIFIER = "rubetekSipIdentifier"
    const val RUBETEK_CALL_SESSION_ID = "rubetekCallSessionId"
    /**
     * Same key string as ENTITY_ID, so an intercom id and an entity id occupy one payload and
     * extra slot.
     */
    const val INTERCOM_ID = "entityId"
    const val INTERCOM_NAME = "intercomName"
    const val INTERCOM_PROVIDER = "provider"

    /**
     * Names must match the payload's type string exactly, because it is parsed with valueOf.
     * UNDEFINED is the fallback for names that do not match.
     */
    enum class Type {

        UNDEFINED,
        TICKET,
        TICKET_MESSAGE,
        NEWS,
        NEWS_COMMENT,
        BILL,
        BILLS,
        DEBT,
        PERSONAL_ACCOUNT_UTILITIES,
        PERSONAL_ACCOUNT_REPAIRS,
        METERS_CONFIGURATION_ITEM,
        METER_VALUE_FIRST_DATE,
        NEW_DOCUMENT,
        INCOMMING_INTERCOM_CALL,
        AUTO_PAYMENT_CANCELLED,
        INTERNAL_NAVIGATION
    }
}
