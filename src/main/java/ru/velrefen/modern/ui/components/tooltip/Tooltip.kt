/*
 * Shows a popup tooltip with lines of text, anchored to the wrapped composable. It opens when the
 * wrapper is clicked or when content calls the onShow callback it receives. Tooltip keeps
 * remembered state for whether the popup is expanded and whether it sits below the anchor. The
 * position provider picks that side while placing the popup and writes it into state. The popup
 * content reads that state to put the Triangle pointer above or below TooltipContent. A dismiss
 * request closes the popup and calls onDismiss.
 */
package ru.velrefen.modern.ui.components.tooltip

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * @param backgroundColor - цвет фона тултипа
 * @param textLines - содержимое тултипа
 * @param showImmediately - по умолчанию тултип не отображается, но если этот флаг = true, то отобразится сразу.
 * */
@Composable
fun Tooltip(
    vararg textLines: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
    onDismiss: (() -> Unit)? = null,
    showImmediately: Boolean = false,
    content: @Composable (onShow: () -> Unit) -> Unit,
) {
    // Starts open only when showImmediately is true. The Box click and onShow both set it to true,
    // and only the popup's dismiss request sets it back to false.
    val expanded = remember { mutableStateOf(showImmediately) }
    val anchorLocalCoordinates = remember { mutableStateOf(Offset.Zero) }
    val isShowTooltipBelowAnchorBounds = remember { mutableStateOf(true) }

    Box(
        modifier = modifier
            .onGloballyPositioned { anchorLocalCoordinates.value = it.localToWindow(Offset.Zero) }
            .clickable {
                expanded.value = true
            },
    ) {
        // The lambda opens the tooltip, so an inner clickable element can trigger it without
        // relying on the outer Box click.
        content(
            {
                expanded.value = true
            }
        )

        if (expanded.value) {
            val popupPositionProvider = object : PopupPositionProvider {
                override fun calculatePosition(
                    anchorBounds: IntRect,
                    windowSize: IntSize,
                    layoutDirection: LayoutDirection,
                    popupContentSize: IntSize
                ): IntOffset {
                    // Below is chosen when the space under the anchor fits the popup height, or
                    // when there is at least as much space below as above. Example: window height
                    // 1000, anchor top 700 and bottom 760, popup height 300. The space below is
                    // 240, which is less than 300 and less than 700, so the popup goes above at y
                    // = 700 - 300 - 10 = 390.
                    isShowTooltipBelowAnchorBounds.value = (windowSize.height - anchorBounds.bottom) >= popupContentSize.height || (windowSize.height - anchorBounds.bottom) >= anchorBounds.top
                    return if (isShowTooltipBelowAnchorBounds.value) {
                        // Values are in pixels. The left edge lines up with the anchor. Below, the
                        // popup starts 20 px under the anchor; above, it ends 10 px over the
                        // anchor.
                        IntOffset(anchorBounds.left, anchorBounds.bottom + 20)
                    } else IntOffset(anchorBounds.left, anchorBounds.top - popupContentSize.height - 10)
                }
            }

            Popup(
                popupPositionProvider = popupPositionProvider,
                onDismissRequest = {
                    expanded.value = false
                    onDismiss?.invoke()
                },
                content = {
                    Column {
                        // Reads the side that calculatePosition stored, so the pointer sits on the
                        // edge facing the anchor.
                        if (isShowTooltipBelowAnchorBounds.value) {
                            Triangle(color = backgroundColor)
                            TooltipContent(
                                textLines = textLines,
                                backgroundColor = backgroundColor,
                            )
                        } else {
                            TooltipContent(
                                textLines = textLines,
                                backgroundColor = backgroundColor,
                            )
                            // The flag is true in this branch, which flips the triangle to point
                            // down toward the anchor.
                            Triangle(
                                color = backgroundColor,
                                isShowBelowTooltip = !isShowTooltipBelowAnchorBounds.value,
                            )
                        }
                    }
                }
            )
        }
    }
}

/**
 * @param isShowBelowTooltip - показывать треугольник либо над тултипом, либо под
 * */
@Composable
private fun Triangle(color: Color, isShowBelowTooltip: Boolean = false) {
    Canvas(
        modifier = Modifier
            .size(width = 14.dp, height = 7.dp)
            .offset(x = 12.dp),
        onDraw = {
            val path = Path().apply {
                // When isShowBelowTooltip is false, the base lies on the bottom edge and the apex
                // is at top centre, so it points up. True mirrors this vertically. With the 14 dp
                // width and 12 dp offset, the apex sits 19 dp from the popup's left edge.
                moveTo(0f, if (!isShowBelowTooltip) size.height else 0f)
                lineTo(size.width / 2f, if (!isShowBelowTooltip) 0f else size.height)
                lineTo(size.width, if (!isShowBelowTooltip) size.height else 0f)
                close()
            }
            drawPath(
                path = path,
                color = color,
            )
        }
    )
}

@Composable
private fun TooltipContent(
    textLines: Array<out String>,
    backgroundColor: Color
) {
    // Width is capped at 300 dp. The Box and the inner Column each apply the same background and
    // padding, so the text is inset 24 dp horizontally and 16 dp vertically.
    Box(
        modifier = Modifier
            .widthIn(max = 300.dp)
            .background(
                color = backgroundColor,
                shape = velrefenShapes.medium
            )
            .padding(
                horizontal = 12.dp,
                vertical = 8.dp,
            )
    ) {
        Column(
            modifier = Modifier
                .background(
                    color = backgroundColor,
                    shape = velrefenShapes.medium
                )
                .padding(
                    horizontal = 12.dp,
                    vertical = 8.dp,
                ),
        ) {
            // Each string becomes one caption-style line, stacked in order. An empty array leaves
            // only the padded background.
            textLines.forEach {
                BaseText(
                    text = it,
                    style = velrefenTypography.caption,
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAccent,
                )
            }
        }
    }
}

@Preview
@Composable
private fun BaseModalBottomSheetBelowPreview() = VelrefenTheme {
    // Shows a long line and a short one; clicking "?" calls onShow.
    Tooltip(
        textLines = *arrayOf("Ресурс выбран для активной услуги в личном кабинете. Удалите услугу, чтобы убрать выбор.", "123"),
        onDismiss = {},
    ) { onShow ->
        BaseText(
            text = "?",
            modifier = Modifier.clickable(onClick = onShow),
        )
    }
}
