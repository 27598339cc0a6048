/*
 * Parcelable state of the request information block, in one of two cases. Loading carries no data,
 * and Loaded carries every value the block shows. Most texts are UiText, but objectLocation,
 * executionTerm and deadlineDate are plain Strings. @RawValue lets Parcelize accept
 * requestStatusColor even though the Compose Color type is not itself Parcelable.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo

import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.data.model.KppGuestsData
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.ObjectDynamicField

/**
 * The request's information block: placeholders while loading, then the request's fields.
 */
sealed class RequestInfoFragmentState : Parcelable {

    /**
     * Parcelize restores an object as this same singleton, so Loading can be compared by identity.
     */
    @Parcelize
    object Loading : RequestInfoFragmentState()

    /**
     * requestImages, requestDocuments, guestsNumber and carsNumber may be empty,
     * objectDynamicFields may also hold null entries, and visitorsPermanenceType and userCompanyId
     * may be null.
     */
    @Parcelize
    data class Loaded(
        val requestId: UiText,
        val creationDate: UiText,
        val requestStatusString: UiText,
        val requestStatusColor: @RawValue Color,
        val customerInfo: UiText,
        val objectLocation: String,
        val isVisibleObjectBasicConfigurationItem: Boolean,
        val isHasGuestsItems: Boolean,
        val serviceName: UiText,
        val servicePrice: UiText,
        val productCount: Int,
        val requestTopic: UiText,
        val requestDescription: UiText,
        val requestImages: List<AttachedFile>,
        val requestDocuments: List<AttachedFile>,
        val executionTerm: String,
        val deadlineDate: String,
        val visitorsPermanenceType: UiText?,
        val guestsNumber: List<KppGuestsData>,
        val carsNumber: List<KppGuestsData>,
        val objectDynamicFields: List<ObjectDynamicField?>,
        val userCompanyId: Long?,
    ) : RequestInfoFragmentState()
}
