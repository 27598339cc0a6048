/*
 * Parses, formats and limits phone numbers with libphonenumber. getInternationalPhone,
 * setPhoneNumberTextWatched and getMaxPhoneLength take the region from the number itself through
 * getRegionCode, which falls back to "ru" when parsing fails. The formatting methods return the
 * input unchanged on parse errors. checkPhoneNumber edits an EditText in place: it may insert hint
 * text, then trims a character when the digit count exceeds the region's example mobile length.
 */
package ru.velrefen.helpers.phone

import android.telephony.PhoneNumberFormattingTextWatcher
import android.widget.EditText

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

import java.util.Locale

import kotlin.jvm.JvmStatic

import ru.velrefen.utils.R

import timber.log.Timber

/**
 * Вспомогательные фнукции для работы с номером телефона.
 *
 */
object PhoneNumberHelper {

    private const val LOG_TAG = "UtilsForPhoneNumber"
    private const val DEFAULT_REGION_CODE = "ru"

    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * Получить номер телефона в международном формате.
     *
     */
    @JvmStatic
    fun getInternationalPhone(phone: String): String {
        return try {
            // Uppercased here because getRegionCode returns the region in lowercase.
            val regionCode = getRegionCode(phone).toUpperCase(Locale.ROOT)
            phoneNumberUtil.format(
                phoneNumberUtil.parse(phone, regionCode),
                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
            )
        } catch (e: NumberParseException) {
            // A parse error returns the text as typed, and unlike parsePhoneByCountryAndNumber it
            // is not logged.
            phone
        }
    }

    /**
     * Проверка для text на телефон.
     *
     */
    @JvmStatic
    fun checkPhoneNumber(flavor: String, phoneEdit: EditText) {
        val phone = phoneEdit.text.toString()
        val german =
            (flavor == "domestiq" || flavor == "harmonygroup")
        // No hint for the "nevatm" flavor. Otherwise the hint is set when the field is empty or,
        // for flavors other than "domestiq" and "harmonygroup", holds one character; for those two
        // the length test is 0, the same as isEmpty.
        if (flavor != "nevatm" && (phone.isEmpty() || phone.length == if (german) 0 else 1)) {
            phoneEdit.setText(phoneEdit.context.getString(R.string.text_phone_hint))
            phoneEdit.setSelection(phoneEdit.length())
        }
        // Both checks below use phone, the text read before any hint was inserted.
        val maxPhoneLength = getMaxPhoneLength(phone)
        val phoneNumber = getPhoneNumber(phone)
        // Example: if the region's example mobile number has 11 digits and the field holds 12, the
        // last character is dropped. Only one character goes per call, and it may be a separator
        // rather than a digit.
        if (phoneNumber.length > maxPhoneLength) {
            phoneEdit.setText(phone.dropLast(1))
            phoneEdit.setSelection(phoneEdit.text.length)
        }
    }

    /**
     * Установка на text листенер для форматирования телефона.
     *
     */
    @JvmStatic
    fun setPhoneNumberTextWatched(phoneEdit: EditText) {
        // The region is fixed from the text present when the watcher is attached; later edits do
        // not change it.
        val regionCode =
            getRegionCode(getPhoneNumber(phoneEdit.text.toString())).toUpperCase(Locale.ROOT)
        phoneEdit.addTextChangedListener(PhoneNumberFormattingTextWatcher(regionCode))
    }

    /**
     * Получение длина номера телефона по стране.
     *
     */
    @JvmStatic
    fun getMaxPhoneLength(phoneNumber: String): Int {
        val regionCode = getRegionCode(phoneNumber)
        // 15 is kept when there is no example number for the region or the lookup throws.
        var length = 15
        try {
            val phoneUtilExample =
                phoneNumberUtil.getExampleNumberForType(
                    regionCode.toUpperCase(Locale.ROOT),
                    PhoneNumberUtil.PhoneNumberType.MOBILE
                )
            if (phoneUtilExample != null) {
                // The count is the number of digits in the example's toString() text, not in a
                // formatted number.
                length = getPhoneNumber(phoneUtilExample.toString()).length
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return length
    }

    /**
     * Получение чистого номера телефона.
     *
     */
    @JvmStatic
    fun getPhoneNumber(phoneNumber: String): String {
        // Removes every non-digit, so "+7 (912) 345-67-89" becomes "79123456789" and the plus is
        // lost.
        return phoneNumber.replace("\\D".toRegex(), "")
    }

    /**
     * Получение форматированного номера телефона.
     *
     */
    fun parsePhoneByCountryAndNumber(phoneNumber: String, countryCode: String): String {
        return try {
            phoneNumberUtil.format(
                phoneNumberUtil.parse(phoneNumber, countryCode.toUpperCase(Locale.ROOT)),
                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
            )
        } catch (e: NumberParseException) {
            Timber.tag(LOG_TAG).e(e)
            phoneNumber
        }
    }

    /**
     * Проверка и приведение номеа с + .
     *
     */
    private fun validateNumber(number: String): String {
        // Parsing with a null default region needs a leading plus to read the country code.
        return if (!number.startsWith("+")) "+$number" else number
    }

    /**
     * Получение кода региона по номеру телефона.
     *
     */
    private fun getRegionCode(number: String): String {
        // Example: "79123456789" becomes "+79123456789", parses with country code 7, and is
        // lowercased to "ru".
        return try {
            phoneNumberUtil.getRegionCodeForCountryCode(
                phoneNumberUtil.parse(
                    PhoneNumberHelper.validateNumber(number),
                    null
                ).countryCode
            ).toLowerCase(Locale.ROOT)
        } catch (e: NumberParseException) {
            // Any parse failure yields the default region instead of an error.
            DEFAULT_REGION_CODE
        }
    }
}
