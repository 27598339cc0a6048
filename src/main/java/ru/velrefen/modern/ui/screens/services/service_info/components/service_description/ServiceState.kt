/*
 * Models the loading, failed and loaded states of a service's details, parcelable so the state can
 * be saved and restored.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components.service_description

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.domain.models_old.Service

sealed class ServiceState : Parcelable {
    @Parcelize
    data object Error : ServiceState()

    @Parcelize
    data object Loading : ServiceState()

    @Parcelize
    data class Success(val service: Service) : ServiceState()
}
