/*
 * Carries extra house figures as display strings, each defaulting to empty, while isChevronShown
 * has no default.
 */
package ru.velrefen.modern.ui.screens.house_info.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can travel in a Bundle.
 */
@Parcelize
data class AdditionalHouseInfoFragmentData(
    val livingSpace: String = "",
    val flatsCount: String = "",
    val commonSpace: String = "",
    val entrancesCount: String = "",
    val cadastralNumber: String = "",
    val dateOfConstruction: String = "",
    val isChevronShown: Boolean,
    val floorsCount: String = "",
) : Parcelable
