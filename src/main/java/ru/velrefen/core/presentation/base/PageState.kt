/*
 * Parcelable singleton page states, loading, loaded and error, which can be kept in saved state.
 */
package ru.velrefen.core.presentation.base

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class PageState : Parcelable {

    @Parcelize
    data object Loading : PageState()

    @Parcelize
    data object Loaded : PageState()

    @Parcelize
    data object Error : PageState()
}
