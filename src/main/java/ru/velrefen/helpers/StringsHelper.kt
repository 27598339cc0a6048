/*
 * Helpers for an Android app that turn raw strings into display or input values: joining and
 * comparing strings, reading names and extensions from paths and content URIs, formatting ruble
 * prices, stripping address abbreviations, filtering vehicle plate input and converting HTML or
 * Spanned text into Compose AnnotatedString. Nearly every function is a pure transformation of its
 * arguments. The shared state is the set of Russian-locale separators read once at object init,
 * which getFormattedPrice(Double) and getPriceWithThousandSeparators both use, so
 * getComposeFormattedPrice can chain them. fileIsImage and getTextForButton read App.context, so
 * they need the application context to be set first.
 */
package ru.velrefen.helpers

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.webkit.MimeTypeMap

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.core.text.HtmlCompat

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.UUID

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.domain.models_old.TimeSlot
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

object StringsHelper {

    const val PRICE_FORMAT_NO_KOPECKS = "0.##"
    const val PRICE_FORMAT_WITH_KOPECKS = "#0.00"

    /**
     * Built once and shared by getFormattedPrice(Double) and getPriceWithThousandSeparators, so a
     * string produced by one is split correctly by the other; the Russian locale uses a comma as
     * its decimal separator.
     */
    private val formattingLocale = Locale("ru")
    private val decimalFormatSymbols = DecimalFormatSymbols.getInstance(formattingLocale)
    private val thousandsSeparator = decimalFormatSymbols.groupingSeparator
    private val decimalSeparator = decimalFormatSymbols.decimalSeparator

    @JvmStatic
    fun join(strings: List<String>, joiner: String?): String {
        val builder = StringBuilder()
        for (i in strings.indices) {
            builder.append(strings[i])
            if (i < strings.size - 1) {
                builder.append(joiner)
            }
        }
        return builder.toString()
    }

    @JvmStatic
    fun isValuesEqualsAsDouble(oldValue: String?, newValue: String?): Boolean {
        if (oldValue.isNullOrEmpty() && newValue.isNullOrEmpty()) {
            return true
        }
        if (oldValue == null || newValue == null) {
            return false
        }
        try {
            return oldValue.equals(newValue, true) ||
                    oldValue.toDouble() == newValue.toDouble()
        } catch (e: NumberFormatException) {
            return false
        }
    }

    /**
     * An empty string and null are treated as equal; two non-empty strings are compared ignoring
     * case.
     */
    fun equals(str1: String, str2: String?): Boolean {
        return TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2) ||
                !TextUtils.isEmpty(str1) &&
                !TextUtils.isEmpty(str2) &&
                str1.equals(str2, true)
    }

    /**
     * The name is a random UUID joined with the extension that MimeTypeMap maps from the content
     * resolver's mime type for the uri.
     */
    @JvmStatic
    fun generateRandomFileName(context: Context, uri: Uri) = UUID.randomUUID().toString() + "." + getExtension(context, uri)

    /**
     * Decided by the uri's mime type, or by its extension when the resolver knows no type; a null
     * uri is no image.
     */
    @JvmStatic
    fun fileIsImage(uri: Uri?): Boolean {
        if (uri == null) return false
        val type = App.context.contentResolver.getType(uri) ?: return FilesHelper.isImageByExtension(uri.toString())
        return type.startsWith("image/")
    }

    /**
     * The dot only counts when it comes after the last '/' or '\', so "dir.v2/file" gives "" while
     * "a/b.TXT" gives "txt"; the result is lowercased with the default locale.
     */
    fun getExtension(fileName: String?): String {
        if (fileName.isNullOrBlank()) return ""
        val index = fileName.lastIndexOf('.')
        val lastIndex = maxOf(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'))
        return if (index > lastIndex) {
            fileName.substring(index + 1).lowercase(Locale.getDefault())
        } else {
            ""
        }
    }
    private fun getExtension(context: Context, uri: Uri) = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))

    @JvmStatic
    fun getFilenameWithoutExtension(fileName: String): String {
        val index = fileName.lastIndexOf('.')
        if (index == -1) return fileName

        val lastIndex = maxOf(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'))
        return if (index > lastIndex) {
            fileName.substring(0, index)
        } else {
            ""
        }
    }

    @JvmStatic
    fun getAddressWithoutCity(address: String): String {
        val addressParts = address.split(",").toTypedArray()
        val builder = StringBuilder()
        for (i in 1 until addressParts.size) {
            builder.append(addressParts[i].trim())
            if (i < addressParts.size - 1) {
                builder.append(", ")
            }
        }
        return builder.toString()
    }

    @JvmStatic
    fun getFormattedPrice(price: Long, priceFormat: String?, showRubSymbol: Boolean): String {
        val priceInRubles = price / 100.0
        return getFormattedPrice(priceInRubles, priceFormat, showRubSymbol)
    }

    @JvmStatic
    fun getFormattedPrice(price: Double, priceFormat: String?, showRubSymbol: Boolean): String {
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault())
        decimalFormatSymbols.decimalSeparator = ','
        val decimalFormat = DecimalFormat(priceFormat, decimalFormatSymbols)
        decimalFormat.isGroupingUsed = true
        decimalFormat.groupingSize = 3
        var formattedPrice = decimalFormat.format(price)
        if (priceFormat == PRICE_FORMAT_WITH_KOPECKS) {
            val wholeNumbers = formattedPrice.dropLast(3).replace(',', ' ')
            val fractionalPart = formattedPrice.substring(formattedPrice.length - 3)
            formattedPrice = "$wholeNumbers$fractionalPart"
            if (showRubSymbol) {
                formattedPrice = "$formattedPrice\u00A0₽"
            }
        } else if (showRubSymbol) {
            formattedPrice = "$formattedPrice\u00A0₽"
        }
        return formattedPrice
    }

    /**
     * Same steps as getFormattedPrice(Double, String?, Boolean), but the separators come from the
     * Russian locale, not the device locale, and no ruble sign is added.
     */
    fun getFormattedPriceNew(price: Double, priceFormat: String?): String {
        val decimalFormatSymbols = DecimalFormatSymbols(Locale("ru"))
        decimalFormatSymbols.decimalSeparator = ','
        val decimalFormat = DecimalFormat(priceFormat, decimalFormatSymbols)
        decimalFormat.isGroupingUsed = true
        decimalFormat.groupingSize = 3
        var formattedPrice = decimalFormat.format(price)
        if (priceFormat == PRICE_FORMAT_WITH_KOPECKS) {
            val wholeNumbers = formattedPrice.dropLast(3).replace(',', ' ')
            val fractionalPart = formattedPrice.substring(formattedPrice.length - 3)
            formattedPrice = "$wholeNumbers$fractionalPart"
        }
        return formattedPrice
    }

    /**
     * Always two decimals and no grouping: 1234.5 gives "1234,50"; both ',' and '.' are mapped to
     * the shared decimal separator.
     */
    fun getFormattedPrice(price: Double): String {
        return String.format(formattingLocale, "%.2f", price)
            .replace(',', decimalSeparator)
            .replace('.', decimalSeparator)
    }

    /**
     * Accepts a comma or a dot as the decimal mark; unparsable text gives 0.0.
     */
    fun String.toCommaDouble(): Double {
        return this.replace(',', '.').toDoubleOrNull() ?: 0.0
    }

    /**
     * The integer part is reversed, cut into chunks of three and reversed back, so grouping starts
     * from the right: "1234567,50" groups as 1, 234, 567 and keeps ",50". Input without the
     * decimal separator is returned as just the grouped integer.
     */
    fun getPriceWithThousandSeparators(input: String): String {
        val parts = input.split(decimalSeparator)
        val formattedInteger = parts[0]
            .reversed()
            .chunked(3)
            .joinToString(thousandsSeparator.toString())
            .reversed()
        return parts.getOrNull(1)?.let { fractionalPart ->
            "$formattedInteger$decimalSeparator$fractionalPart"
        } ?: formattedInteger
    }

    /**
     * Formats with two decimals, then inserts thousands separators, both using the shared Russian
     * separators.
     */
    fun getComposeFormattedPrice(price: Double): String {
        return getPriceWithThousandSeparators(getFormattedPrice(price))
    }

    /**
     * Any failure, including a value outside the Long range, gives -1.
     */
    fun String.toLongOrDefault(): Long {
        return try {
            this.toLong()
        } catch (e: Exception) {
            -1L
        }
    }

    @JvmStatic
    fun getTextForButton(isFastTicketCreation: Boolean, totalPrice: Float): String {
        var buttonTexts = ""
        buttonTexts += if (!isFastTicketCreation) {
            App.context.getString(R.string.order_service)
        } else if (isFastTicketCreation && totalPrice > 0) {
            App.context.getString(R.string.pay_after_one_click)
        } else {
            App.context.getString(R.string.send_service)
        }
        if (totalPrice > 0) {
            buttonTexts += " ${
                App.context.getString(
                    R.string.total_price_article
                )
            } ${getFormattedPrice(totalPrice.toDouble(), PRICE_FORMAT_NO_KOPECKS, true)}"
        }
        return buttonTexts
    }

    /**
     * Expects "from - to": "10:00 - 12:00" gives from "10:00" and to "12:00". If the delimiters
     * are missing, both substring calls return the whole value, so from and to are equal.
     */
    fun getTimeSlotFromString(value: String): TimeSlot? {
        return if (value.isEmpty()) {
            null
        } else {
            val from = value.substringBefore(" -")
            val to = value.substringAfter("- ")
            TimeSlot(from, to)
        }
    }

    /**
     * Keeps only digits, commas and dots, then turns commas into dots: "1 234,5 ₽" gives 1234.5.
     * Null, empty or unparsable results such as "1.234.5" give 0.0.
     */
    fun getDoubleValue(value: String?): Double {
        return value
            ?.replace("[^\\d,.]+".toRegex(), "")?.replace(",".toRegex(), ".")
            ?.ifEmpty { null }
            ?.toDoubleOrNull() ?: 0.0
    }

    @JvmStatic
    fun getLasAddress(address: String): String {
        return address.replace("г\\. ".toRegex(), "")
            .replace("Г\\. ".toRegex(), "")
            .replace("ул\\. ".toRegex(), "")
            .replace("УЛ\\. ".toRegex(), "")
            .replace("уЛ\\. ".toRegex(), "")
            .replace("Ул\\. ".toRegex(), "")
            .replace("д\\. ".toRegex(), "")
            .replace("Д\\. ".toRegex(), "")
            .replace("кв\\. ".toRegex(), "")
            .replace("КВ\\. ".toRegex(), "")
            .replace("кВ\\. ".toRegex(), "")
            .replace("Кв\\. ".toRegex(), "")
    }

    @JvmStatic
    fun getMetaAddress(address: String): String {
        return address.replace("ул\\. ".toRegex(), "")
            .replace("УЛ\\. ".toRegex(), "")
            .replace("уЛ\\. ".toRegex(), "")
            .replace("Ул\\. ".toRegex(), "")
            .replace("д\\. ".toRegex(), "")
            .replace("Д\\. ".toRegex(), "")
            .replace("кв\\. ".toRegex(), "")
            .replace("КВ\\. ".toRegex(), "")
            .replace("кВ\\. ".toRegex(), "")
            .replace("Кв\\. ".toRegex(), "")
    }

    @JvmStatic
    fun getSajvaAddress(address: String): String {
        return address
            .replace("Г\\. ".toRegex(), "")
            .replace("г\\. ".toRegex(), "")
            .replace("ул\\. ".toRegex(), "")
            .replace("УЛ\\. ".toRegex(), "")
            .replace("уЛ\\. ".toRegex(), "")
            .replace("Ул\\. ".toRegex(), "")
            .replace("кв\\. ".toRegex(), "")
            .replace("КВ\\. ".toRegex(), "")
            .replace("кВ\\. ".toRegex(), "")
            .replace("Кв\\. ".toRegex(), "")
    }

    /**
     * For each position, whether a digit is expected there: index 0 a letter, 1–3 digits, 4–5
     * letters, 6–8 digits; its size of 9 is also the maximum input length.
     */
    private val numberPlateFilterArray = arrayOf(false, true, true, true, false, false, true, true, true)
    private const val NOT_COMPLAINT_CAR_NUMBER_REGEX = "[БГДЁЖЗИЙЛПФЦЧШЩЬЫЪЭЮЯбгдёжзийлпфцчшщьыъэюяDFGIJLNQRSUVWZdfgijklnqrsuvwz]+"
    private val carNumberForbiddenSymbols = Regex(NOT_COMPLAINT_CAR_NUMBER_REGEX)

    /**
     * Input longer than nine characters is dropped without calling onSuccess. When text grows, it
     * is rejected if any forbidden character appears; otherwise the last character is mapped, and
     * it is accepted only if its digit-ness matches its position: "A12" to "A123" passes (index 3
     * wants a digit), "A12K" does not. Deletions and same-length edits are passed on uppercased
     * with no checks.
     */
    fun filterTransportNumber(currentValue: String, newValue: String, onSuccess: (String) -> Unit) {
        val uppercaseValue = newValue.uppercase(Locale.ROOT)
        if (uppercaseValue.length > numberPlateFilterArray.size) {
            return
        }
        if (uppercaseValue.length > currentValue.length) {
            if (carNumberForbiddenSymbols.containsMatchIn(uppercaseValue)) {
                return
            }
            val mappedValue = getMappedCarNumberValue(uppercaseValue)
            val isFilterAvailable =
                mappedValue.last().isDigit() == numberPlateFilterArray[mappedValue.lastIndex]
            if (isFilterAvailable) {
                onSuccess(mappedValue)
            }
        } else {
            onSuccess(uppercaseValue)
        }
    }

    private fun getMappedCarNumberValue(uppercaseValue: String): String {
        // Only the last character is mapped from Cyrillic to the Latin letter of the same shape;
        // earlier characters come from values that were already accepted and mapped.
        val russianToLatinMap = mapOf(
            'А' to 'A',
            'В' to 'B',
            'Е' to 'E',
            'К' to 'K',
            'М' to 'M',
            'Н' to 'H',
            'О' to 'O',
            'Р' to 'P',
            'С' to 'C',
            'Т' to 'T',
            'Х' to 'X',
            'У' to 'Y'
        )
        val firstPartOfTransportNumber = uppercaseValue.dropLast(1)
        val mappingLastSymbol = russianToLatinMap.getOrDefault(
            uppercaseValue.last().uppercaseChar(),
            uppercaseValue.last()
        )
        return firstPartOfTransportNumber + mappingLastSymbol
    }

    /**
     * List tags are rewritten before parsing: <li> becomes a bullet, </li> a line break and <ul>
     * tags vanish. Trailing newlines and spaces are trimmed from the text, so span ends may pass
     * its length and are clamped: a span 0..3 on "Hi\n" becomes 0..2. Only bold, italic and URL
     * spans are carried over, and links are annotated with the tag "URL", in uppercase.
     */
    fun parseHtmlToAnnotatedString(html: String): AnnotatedString {
        val modifiedHtml = html
            .replace("(?i)<li>".toRegex(), "• ")
            .replace("(?i)</li>".toRegex(), "<br>")
            .replace("(?i)</?ul>".toRegex(), "")
        val spannedText = HtmlCompat.fromHtml(modifiedHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spanned = spannedText.toString().trimEnd('\n', ' ')

        return buildAnnotatedString {
            append(spanned)
            spannedText.getSpans(0, spannedText.length, Any::class.java).forEach { span ->
                val start = spannedText.getSpanStart(span)
                val end = spannedText.getSpanEnd(span)
                val safeEnd = minOf(end, spanned.length)
                val safeStart = minOf(start, safeEnd)
                when (span) {
                    is StyleSpan -> when (span.style) {
                        Typeface.BOLD ->
                            addStyle(SpanStyle(fontWeight = FontWeight.Bold), safeStart, safeEnd)
                        Typeface.ITALIC ->
                            addStyle(SpanStyle(fontStyle = FontStyle.Italic), safeStart, safeEnd)
                    }
                    is URLSpan -> {
                        addStringAnnotation("URL", span.url, safeStart, safeEnd)
                        addStyle(
                            SpanStyle(
                                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink,
                                textDecoration = TextDecoration.Underline
                            ),
                            safeStart,
                            safeEnd
                        )
                    }
                }
            }
        }
    }

    /**
     * Turns each BulletSpan start into an inserted "• ", so every span offset is shifted by two
     * for each bullet before it. With bullets at 0 and 10, offset 12 becomes 16; offset 10 only
     * counts the bullet at 0 and becomes 12, so a span that starts at a bullet also covers its
     * marker. Colors found in colorMapping are swapped, others kept; links are annotated with the
     * tag "url".
     */
    fun Spanned.toAnnotatedString(
        urlSpanStyle: SpanStyle = SpanStyle(
            color = Color.Blue,
            textDecoration = TextDecoration.Underline
        ),
        colorMapping: Map<Color, Color> = emptyMap(),
    ) = buildAnnotatedString {
        val urlSpans = getSpans(0, length, URLSpan::class.java)
        val styleSpans = getSpans(0, length, StyleSpan::class.java)
        val fgColorSpans = getSpans(0, length, ForegroundColorSpan::class.java)
        val underlineSpans = getSpans(0, length, UnderlineSpan::class.java)
        val strikethroughSpans = getSpans(0, length, StrikethroughSpan::class.java)
        val bulletSpans = getSpans(0, length, BulletSpan::class.java)

        val bulletPositions = bulletSpans.map { getSpanStart(it) }.toSet()
        fun shiftOffset(offset: Int) = offset + 2 * bulletPositions.count { it < offset }

        urlSpans.forEach { span ->
            val start = shiftOffset(getSpanStart(span))
            val end = shiftOffset(getSpanEnd(span))
            addStyle(urlSpanStyle, start, end)
            addStringAnnotation("url", span.url, start, end)
        }

        fgColorSpans.forEach { span ->
            val start = shiftOffset(getSpanStart(span))
            val end = shiftOffset(getSpanEnd(span))
            val mappedColor = colorMapping[Color(span.foregroundColor)] ?: Color(span.foregroundColor)
            addStyle(SpanStyle(color = mappedColor), start, end)
        }

        styleSpans.forEach { span ->
            val start = shiftOffset(getSpanStart(span))
            val end = shiftOffset(getSpanEnd(span))
            when (span.style) {
                Typeface.BOLD -> {
                    addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                }
                Typeface.ITALIC -> {
                    addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                }
                Typeface.BOLD_ITALIC -> {
                    addStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Italic
                        ),
                        start,
                        end
                    )
                }
            }
        }

        underlineSpans.forEach { span ->
            val start = shiftOffset(getSpanStart(span))
            val end = shiftOffset(getSpanEnd(span))
            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
        }

        strikethroughSpans.forEach { span ->
            val start = shiftOffset(getSpanStart(span))
            val end = shiftOffset(getSpanEnd(span))
            addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
        }

        // Text is appended one character at a time so the bullet marker can be inserted right
        // before the character at each bullet start, matching the offsets computed by shiftOffset.
        var currentIndex = 0
        this@toAnnotatedString.forEach { char ->
            if (currentIndex in bulletPositions) {
                withStyle(SpanStyle()) { append("• ") }
            }
            append(char)
            currentIndex++
        }
    }
}
