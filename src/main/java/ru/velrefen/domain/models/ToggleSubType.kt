/*
 * Maps feature toggle names to sub type values.
 */
package ru.velrefen.domain.models

enum class ToggleSubType(val toggleName: String) {
    BIOMETRY("biometry"),
    SHORTENED_REGISTRATION("shortened_registration"),
    AMPLITUDE("amplitude"),
    YANDEX("yandex");

    companion object {
        /**
         * The name must match a toggleName exactly and is case-sensitive. An unknown name such as
         * "Biometry" returns null.
         */
        fun getType(name: String): ToggleSubType? =
            when (name) {
                BIOMETRY.toggleName -> BIOMETRY
                SHORTENED_REGISTRATION.toggleName -> SHORTENED_REGISTRATION
                AMPLITUDE.toggleName -> AMPLITUDE
                YANDEX.toggleName -> YANDEX
                else -> null
            }
    }
}
