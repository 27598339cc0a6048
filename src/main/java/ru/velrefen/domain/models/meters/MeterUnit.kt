/*
 * Units for meter readings. Each unit resolves to a string resource chosen from the app's current
 * locale setting.
 */
package ru.velrefen.domain.models.meters

import androidx.annotation.StringRes
import ru.velrefen.R
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper

enum class MeterUnit {

    METERS,
    GIGA_CALORIE,
    GIGA_JOULE,
    KILOWATT_HOUR;

    @get:StringRes
    val nameRes: Int get() = when (this) {
        METERS -> if (getEnglishLocale()) R.string.counter_screen_unit_meters_en else R.string.counter_screen_unit_meters_ru
        GIGA_CALORIE -> if (getEnglishLocale()) R.string.counter_screen_unit_gcalories_en else R.string.counter_screen_unit_gcalories_ru
        GIGA_JOULE -> if (getEnglishLocale()) R.string.counter_screen_unit_gjoule_en else R.string.counter_screen_unit_gjoule_ru
        KILOWATT_HOUR -> if (getEnglishLocale()) R.string.counter_screen_unit_kwatt_en else R.string.counter_screen_unit_kwatt_ru
    }

    // Locales that show unit names in English; any other locale falls back to Russian
    private fun getEnglishLocale() = LocalSettingsHelper.currentLocale in setOf("en", "it", "vi")
}
