package ru.velrefen.domain.models_old.progress

/**
 * value is the number of steps the registration flow of this kind shows in its progress bar.
 */
enum class RegistrationType(val value: Int) {
    /**
     * The same value appears for several kinds, so value alone does not identify a kind.
     */
    NEW(6),
    AIS(4),
    FULL(6),
    FULL_WITH_ADDRESS_LIST(6),
    FORGOT_PASSWORD(3),
    SET_PASSWORD(3),
    RE_REGISTRATION(4),
    PIN_CODE(2)
}
