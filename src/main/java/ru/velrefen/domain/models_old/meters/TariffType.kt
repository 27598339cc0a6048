/*
 * Lists three tariff kinds, each keeping its display string resource and exposing it through the
 * NamedType contract via getNameRes.
 */
package ru.velrefen.domain.models_old.meters

import androidx.annotation.StringRes
import ru.velrefen.R
import ru.velrefen.domain.models_old.NamedType

enum class TariffType(@StringRes private val nameRes: Int)
    : NamedType  {
    ONE(R.string.counter_screen_tariff_1),
    TWO(R.string.counter_screen_tariff_2),
    THREE(R.string.counter_screen_tariff_3);

    override fun getNameRes(): Int = nameRes
}
