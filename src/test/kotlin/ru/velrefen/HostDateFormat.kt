package ru.velrefen

import android.icu.text.DateTimePatternGenerator
import android.text.format.DateFormat
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host shadow (robolectric.properties): android.text.format.DateFormat.getBestDateTimePattern as the framework answers
 * it (ICU's best pattern), with ICU's stand-alone letters 'c' and 'L' given as 'E' and 'M'. On a device
 * java.text.SimpleDateFormat takes them; the JVM's refuses them ("Illegal pattern character 'c'"), so that the
 * material date picker, which formats its header with the Russian pattern "ccc, dd MMM", could not open on this host.
 */
@Implements(DateFormat::class)
class HostDateFormat {
    companion object {
        @JvmStatic
        @Implementation
        fun getBestDateTimePattern(locale: Locale, skeleton: String): String {
            // Inside single quotes a pattern's letters are literal, so a quoted 'c' or 'L' is
            // kept. Each quote flips the state and is itself kept, and "''" flips twice.
            var quoted = false
            return DateTimePatternGenerator.getInstance(locale).getBestPattern(skeleton).map { c ->
                if (c == '\'') quoted = !quoted
                // Example: "ccc, dd MMM" becomes "EEE, dd MMM".
                if (quoted) c else when (c) { 'c' -> 'E'; 'L' -> 'M'; else -> c }
            }.joinToString("")
        }
    }
}
