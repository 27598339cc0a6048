/*
 * Month-and-year pair, Parcelable so it can travel in Android bundles; neither field is
 * range-checked.
 */
package ru.velrefen.domain.models_old.meters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Period(val month: Int, val year: Int): Parcelable
