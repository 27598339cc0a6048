/*
 * Parcelable dialog state with two cases. Gone carries no data, and Visible holds a ClientBanner
 * that defaults to ClientBanner().
 */
package ru.velrefen.modern.features.banners.presentation.components.advert_dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.features.banners.domain.model.ClientBanner

sealed class AdvertDialogState : Parcelable {

    @Parcelize
    data object Gone : AdvertDialogState()

    @Parcelize
    data class Visible(val clientBanner: ClientBanner = ClientBanner()) : AdvertDialogState()
}
