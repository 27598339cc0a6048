package ru.velrefen.data.mappers.advertisingclientbanners

import ru.velrefen.data.mappers.toDomainString
import ru.velrefen.data.model.advertisingclientbanners.AdvertisingClientBannerDto
import ru.velrefen.domain.model.advertisingclientbanners.AdvertisingClientBanner

fun AdvertisingClientBannerDto.toAdvertisingClientBanner(): AdvertisingClientBanner {
    return AdvertisingClientBanner(
        title = this.title.toDomainString(),
        erid = this.erid.toDomainString(),
        advertiser = this.advertiser.toDomainString(),
        redirectUrl = this.redirectUrl.toDomainString(),
        imageUrl = this.imageUrl.toDomainString(),
        section = this.section
    )
}

/**
 * A null list gives an empty list, and null entries are dropped, so the result can be shorter than
 * the input.
 */
fun List<AdvertisingClientBannerDto?>?.toAdvertisingClientBanners(): List<AdvertisingClientBanner> {
    return this?.mapNotNull { it?.toAdvertisingClientBanner() } ?: emptyList()
}
