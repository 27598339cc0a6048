/*
 * Holds three shared composable lambdas: a 24dp dismiss icon, a sample call of Content with two
 * service items, and a Surface that shows that sample. lambda_3 uses lambda_2 as its content,
 * while lambda_1 stands alone. The colors come from the VelrefenSdkConfigManager palette. Each
 * lambda is created once, when the object is first initialized.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.servicesmodalbottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.screens.payments.pay_screen.components.servicesmodalbottomsheet.components.ServiceModalBottomSheetItem
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

// Shared composable lambdas used by ServicesModalBottomSheet and its preview
object `ComposableSingletons$ServicesModalBottomSheetKt` {

    /**
     * Dismiss icon with a fixed 24dp size, tinted with the palette's secondary on-background
     * color.
     */
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(-1831898458, false, @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_clear_text),
            contentDescription = "Dismiss button",
            modifier = Modifier.size(24.dp),
            tint = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
        )
    }) as @Composable () -> Unit

    internal var lambda_2: @Composable () -> Unit = composableLambdaInstance(-1441907697, false, @Composable {
        // The sample list holds two items with differing values: the first has consumption 100 and
        // sum 0, and the second has consumption 0 and sum 150. All loading, error and hint flags
        // are off, and the click callbacks do nothing.
        Content(
            listOf(
                ServiceModalBottomSheetItem(
                    id = 1L,
                    categoryName = "Category name 1",
                    serviceName = "Service name 1",
                    keyboard = "",
                    unit = "",
                    consumption = 100F,
                    sum = 0.00,
                    color = 557925,
                    isLoading = false,
                    isError = false,
                    isHinted = false,
                ),
                ServiceModalBottomSheetItem(
                    id = 2L,
                    categoryName = "Category name 2",
                    serviceName = "Service name 2",
                    keyboard = "",
                    unit = "",
                    consumption = 0f,
                    sum = 150.00,
                    color = 0,
                    isLoading = false,
                    isError = false,
                    isHinted = false,
                )
            ),
            onItemClick = {},
            onClearClick = {},
            onDoneClick = {},
        )
    }) as @Composable () -> Unit

    internal var lambda_3: @Composable () -> Unit = composableLambdaInstance(475001546, false, @Composable {
        // lambda_2 is read each time this content is composed, so reassigning that var changes
        // what this surface shows.
        Surface(
            modifier = Modifier.background(VelrefenSdkConfigManager.ColorPalette.basicBgForeground),
            content = lambda_2
        )
    }) as @Composable () -> Unit
}
