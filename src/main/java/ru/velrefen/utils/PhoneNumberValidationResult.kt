package ru.velrefen.utils

/**
 * Results of phone number validation
 */
enum class PhoneNumberValidationResult {
    /**
     * Phone number is valid
     */
    VALID,

    /**
     * Phone number is equal to previous saved number
     */
    EQUAL_TO_PREVIOUS_NUMBER,

    /**
     * Phone number has wrong format
     */
    WRONG_FORMAT,

    /**
     * Phone number is too short
     */
    WRONG_LENGTH,

    /**
     * Phone number is empty
     */
    EMPTY
}
