/*
 * Holds two ready-made composable lambdas that draw banner components with hard-coded sample data:
 * one renders BannerItemSingle with a single banner, the other renders BannersPair with two
 * banners that differ in id and a few text fields. Every sample banner uses BannerType.BANNER, the
 * MAIN section and the PERMANENT trigger, and every handler passed in ignores its input and does
 * nothing, so tapping the content has no effect.
 */
package ru.velrefen.modern.features.banners.presentation

import androidx.compose.runtime.Composable

import ru.velrefen.modern.features.banners.domain.model.BannerSection
import ru.velrefen.modern.features.banners.domain.model.BannerTrigger
import ru.velrefen.modern.features.banners.domain.model.BannerType
import ru.velrefen.modern.features.banners.domain.model.ClientBanner

/**
 * The lambdas are internal vars, so code in the same module can replace them, and each call reads
 * whatever value is stored at that moment. Changing a sample banner means editing its positional
 * ClientBanner arguments, whose order must match the constructor.
 */
internal object ClientBannersComposableSingletons {

    // Sample content for 'BannerItemSingle'
    internal var lambda1: @Composable () -> Unit = {
        BannerItemSingle(
            listOf(
                ClientBanner(
                    1L,
                    BannerType.BANNER,
                    "banner",
                    "description",
                    "112233",
                    "Acme LLC",
                    "Click",
                    "",
                    "https://files.example/api/files/advertising-client-banners/ae2c7206-9ff6-417d-8d25-21e293c99a44?fileName=1.png",
                    listOf(BannerSection.MAIN),
                    BannerTrigger.PERMANENT,
                    0
                )
            ),
            { Unit },
            { _, _ -> Unit }
        )
    }

    // Sample content for 'BannersPair'
    internal var lambda2: @Composable () -> Unit = {
        BannersPair(
            listOf(
                ClientBanner(
                    1L,
                    BannerType.BANNER,
                    "banner",
                    "description",
                    "112233",
                    "Acme LLC",
                    "Click",
                    "",
                    "https://files.example/api/files/advertising-client-banners/ae2c7206-9ff6-417d-8d25-21e293c99a44?fileName=1.png",
                    listOf(BannerSection.MAIN),
                    BannerTrigger.PERMANENT,
                    0
                ),
                ClientBanner(
                    2L,
                    BannerType.BANNER,
                    "next banner",
                    "description",
                    "113345",
                    "Acme LLC",
                    "Click",
                    "",
                    "https://files.example/api/files/advertising-client-banners/ae2c7206-9ff6-417d-8d25-21e293c99a44?fileName=1.png",
                    listOf(BannerSection.MAIN),
                    BannerTrigger.PERMANENT,
                    0
                )
            ),
            { Unit },
            { _, _ -> Unit }
        )
    }
}
