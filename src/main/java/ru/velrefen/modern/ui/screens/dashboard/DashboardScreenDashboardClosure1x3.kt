/*
 * Draws a side-padded button, 56 dp tall, as a lazy-list item. Its label comes from the
 * mind_payment string resource, and its text and background colours come from the SDK palette's
 * active primary button values.
 */
package ru.velrefen.modern.ui.screens.dashboard

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonImageText
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

internal class DashboardScreenDashboardClosure1x3(
    private val onEvent: (DashboardScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    /**
     * A click sends OpenAllPaymentsScreen, the same event the payments summary's show-all action
     * sends. The icons are fixed values from ComposableSingletons, so no dashboard state is read
     * here and onEvent is the only input.
     */
    @Composable
    override fun invoke(
        columnScope: LazyItemScope
    ) = ButtonImageText(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(56.dp),
        text = stringResource(R.string.mind_payment),
        textColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive,
        leadingIcon = ComposableSingletons.lambda1,
        trailingIcon = ComposableSingletons.lambda2,
        backgroundColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryBgActive,
        onClick = {
            onEvent.invoke(DashboardScreenEvent.OpenAllPaymentsScreen)
        }
    )
}
