/*
 * Converts between server date strings, java.util.Date values and the text shown to users, and
 * opens the platform date and time pickers. Server text goes through shared SimpleDateFormat
 * instances. Some are pinned to UTC in the init block and others stay in the device's default
 * zone, so a result's zone depends on which format a method uses. The java.time methods instead
 * parse ISO text and move it to the device zone. Month names come from string resources indexed by
 * the zero-based Calendar.MONTH value, and locale-dependent formats read
 * LocalSettingsHelper.currentLocale, some once and some on every call. Most methods swallow
 * failures and return an empty string or null, which callers must treat as no date.
 */
package ru.velrefen.helpers

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper

object DatesHelper {

    /**
     * Month name resources in calendar order, indexed by Calendar.MONTH from 0 for January to 11
     * for December; getFormattedMonth and getFormattedMonthWithYear index it directly.
     */
    val months = arrayOf(
        R.string.months_january,
        R.string.months_february,
        R.string.months_march,
        R.string.months_april,
        R.string.months_may,
        R.string.months_june,
        R.string.months_july,
        R.string.months_august,
        R.string.months_september,
        R.string.months_october,
        R.string.months_november,
        R.string.months_december
    )

    /**
     * Same resources as months, read by both receipt overloads and by
     * getDateStringFullMonthWithYear.
     */
    private val monthsReceipt = arrayOf(
        R.string.months_january,
        R.string.months_february,
        R.string.months_march,
        R.string.months_april,
        R.string.months_may,
        R.string.months_june,
        R.string.months_july,
        R.string.months_august,
        R.string.months_september,
        R.string.months_october,
        R.string.months_november,
        R.string.months_december
    )

    /**
     * Full month name resources in the same 0..11 order, read only by getFormattedFullNextMonth.
     */
    private val fullMonths = arrayOf(
        R.string.full_months_january,
        R.string.full_months_february,
        R.string.full_months_march,
        R.string.full_months_april,
        R.string.full_months_may,
        R.string.full_months_june,
        R.string.full_months_july,
        R.string.full_months_august,
        R.string.full_months_september,
        R.string.full_months_october,
        R.string.full_months_november,
        R.string.full_months_december)

    /**
     * The 'Z' is a literal letter, not an offset field, so the zone comes only from the UTC zone
     * set in init.
     */
    private val serverDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
    /**
     * Writes UTC text with milliseconds for getFormattedServerDateTimeSSSLocal; as a public field,
     * Java callers share this one instance and its zone.
     */
    @JvmField
    val serverDateTimeSSSLocalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

    @JvmField
    val serverDateTimeLocalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
    /**
     * Left in the device's default zone, so convertToDate yields local midnight and
     * getFormattedServerDate writes the local calendar day.
     */
    private val serverDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Gets no zone in init, so convertToClientDate reads the text as device-local time despite the
     * literal 'Z'; getFormattedServerDateTime reuses only its pattern string.
     */
    @JvmField
    val serverTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    /**
     * The locale is read once, when the object is first initialised, so later changes to
     * currentLocale do not reach this format; currentLocale is a getter without a backing field,
     * so reading it before its declaration works.
     */
    @JvmField
    val timeFormat = SimpleDateFormat("HH:mm", Locale(currentLocale))
    private const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * Runs after the property initialisers above it, in textual order, so the three formats
     * already exist when their zone is set.
     */
    init {
        serverDateTimeLocalFormat.timeZone = TimeZone.getTimeZone("UTC")
        serverDateTimeSSSLocalFormat.timeZone = TimeZone.getTimeZone("UTC")
        serverDateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    private const val CLIENT_DATE_PATTERN = "dd.MM.yyyy"

    private const val CLIENT_DATE_TIME_PATTERN = "dd.MM.yyyy, HH:mm"

    /**
     * No zone is set, so the day is written in the device's default zone; formatDatestamp parses
     * with the same pattern.
     */
    @JvmField
    val clientDateFormat = SimpleDateFormat(CLIENT_DATE_PATTERN, Locale.US)

    private val clientDateTimeFormat = SimpleDateFormat(CLIENT_DATE_TIME_PATTERN, Locale.US)

    @JvmStatic
    fun getFormattedDate(date: Date?): String {
        var value = ""
        try {
            if (date != null) value = clientDateFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * Same contract as getFormattedDate, with a 24-hour time after the comma.
     */
    @JvmStatic
    fun getFormattedDateTime(date: Date?): String {
        var value = ""
        try {
            if (date != null) value = clientDateTimeFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * Re-read on each access, so the getter-built formats below follow locale changes while
     * timeFormat does not.
     */
    private val currentLocale
        get() = LocalSettingsHelper.currentLocale


    /**
     * No locale is passed, so these three formats use the device default locale rather than
     * currentLocale, and their month names follow the system language.
     */
    val dateRequest = SimpleDateFormat("yyyy-MM-dd")
    /**
     * LLLL is the stand-alone month name, which some languages spell differently from the MMMM
     * form used inside a full date.
     */
    private val dateStringRequest = SimpleDateFormat("LLLL yyyy")
    private val dateStringRequestWithDay = SimpleDateFormat("dd MMMM yyyy")

    @JvmStatic
    fun getDateForRequestDetail(date: Date?): String {
        var value = ""
        try {
            if (date != null) value = dateRequest.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }
    /**
     * Parses "yyyy-MM-dd" text and rewrites it as month and year; a parse failure leaves date
     * null, so the second step is skipped and an empty string is returned.
     */
    @JvmStatic
    fun getDateDetail(dateString: String?): String {
        var value = ""
        var date: Date? = null
        try {
            if (dateString != null) date = dateRequest.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        try {
            if (date != null) value = dateStringRequest.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return value
    }

    /**
     * Same two steps as getDateDetail, but the output keeps the day.
     */
    @JvmStatic
    fun getDateRequest(dateString: String?): String {
        var value = ""

        var date: Date? = null
        try {
            if (dateString != null) date = dateRequest.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        try {
            if (date != null) value = dateStringRequestWithDay.format(date)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * month is one-based here, unlike the Calendar-based methods: month 3 reads monthsReceipt[2].
     * A value outside 1..12 throws, since nothing catches it.
     */
    @JvmStatic
    fun getDateStringFullMonthWithYear(context: Context, year: Int, month: Int): String {
        return String.format(
            Locale.US,
            "%s %s",
            context.getString(monthsReceipt[month - 1]),
            year
        )
    }

    /**
     * month is zero-based, as Calendar.set expects, and the lenient calendar rolls month 12 into
     * January of the next year; the current time of day is kept but dropped by the yyyy-MM-dd
     * output.
     */
    @JvmStatic
    fun getSimple(year: Int,month: Int,day: Int): String{
        val calendar = Calendar.getInstance()
        calendar[year,month] = day
        val date = calendar.time
        return dateRequest.format(date)
    }


    /**
     * The text must carry an offset or zone for ZonedDateTime.parse; the instant moves to the
     * device zone before hour and minute are taken, and any failure, null input included, yields
     * null.
     */
    @JvmStatic
    fun getClientTimeWithMinutes(date: String?): String? {
        var value: String? = null
        try {
            value =
                ZonedDateTime.parse(date, DateTimeFormatter.ISO_DATE_TIME)
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("HH:mm"))
        } catch (ignored: Exception) {

        }
        return value
    }

    /**
     * Round-trips through Date.toString(), whose English "EEE MMM dd HH:mm:ss zzz yyyy" shape this
     * formatter parses back with its zone name. A null date becomes the text "null", fails to
     * parse and gives null.
     */
    @JvmStatic
    fun getClientDate(date: Date?): String? {
        var value: String? = null
        try {
            val formatter = DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
            value = ZonedDateTime.parse(date.toString(), formatter).withZoneSameInstant(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        } catch (ignored: Exception) {

        }
        return value
    }

    @JvmStatic
    fun getClientDateTime(date: Date?): String? {
        var value: String? = null
        try {
            val formatter = DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
            value = ZonedDateTime.parse(date.toString(), formatter)
                .withZoneSameInstant(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm"))

        } catch (ignored: Exception) {

        }
        return value
    }

    /**
     * Parses the ISO text directly, like getClientTimeWithMinutes, and returns null on null or
     * unparseable input.
     */
    @JvmStatic
    fun getClientDateTime(date: String?): String? {
        var value: String? = null
        try {
            value = ZonedDateTime.parse(date, DateTimeFormatter.ISO_DATE_TIME)
                .withZoneSameInstant(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm"))

        } catch (ignored: Exception) {

        }
        return value
    }

    // Built on each access so that the current app locale is used
    private val clientDateMonthYearFormat
        get() = SimpleDateFormat("dd MMMM yyyy", Locale(currentLocale))

    /**
     * Built on each access like clientDateMonthYearFormat, so getFormattedDateWithTextMonth
     * follows the current app locale.
     */
    private val dayMonthFormat
        get() = SimpleDateFormat("dd MMMM", Locale(currentLocale))

    @JvmStatic
    fun getFormattedDateMonthYear(date: Date?): String {
        var value = ""
        try {
            if (date != null) value = clientDateMonthYearFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * Year in the device's default zone; null gives an empty string.
     */
    @JvmStatic
    fun getFormattedYear(date: Date?): String {
        if (date == null)
            return ""
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar[Calendar.YEAR].toString()
    }

    /**
     * Calendar.MONTH runs 0..11, so only December (11) wraps to fullMonths[0]; month index 4 gives
     * fullMonths[5].
     */
    @JvmStatic
    fun getFormattedFullNextMonth(context: Context, date: Date?): String {
        if (date == null)
            return ""
        val calendar = Calendar.getInstance()
        calendar.time = date
        if (calendar[Calendar.MONTH]+1 >= 12) {
            return context.getString(fullMonths[0])
        }
        return context.getString(fullMonths[calendar[Calendar.MONTH]+1])
    }

    /**
     * "%s" just passes the resource text through.
     */
    @JvmStatic
    fun getFormattedMonth(context: Context, date: Date?): String {
        if (date == null)
            return ""
        val calendar = Calendar.getInstance()
        calendar.time = date
        return String.format(
            Locale.US,
            "%s",
            context.getString(months[calendar[Calendar.MONTH]])
        )
    }

    @JvmStatic
    fun getFormattedMonthWithYear(context: Context, date: Date?): String {
        if (date == null)
            return ""
        val calendar = Calendar.getInstance()
        calendar.time = date
        return String.format(
            Locale.US,
            "%s %s",
            context.getString(months[calendar[Calendar.MONTH]]),
            calendar[Calendar.YEAR]
        )
    }

    @JvmStatic
    fun getFormattedMonthWithYearForReceipt(context: Context, date: Date?): String {
        if (date == null)
            return ""
        val calendar = Calendar.getInstance()
        calendar.time = date
        return String.format(
            Locale.US,
            "%s %s",
            context.getString(monthsReceipt[calendar[Calendar.MONTH]]),
            calendar[Calendar.YEAR]
        )
    }

    /**
     * Resources come through App.context and the format locale from currentLocale, though "%s"
     * writes a string and an integer the same way in any locale.
     */
    @JvmStatic
    fun getFormattedMonthWithYearForReceipt(date: Date?): String {
        if (date == null)
            return ""
        val calendar = Calendar.getInstance()
        calendar.time = date
        return String.format(
            Locale(currentLocale),
            "%s %s", App.context.getString(monthsReceipt[calendar[Calendar.MONTH]]),
            calendar[Calendar.YEAR]
        )
    }

    /**
     * Uses timeFormat, whose locale was fixed on first use of the object.
     */
    @JvmStatic
    fun getFormattedTime(date: Date?): String {
        var value = ""
        try {
            if (date != null) value = timeFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * Unlike the other formatters, nothing is caught here.
     */
    @JvmStatic
    fun getFormattedDateWithTextMonth(date: Date?): String {
        return if (date == null)
            ""
        else
            dayMonthFormat.format(date)
    }

    /**
     * Keeps the text before the first '.', dropping fractional seconds and what follows, then
     * appends "Z" for the pattern's literal and parses as UTC: "…T10:15:30.123Z" becomes
     * "…T10:15:30Z". Without a '.', the whole text is kept and the extra trailing "Z" is ignored,
     * because DateFormat.parse(String) fails only when nothing at the start matches. Empty or null
     * text returns null.
     */
    @JvmStatic
    fun getFormattedServerDateWithTimezone(date: String?): Date? {
        if (!TextUtils.isEmpty(date)) {
            try {
                var s = date!!.substringBefore('.')
                s += "Z"
                return serverDateTimeFormat.parse(s)
            } catch (e: java.text.ParseException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Empty or null text returns null before parsing, which is why the !! below cannot fail.
     */
    @JvmStatic
    fun convertToDate(date: String?): Date? {
        if (!TextUtils.isEmpty(date)) {
            try {
                return serverDate.parse(date!!)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Reads millisecond server text in the device zone, as noted on serverTimeFormat; empty, null
     * or unparseable text gives null.
     */
    @JvmStatic
    fun convertToClientDate(date: String?): Date? {
        if (!TextUtils.isEmpty(date)) {
            try {
                return serverTimeFormat.parse(date!!)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return null
    }

    @JvmStatic
    fun getFormattedServerDateTimeSSSLocal(date: Date?): String {
        return if (date == null) "" else serverDateTimeSSSLocalFormat.format(date)
    }

    @JvmStatic
    fun getFormattedServerDate(date: Date?): String {
        return if (date == null) "" else serverDate.format(date)
    }

    /**
     * Moves the instant to UTC and formats it with serverTimeFormat's pattern through java.time.
     * Unlike convertToClientDate, the written clock time is therefore UTC.
     */
    @JvmStatic
    fun getFormattedServerDateTime(date: Date?): String {
        return if (date == null)
            ""
        else
            date.toInstant().atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneId.of("UTC"))
                .format(DateTimeFormatter.ofPattern(serverTimeFormat.toPattern()))

    }

    /**
     * A new format per call, in the device zone and default locale. DateFormat.parse(String)
     * ignores text after the seconds, so a trailing fraction or "Z" is accepted and discarded.
     */
    @JvmStatic
    fun initDates(receivedData: String?): Date? {
        try {
            val format = SimpleDateFormat(DATE_PATTERN)
            if (receivedData != null) {
                return format.parse(receivedData)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Tries the full server pattern first and falls back to date-only, so bare "yyyy-MM-dd" text
     * parses to local midnight; both read in the device zone.
     */
    @JvmStatic
    fun initDatesFirstDay(receivedData: String?): Date? {
        try {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            if (receivedData != null) {
                return format.parse(receivedData)
            }
        } catch (e: ParseException) {
            try {
                val format = SimpleDateFormat("yyyy-MM-dd")
                if (receivedData != null) {
                    return format.parse(receivedData)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Parses local text, then returns that moment moved later by the zone's raw offset. With a raw
     * offset of 10,800,000 ms, a parsed 10:00 comes back as 13:00. rawOffset excludes daylight
     * saving, so the shift stays the same in summer.
     */
    @JvmStatic
    fun initDatesWithTimeZone(receivedData: String?): Date? {
        try {
            val format = SimpleDateFormat(DATE_PATTERN)
            // With null input, date stays null and null is returned.
            var date: Date? = null
            if (receivedData != null) {
                date = format.parse(receivedData)
            }
            var stringRequest: String? = null
            // Shift the parsed time by the device's raw UTC offset
            val time = if (date != null) date.time + TimeZone.getDefault().rawOffset else return null
            // Formatting and reparsing with the same pattern and zone keeps the shifted instant
            // and drops milliseconds.
            stringRequest = SimpleDateFormat(DATE_PATTERN).format(Date(time))
            return format.parse(stringRequest!!)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun initDateReceipt(receivedData: String?): Date? {
        if (receivedData != null) {
            try {
                return dateRequest.parse(receivedData)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Opens on today. When withMinDate is true, the minimum is the current moment, so earlier days
     * are disabled; null and false set no minimum.
     */
    @JvmStatic
    private fun createDatePickerDialog(
        context: Context,
        withMinDate: Boolean? = null,
        onDateSetListener: DatePickerDialog.OnDateSetListener?
    ): DatePickerDialog {
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(
            context, onDateSetListener,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DATE]
        )
        if (withMinDate == true)
            dialog.datePicker.minDate = calendar.timeInMillis
        return dialog
    }

    /**
     * No minimum here; the showDatePicker overloads that need one set it on the returned dialog.
     */
    @JvmStatic
    private fun createDatePickerDialog(
        context: Context,
        onDateSetListener: DatePickerDialog.OnDateSetListener?
    ): DatePickerDialog {
        val calendar = Calendar.getInstance()
        return DatePickerDialog(
            context, onDateSetListener,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DATE]
        )
    }

    @JvmStatic
    fun showDatePicker(context: Context, onDateSetListener: DatePickerDialog.OnDateSetListener) {
        createDatePickerDialog(context, onDateSetListener).show()
    }

    @JvmStatic
    fun showDatePicker(
        context: Context,
        withMinDate: Boolean,
        onDateSetListener: DatePickerDialog.OnDateSetListener
    ) {
        createDatePickerDialog(context, withMinDate, onDateSetListener).show()
    }

    /**
     * The picker still opens on today, but days before the calendar's instant cannot be picked.
     */
    @JvmStatic
    fun showDatePicker(
        context: Context,
        calendar: Calendar,
        onDateSetListener: DatePickerDialog.OnDateSetListener
    ) {
        val dialog = createDatePickerDialog(context, onDateSetListener)
        dialog.datePicker.minDate = calendar.timeInMillis
        dialog.show()
    }

    /**
     * startTime is epoch milliseconds, the unit DatePicker.setMinDate takes.
     */
    @JvmStatic
    fun showDatePicker(
        context: Context,
        startTime: Long,
        onDateSetListener: DatePickerDialog.OnDateSetListener
    ) {
        val dialog = createDatePickerDialog(context, onDateSetListener)
        dialog.datePicker.minDate = startTime
        dialog.show()
    }


    /**
     * true selects the 24-hour clock, starting at the current hour and minute.
     */
    @JvmStatic
    fun showTimePicker(context: Context?,
        onTimeSetListener: TimePickerDialog.OnTimeSetListener?
    ) {
        val calendar = Calendar.getInstance()
        TimePickerDialog(
            context, onTimeSetListener,
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            true
        ).show()
    }

    /**
     * month is zero-based; the result is local midnight, and the lenient calendar rolls overflow
     * forward, so day 32 of month 0 becomes day 1 of month 1.
     */
    @JvmStatic
    fun getDay(year: Int, month: Int, day: Int): Date {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = day
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    /**
     * Seconds and milliseconds are zeroed, so two values built from the same inputs compare equal.
     */
    @JvmStatic
    fun getDateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int): Date {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = day
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    /**
     * Compares day, month and year in the device zone, ignoring time of day; null is never today.
     */
    @JvmStatic
    fun isNowDay(date: Date?): Boolean {
        if (date == null) return false
        val now = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.time = date
        val dayDate = calendar[Calendar.DAY_OF_MONTH]
        val monthDate = calendar[Calendar.MONTH]
        val yearDate = calendar[Calendar.YEAR]
        val dayToday = now[Calendar.DAY_OF_MONTH]
        val monthToday = now[Calendar.MONTH]
        val yearToday = now[Calendar.YEAR]
        return dayDate == dayToday && monthDate == monthToday && yearDate == yearToday
    }

    /**
     * Calendar.add rolls across month and year ends, so on day 1 of month index 2 the yesterday
     * fields are the last day of month index 1.
     */
    @JvmStatic
    fun isYesterday(date: Date?): Boolean {
        if (date == null) return false
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DAY_OF_MONTH, -1)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val dayDate = calendar[Calendar.DAY_OF_MONTH]
        val monthDate = calendar[Calendar.MONTH]
        val yearDate = calendar[Calendar.YEAR]
        val dayYesterday = yesterday[Calendar.DAY_OF_MONTH]
        val monthYesterday = yesterday[Calendar.MONTH]
        val yearYesterday = yesterday[Calendar.YEAR]
        return dayDate == dayYesterday && monthDate == monthYesterday && yearDate == yearYesterday
    }

    /**
     * initDates runs again for each check; text it cannot parse makes both checks false, and
     * getClientDate(null) then returns null.
     */
    fun getVerbalDateString(
        context: Context,
        date: String
    ): String? {
        return if (isYesterday(
                initDates(date)
            )
        ) context.getString(R.string.date_yesterday)
        else
        if (isNowDay(
                initDates(date)
            )
        ) context.getString(R.string.date_today) else getClientDate(
            initDates(date)
        )
    }

    /**
     * month is one-based here, unlike getDay. The text is built unpadded, so day 5 and month 3
     * give "5.3.<year>", which SimpleDateFormat accepts with fewer digits than the pattern. The
     * result is epoch seconds of local midnight; a null parse result becomes "0".
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun formatDatestamp(day: Int, month: Int, year: Int): String {
        val dateFormat = SimpleDateFormat(CLIENT_DATE_PATTERN)
        return TimeUnit.MILLISECONDS.toSeconds(dateFormat.parse("$day.$month.$year")?.time ?: 0).toString()
    }
}
