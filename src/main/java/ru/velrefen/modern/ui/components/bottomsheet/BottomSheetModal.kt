/*
 * Shows a full-height Material 3 modal bottom sheet with a header row, a close button and body
 * content, which can be locked against closing for a given number of seconds. A linear animation
 * moves a shared progress value from 0 to 1 over the delay, and when it finishes canClose becomes
 * true. Until then, the sheet state rejects any move to Hidden and the dismiss request is ignored.
 * The close button receives both canClose and progress so it can reflect the countdown. A preview
 * renders the sheet with sample text.
 */
package ru.velrefen.modern.ui.components.bottomsheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import ru.velrefen.modern.ui.theme.velrefenTypography
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.buttons.ButtonCloseWithProgressAnimation
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Test tag set on the sheet through semantics, so UI tests can find it.
 */
const val BOTTOM_ITEM_SELECTOR_TAG = "bottom_item_selector_tag"

/**
 * Модальный лист.
 *
 * @param title компонент заголовка листа, могут также использоваться модификаторы Modifier.padding().
 * @param content основная часть (тело) листа, могут также использоваться модификаторы Modifier.padding().
 * @param delayBeforeCanClose задержка в секундах, чтобы выделить время для чтения сообщения, если 0, то можно сразу закрыть лист.
 * @param onDismiss функция вызываемая при закрытии листа.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetModal(
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    delayBeforeCanClose: Int = 0,
    onDismiss: () -> Unit,
) {
    // Computed once on first composition: true when the delay is 0 or negative, so such a sheet is
    // never locked.
    var canClose by remember { mutableStateOf(delayBeforeCanClose <= 0) }
    // Shared with the close button as the countdown fraction. It stays at 0 when there is no
    // delay.
    val progress = remember { Animatable(0f) }
    // Skipping the partially expanded state makes the sheet open fully. The confirm callback
    // vetoes only a change to Hidden while locked, so a swipe down snaps back but other state
    // changes pass.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = {
            canClose || it != SheetValue.Hidden
        }
    )

    // Keyed on the delay, so the countdown restarts if the caller passes a different value.
    LaunchedEffect(delayBeforeCanClose) {
        if (delayBeforeCanClose > 0) {
            // animateTo suspends until the animation ends. For example, a delay of 3 gives a 3000
            // ms tween, and because it is linear, progress is 0.5 at 1.5 s.
            progress.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = delayBeforeCanClose * 1000,
                    easing = LinearEasing
                )
            )
            // Reached only after the animation completes. If the effect is cancelled first, for
            // example when the sheet leaves composition, the lock stays on.
            canClose = true
        }
    }

    ModalBottomSheet(
        onDismissRequest = {
            if (canClose) {
                // Scrim taps and back presses arrive here and do nothing while the sheet is
                // locked.
                onDismiss()
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .semantics(false) { testTag = BOTTOM_ITEM_SELECTOR_TAG },
        sheetState = sheetState,
        containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
        dragHandle = null,
    ) {
        // The 24 dp spacing separates the header row from the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                header()
                // The button's click calls onDismiss directly and does not go through the canClose
                // check used in onDismissRequest.
                ButtonCloseWithProgressAnimation(
                    canClose = canClose,
                    progress = progress,
                    onClick = onDismiss
                )
            }
            content()
        }
    }
}

@Preview(
    name = "BaseModalBottomSheet",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun BaseModalBottomSheetPreview() {
    VelrefenTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = VelrefenSdkConfigManager.ColorPalette.basicBgForeground)
        ) {
            // No delay is passed, so the previewed sheet is closable at once, and onDismiss does
            // nothing.
            BottomSheetModal(
                header = {
                    Text(
                        text = "Выберите услугу",
                        style = velrefenTypography.h2,
                        color = VelrefenSdkConfigManager.ColorPalette.accentMain,
                    )
                },
                content = {
                    Text(
                        text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit Nam purus nibh, consequat eget aliquet quis, efficitur sed sem. Sed id dolor in ex posuere blandit non sollicitudin neque. In aliquet consectetur nunc porta scelerisque. Curabitur felis elit, tincidunt a sem dapibus, rutrum finibus augue. Suspendisse eleifend elit purus, eu mattis libero tincidunt sit amet. In maximus lorem erat. Maecenas leo quam, sodales in finibus id, mollis ut magna. Maecenas eget tellus vitae nunc accumsan viverra vitae.",
                        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                        style = velrefenTypography.body2,
                    )
                },
                onDismiss = { }
            )
        }
    }
}
