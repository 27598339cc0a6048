/*
 * Maps feature toggle names to toggle type values.
 */
package ru.velrefen.domain.models

enum class ToggleType(val toggleName: String) {
    AUTH_MOE("auth_logpass_moe_v1"),
    PAYMENT_MOE("payment_moe_v1"),
    AUTH_COMMON("auth_logpass_common_v1"),
    ANALYTICS("analytics"),
    INTERCOM("intercom"),
    INTERCOM_OFF_CALLS("intercom.off-calls"),
    INTERCOM_OFF_CAMERAS("intercom.off-cameras");

    companion object {
        /**
         * Only three names are matched here: auth_logpass_moe_v1, auth_logpass_common_v1 and
         * analytics. Every other name returns null, including payment_moe_v1 and the intercom
         * names.
         */
        fun getType(name: String): ToggleType? =
            when (name) {
                AUTH_MOE.toggleName -> AUTH_MOE
                AUTH_COMMON.toggleName -> AUTH_COMMON
                ANALYTICS.toggleName -> ANALYTICS
                else -> null
            }
    }
}
