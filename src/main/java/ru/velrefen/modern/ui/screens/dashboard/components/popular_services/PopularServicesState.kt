/*
 * Represents the popular-services block as loading, failed, or loaded with service cards, and can
 * be parcelled so it survives state saving.
 */
package ru.velrefen.modern.ui.screens.dashboard.components.popular_services

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.velrefen.modern.ui.screens.services.components.ServiceCard

@Parcelize
sealed class PopularServicesState : Parcelable {
    /**
     * The list is nullable, so a success may carry no list at all rather than an empty one.
     */
    data class Success(val popularServices: List<ServiceCard>?) : PopularServicesState()
    object Loading : PopularServicesState()
    object Error : PopularServicesState()
}
