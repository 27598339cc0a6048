/*
 * Three states of consent to advertising mailings, including a withdrawn acceptance.
 */
package ru.velrefen.domain.models_old.user

enum class AdvertisingMailing {
    NOT_ACCEPT,
    ACCEPT,
    CANCEL_ACCEPT
}
