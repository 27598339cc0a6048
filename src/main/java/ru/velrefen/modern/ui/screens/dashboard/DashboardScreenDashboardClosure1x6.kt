/*
 * Renders the client banners item from state.clientBanners. A banner click becomes
 * OnAdvertisingBannerClick carrying its url, and a label click becomes OnAdvertisingLabelClick
 * carrying erid and advertiser.
 */
package ru.velrefen.modern.ui.screens.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.velrefen.modern.features.banners.presentation.ClientBannersFragment

internal class DashboardScreenDashboardClosure1x6(
    private val state: DashboardState,
    private val onEvent: (DashboardScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        ClientBannersFragment(
            state.clientBanners,
            remember(onEvent) {
                { url: String -> onEvent(DashboardScreenEvent.OnAdvertisingBannerClick(url)) }
            },
            remember(onEvent) {
                { erid: String, advertiser: String ->
                    onEvent(DashboardScreenEvent.OnAdvertisingLabelClick(erid, advertiser))
                }
            },
        )
    }
}
