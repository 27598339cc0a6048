/*
 * Loading, Loaded or Error state of the KPP request creation form. It is parcelable so it can be
 * saved and restored.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.velrefen.domain.models.Service

sealed class NewKppCreateRequestFragmentState : Parcelable {
    @Parcelize
    object Loading : NewKppCreateRequestFragmentState()

    /**
     * The loaded service may be null, so readers must handle a Loaded state without one.
     */
    @Parcelize
    data class Loaded(val service: Service?) : NewKppCreateRequestFragmentState()

    @Parcelize
    object Error : NewKppCreateRequestFragmentState()
}
