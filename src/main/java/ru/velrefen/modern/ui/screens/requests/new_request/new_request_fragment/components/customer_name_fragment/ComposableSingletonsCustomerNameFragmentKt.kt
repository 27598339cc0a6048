/*
 * Holds two composable lambdas, each built once as an object field: the first draws the customer
 * name loading view, and the second places it inside a Surface coloured from the config manager's
 * palette.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_name_fragment

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import ru.velrefen.sdk.core.VelrefenSdkConfigManager

internal object `ComposableSingletons$CustomerNameFragmentKt` {
    /**
     * A stored field, so lambda_2 can pass this same instance as Surface content instead of
     * creating a new lambda.
     */
    internal val lambda_1: @Composable () -> Unit = {
        CustomerNameFragmentLoading()
    }

    // Loading placeholder on the primary background surface
    internal val lambda_2: @Composable () -> Unit = {
        Surface(
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            content = lambda_1
        )
    }
}
