package ru.velrefen.helpers

import ru.velrefen.utils.Validators

/**
 * The checks of the profile and pass-request screens; the rules themselves are those of Validators.
 */
object ValidationHelper {

    enum class EmailValidationResult { VALID, EQUAL_TO_PREVIOUS_EMAIL, WRONG_FORMAT, EMPTY }

    enum class PhoneNumberValidationResult { VALID, EQUAL_TO_PREVIOUS_NUMBER, WRONG_FORMAT, WRONG_LENGTH, EMPTY }

    /**
     * valueOf maps by constant name, so every result name of Validators must exist in this enum,
     * or it throws IllegalArgumentException.
     */
    fun validateEmail(email: String, previousEmail: String? = null): EmailValidationResult =
        EmailValidationResult.valueOf(Validators.validateEmail(email, previousEmail).name)

    /**
     * The same name mapping applies here; a result name with no match throws.
     */
    fun validatePhoneNumber(phone: String, previousPhoneNumber: String? = null): PhoneNumberValidationResult =
        PhoneNumberValidationResult.valueOf(Validators.validatePhoneNumber(phone, previousPhoneNumber).name)

    /**
     * A Russian car number such as "A123BC77": both of Validators' transport number checks pass.
     */
    fun isValidCarNumber(number: String): Boolean =
        Validators.validateTransportNumber(number) && Validators.validateTransportNumberLocale(number)
}
