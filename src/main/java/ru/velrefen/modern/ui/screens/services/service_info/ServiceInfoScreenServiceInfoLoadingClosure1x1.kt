/*
 * Adds two items to the receiving lazy list, ServiceInfoLoadingComponent and then
 * ServiceInfoHtmlBlockShimmerComponent.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import androidx.compose.foundation.lazy.LazyListScope

internal object ServiceInfoScreenServiceInfoLoadingClosure1x1 : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The order of the item calls sets their order in the list.
        scope.item {
            ServiceInfoLoadingComponent()
        }
        scope.item {
            ServiceInfoHtmlBlockShimmerComponent()
        }
    }
}
