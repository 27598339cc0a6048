/*
 * Parcelable banner model built by the mapper. Every field has a default, so ClientBanner() has id
 * -1, type BANNER and trigger PERMANENT.
 */
package ru.velrefen.modern.features.banners.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientBanner(
    val id: Long = -1,
    val type: BannerType = BannerType.BANNER,
    val title: String = "",
    val description: String = "",
    val erid: String = "",
    val advertiser: String = "",
    val buttonText: String = "",
    val redirectUrl: String = "",
    val imageUrl: String = "",
    val sections: List<BannerSection> = emptyList(),
    val trigger: BannerTrigger = BannerTrigger.PERMANENT,
    val closeIconShowDelay: Int = 0
) : Parcelable {
    /**
     * True only for PERMANENT, so a default banner counts as permanent.
     */
    val isPermanent: Boolean
        get() = trigger == BannerTrigger.PERMANENT
}
