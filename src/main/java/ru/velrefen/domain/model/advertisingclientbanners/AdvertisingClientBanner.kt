/*
 * Immutable banner data whose text fields default to empty strings and whose section defaults to
 * null.
 */
package ru.velrefen.domain.model.advertisingclientbanners

import ru.velrefen.data.model.advertisingclientbanners.Section

data class AdvertisingClientBanner(
    val title: String = "",
    val erid: String = "",
    val advertiser: String = "",
    val redirectUrl: String = "",
    val imageUrl: String = "",
    val section: Section? = null
)
