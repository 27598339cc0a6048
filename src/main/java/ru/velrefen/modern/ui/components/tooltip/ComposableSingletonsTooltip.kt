/*
 * Composable content for a tooltip demo, built from three nested lambdas. lambda3 wraps everything
 * in ScaffoldBase with no error dialog. lambda2 fills that space with a box and places a
 * start-aligned Tooltip inside it. The Tooltip carries a long service-description text and uses
 * lambda1, a "tap me" label, as its content.
 */
package ru.velrefen.modern.ui.components.tooltip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.theme.velrefenTypography

object ComposableSingletonsTooltip {
    /**
     * Tooltip passes in a () -> Unit argument, which this content ignores. It only draws the
     * label.
     */
    internal val lambda1: @Composable (() -> Unit) -> Unit = {
        Text(
            text = "Нажми на меня",
            style = velrefenTypography.body1,
        )
    }

    internal val lambda2: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.CenterStart,
        ) {
            Tooltip(
                "Надежные услуги для вашего дома — ремонт, уборка и обслуживание.\nПрофессионально, быстро и с заботой о каждой детали. Сделаем ваш дом уютным и комфортным без лишних хлопот. Доверьтесь экспертам — качество гарантируем",
                content = lambda1,
            )
        }
    }

    internal val lambda3: @Composable () -> Unit = {
        ScaffoldBase(
            errorDialogState = ErrorDialogState.Gone,
            onHideErrorDialog = {},
            content = lambda2,
        )
    }
}
