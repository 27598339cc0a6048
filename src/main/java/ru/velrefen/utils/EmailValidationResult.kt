package ru.velrefen.utils

/**
 * Results of email address validation
 */
enum class EmailValidationResult {
    /**
     * Email is valid
     */
    VALID,

    /**
     * Email is equal to previous saved email address
     */
    EQUAL_TO_PREVIOUS_EMAIL,

    /**
     * Email has wrong format
     */
    WRONG_FORMAT,

    /**
     * Email is empty
     */
    EMPTY
}
