package ru.velrefen.modern.ui.components.bars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.spinners.SpinnerAddress
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Top bar with a start icon, the address spinner and a trailing icon.
 */
@Composable
private fun AppTopBarAddress(
    backgroundColor: Color,
    currentAddressName: String,
    type: AppTopBarType,
    startIconDrawable: Int = 0,
    trailingIconDrawable: Int = 0,
    trailingIconColor: Color? = null,
    elevation: Dp,
    isDividerShown : Boolean,
    onSpinnerClick: () -> Unit,
    onStartIconClick: (() -> Unit)? = null,
    onTrailingIconClick: (() -> Unit)? = null
) {
    // Используем AppTopBarHeights для получения высоты
    val height = AppTopBarHeights(type).appTopBarHeight
    // Local state that survives recomposition; only the start icon's fallback click changes it,
    // and only the start IconBox reads it.
    val isEnabled = remember { mutableStateOf(true) }

    // The 8.dp shadow is tied to isDividerShown, not to elevation, which only sets the tonal
    // elevation.
    Surface(
        color = backgroundColor,
        tonalElevation = elevation,
        shadowElevation = if (isDividerShown) 8.dp else 0.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .background(backgroundColor)
                    .fillMaxWidth()
                    .height(height)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Левая кнопка
                IconBox(
                    isEnabled = isEnabled.value,
                    iconRes = startIconDrawable,
                    type = type,
                    onClick = {
                        // Если onStartIconClick не задан, выполняем локальное переключение
                        if (onStartIconClick != null) {
                            onStartIconClick()
                        } else {
                            // Reached only when no onStartIconClick is given, so with a callback
                            // supplied isEnabled stays true.
                            isEnabled.value = !isEnabled.value
                        }
                    }
                )
                // With SpaceBetween the spinner sits between the two icons, pushing them to the
                // row's edges.
                SpinnerAddress(
                    currentAddressName = currentAddressName,
                    onButtonSpinnerClick = onSpinnerClick
                )

                // Правая кнопка
                IconBox(
                    iconRes = trailingIconDrawable,
                    tint = trailingIconColor ?: VelrefenSdkConfigManager.ColorPalette.headerOnBgActive,
                    type = type,
                    onClick = onTrailingIconClick
                )
            }
            // Разделитель, если включен
            if (isDividerShown) {
                // Drawn below the row inside the Column, so the bar is the row height plus 1.5.dp
                // when the divider is on.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.5.dp,
                    color = VelrefenSdkConfigManager.ColorPalette.shadowDividerHorizontal
                )
            }
        }

    }
}
