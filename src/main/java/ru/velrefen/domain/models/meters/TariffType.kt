/*
 * Three tariff options, each tied to a string resource that supplies its display name through
 * NamedType.
 */
package ru.velrefen.domain.models.meters

import androidx.annotation.StringRes
import ru.velrefen.R
import ru.velrefen.domain.models.NamedType

enum class TariffType(@StringRes override val nameRes: Int) : NamedType {
    ONE(R.string.counter_screen_tariff_1),
    TWO(R.string.counter_screen_tariff_2),
    THREE(R.string.counter_screen_tariff_3)
    ;
}
