/*
 * Holds the pager's UI state as a Parcelable value: a loading flag plus one card state for each
 * intercom.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.IntercomCardState

/**
 * A new instance starts out loading with an empty card list.
 */
@Parcelize
data class IntercomPagerFragmentState(
    val isLoading: Boolean = true,
    val intercomCardStates: List<IntercomCardState> = emptyList()
) : Parcelable
