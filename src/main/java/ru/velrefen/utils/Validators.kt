package ru.velrefen.utils

import android.util.Patterns

object Validators {

    fun validateTransportNumber(transportNumber: String): Boolean {
        // One letter, three digits, two letters, then two or three digits, e.g. "a123bc45" or
        // "A123BC456".
        val ex = Regex("^[a-zA-Z][0-9]{3}[a-zA-Z]{2}[0-9]{2,3}$")
        return ex.matches(transportNumber)
    }

    fun validateTransportNumberLocale(transportNumber: String): Boolean {
        var isValid = true
        // Strings of six characters or fewer always pass.
        if (transportNumber.length > 6) {
            if (!(transportNumber[0] in 'A'..'Z' || transportNumber[0] in 'a'..'z')) {
                isValid = false
            }

            // Takes only the character at index 4, not a multi-letter range.
            val letters = transportNumber.substring(4, 5)
            letters.forEach {
                if (!(it in 'A'..'Z' || it in 'a'..'z')) isValid = false
            }
        }
        return isValid
    }

    /**
     * Validates email address, checks email format and empty email
     * @param email email address for validation
     * @param previousEmail previous email address for equals check (optional)
     * @return validation result
     */
    fun validateEmail(email: String, previousEmail: String? = null): EmailValidationResult {
        return when {
            // The equality check runs first, so an empty email equal to an empty previousEmail
            // gives EQUAL_TO_PREVIOUS_EMAIL, not EMPTY.
            previousEmail != null && email == previousEmail -> EmailValidationResult.EQUAL_TO_PREVIOUS_EMAIL
            email.isEmpty() -> EmailValidationResult.EMPTY
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> EmailValidationResult.WRONG_FORMAT
            else -> EmailValidationResult.VALID
        }
    }

    /**
     * Validates phone number, check format
     * @param phoneNumber phone number for validation
     * @param previousPhoneNumber previous number for equals check (optional)
     * @return validation result
     */
    fun validatePhoneNumber(
        phoneNumber: String,
        previousPhoneNumber: String? = null
    ): PhoneNumberValidationResult {
        return when {
            // Equality is checked before emptiness and format, as in validateEmail.
            previousPhoneNumber != null && phoneNumber == previousPhoneNumber -> PhoneNumberValidationResult.EQUAL_TO_PREVIOUS_NUMBER
            phoneNumber.isEmpty() -> PhoneNumberValidationResult.EMPTY
            else -> {
                val digitsOnlyNumber = buildString {
                    phoneNumber.forEach {
                        if (it.isDigit()) {
                            append(it)
                        }
                    }
                }
                when {
                    // Counts digits only, so "+7 (912) 345-67-89" has 11 and passes the length
                    // check; formatting characters still go through the pattern below.
                    digitsOnlyNumber.length < 11 -> PhoneNumberValidationResult.WRONG_LENGTH
                    Patterns.PHONE.matcher(phoneNumber).matches() -> PhoneNumberValidationResult.VALID
                    else -> PhoneNumberValidationResult.WRONG_FORMAT
                }
            }
        }
    }
}
