/*
 * Phone input helpers for EditText fields: strip non-digits, fill an empty field with a prefix
 * string, attach a formatting watcher once, and format numbers in international style. Region
 * detection adds a plus sign and parses the number with libphonenumber, falling back to ru. The
 * watcher and getInternationalPhone both depend on that detection. One object-wide flag controls
 * whether the watcher is added.
 */
package ru.velrefen.utils

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.widget.EditText
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import ru.velrefen.R
import kotlin.jvm.JvmStatic

object UtilsForPhoneNumber {

    /**
     * Object-wide and never reset, so after the first setPhoneNumberTextWatched call no EditText
     * receives another watcher.
     */
    private var isTextWatcherSet = false

    /**
     * Warnings! If you use it make sure to test it
     */
    private fun validateNumber(number: String): String {
        return if (!number.startsWith("+")) {
            "+$number"
        } else {
            number
        }
    }

    /**
     * Warnings! If you use it make sure to test it
     */
    private fun getCodeForRegion(number: String, context: Context): String {
        val validNumber = validateNumber(number)
        val phoneUtil = PhoneNumberUtil.createInstance(context)
        val parsed = try {
            // With a null default region, parsing succeeds only when the country code follows the
            // plus sign.
            phoneUtil.parse(validNumber, null)
        } catch (e: NumberParseException) {
            null
        }
        // An unparsable number falls back to ru in lowercase; callers uppercase it again.
        return if (parsed != null) {
            phoneUtil.getRegionCodeForCountryCode(parsed.countryCode).lowercase()
        } else {
            "ru"
        }
    }

    @JvmStatic
    fun getPhoneNumber(phoneNumber: String): String {
        // Removes every non-digit, for example "+7 (912) 345-67" becomes "791234567".
        return phoneNumber.replace("\\D".toRegex(), "")
    }

    @JvmStatic
    fun checkPhoneNumber(flavor: String, phoneEdit: EditText) {
        // Outside the domestiq flavor, a single remaining character also counts as blank; the
        // nevatm flavor never gets the hint text.
        var minNumberLength = 0
        if (flavor != "domestiq") {
            minNumberLength = 1
        }
        if (flavor != "nevatm" && (phoneEdit.text.isEmpty() || phoneEdit.text.length == minNumberLength)) {
            phoneEdit.setText(phoneEdit.context.getString(R.string.text_phone_hint))
            phoneEdit.setSelection(phoneEdit.length())
        }
    }

    @JvmStatic
    fun checkPhoneRequestNumber(phoneEdit: EditText) {
        if (phoneEdit.text.isEmpty()) {
            phoneEdit.setText(phoneEdit.context.getString(R.string.pref_plus))
            phoneEdit.setSelection(phoneEdit.length())
        }
    }

    @JvmStatic
    fun setPhoneNumberTextWatched(s: CharSequence, phoneEdit: EditText, context: Context) {

        val phoneNumber = getPhoneNumber(s.toString())
        // The region comes only from the text seen on the first call, because the flag blocks the
        // later ones.
        if (!isTextWatcherSet) {
            val codeForRegion = getCodeForRegion(phoneNumber, context).uppercase()
            phoneEdit.addTextChangedListener(PhoneNumberFormattingTextWatcher(codeForRegion))
            isTextWatcherSet = true
        }
    }

    @JvmStatic
    fun getInternationalPhone(phone: String, context: Context): String {
        val validRegion = getCodeForRegion(phone, context)
        val phoneUtil = PhoneNumberUtil.createInstance(context)
        return try {
            // Parses with the detected region; if parsing throws, the input is returned unchanged.
            val phoneNumber = phoneUtil.parse(phone, validRegion.uppercase())
            phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: NumberParseException) {
            phone
        }
    }
}
