/*
 * Formats a phone number in the international style using libphonenumber, with the country code as
 * the default region. Input that cannot be parsed is returned unchanged.
 */
package ru.velrefen.helpers

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

object PhoneNumberHelper {

    fun parse(phoneNumber: String, countryCode: String): String {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        try {
            // The region code is uppercased before parsing, e.g. "ru" becomes "RU".
            val number = phoneNumberUtil.parse(phoneNumber, countryCode.uppercase())
            return phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: NumberParseException) {
            // The parse error is only printed to standard output, and execution falls through to
            // return the original string.
            System.out.println("PhoneNumberHelperError: " + e.message)
        }
        return phoneNumber
    }
}
