/*
 * Renders the chat's themed buttons on Material 3 components. The state-based overload is the
 * entry point: it unwraps a ButtonState and, only for Loaded, hands off to the text-based
 * overload, which picks a Material button by ButtonType. Every variant takes its colors from
 * ChatConfigManager.Colors, and every variant passes zero default elevation, so all buttons render
 * flat. PRIMARY, SECONDARY and JUMP also share the BaseShapes.medium shape and the given height.
 * Callers pick an overload by passing either a state or a text.
 */
package ru.zalsarel.ui.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.ui.components.text.BaseText
import ru.zalsarel.ui.theme.BaseShapes

/** Компонент кнопки
 * @param modifier [Modifier].
 * @param state возможные состояни компонента ([ButtonState]).
 * @param buttonType тип кнопки ([ButtonType]).
 * @param buttonHeight высота кнопки ([Dp]).
 * @param onClick лямбда для возврата по клику на кнопку.
 */
@ExperimentalMaterial3Api
@Composable
fun ButtonBase(
    modifier: Modifier = Modifier,
    state: ButtonState,
    buttonType: ButtonType = ButtonType.PRIMARY,
    buttonHeight: Dp = ButtonHeight.LARGE,
    onClick: () -> Unit
) {
    // Only Loaded produces UI. Error and Loading compose nothing, so the button takes no space in
    // the layout while loading or after an error.
    when (state) {
        is ButtonState.Error -> { /* Do nothing */ }
        is ButtonState.Loaded -> {
            // A null text in the state becomes an empty string, so a Loaded state without text
            // still draws a full-height button with no label.
            ButtonBase(
                modifier = modifier,
                text = state.text.orEmpty(),
                buttonHeight = buttonHeight,
                enabled = state.enabled,
                buttonType = buttonType,
                onClick = onClick,
            )
        }
        is ButtonState.Loading -> { }
    }
}

/** Компонент кнопки
 * @param modifier [Modifier].
 * @param text текст надписи.
 * @param buttonHeight высота кнопки ([Dp]).
 * @param startIcon содержимое перед текстом (для [ButtonType.SECONDARY]).
 * @param enabled состояние активности.
 * @param buttonType тип кнопки ([ButtonType]).
 * @param onClick лямбда для возврата по клику на кнопку.
 */
@ExperimentalMaterial3Api
@Composable
fun ButtonBase(
    modifier: Modifier = Modifier,
    text: String,
    buttonHeight: Dp,
    startIcon: @Composable RowScope.() -> Unit = {},
    enabled: Boolean = true,
    buttonType: ButtonType,
    onClick: () -> Unit
) {
    // Each branch builds its own Material button. The height is applied in PRIMARY, SECONDARY and
    // JUMP but not in TERTIARY, and startIcon is drawn only in SECONDARY.
    when (buttonType) {
        ButtonType.PRIMARY -> {
            // Filled button. When it is disabled only the container switches to the disabled
            // color, while the content keeps the active content color.
            Button(
                onClick = onClick,
                modifier = modifier
                    .height(height = buttonHeight),
                enabled = enabled,
                shape = BaseShapes.medium,
               colors = ButtonDefaults.buttonColors(
                   containerColor = ChatConfigManager.Colors.buttonPrimaryBgActive,
                   contentColor = ChatConfigManager.Colors.buttonPrimaryOnBgActive,
                   disabledContainerColor = ChatConfigManager.Colors.buttonPrimaryBgDisabled,
                   disabledContentColor = ChatConfigManager.Colors.buttonPrimaryOnBgActive
               ),
                elevation = ButtonDefaults.elevatedButtonElevation(
                    defaultElevation = 0.dp
                )
            ) {
                // No color argument is passed here, unlike the TERTIARY and JUMP labels.
                BaseText(
                    text = text,
                    textAlignment = TextAlign.Center
                )
            }
        }
        // Outlined variant whose 1 dp border follows enabled: the active primary background color
        // when true, the disabled color when false.
        ButtonType.SECONDARY -> {
            // The indication modifier uses an interaction source held by remember, so the same
            // instance survives recompositions; its indication is set to null.
            OutlinedButton(
                onClick = onClick,
                modifier = modifier
                    .height(height = buttonHeight)
                    .indication(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ),
                enabled = enabled,
                shape = BaseShapes.medium,
                border = BorderStroke(
                    width = 1.dp,
                    color = when (enabled) {
                        true -> ChatConfigManager.Colors.buttonPrimaryBgActive
                        false -> ChatConfigManager.Colors.buttonPrimaryBgDisabled
                    }
                ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ChatConfigManager.Colors.buttonPrimaryBgActive,
                    contentColor = ChatConfigManager.Colors.buttonPrimaryOnBgActive,
                    disabledContainerColor = ChatConfigManager.Colors.buttonPrimaryBgDisabled,
                    disabledContentColor = ChatConfigManager.Colors.buttonPrimaryOnBgActive
                ),
                elevation = ButtonDefaults.elevatedButtonElevation(
                    defaultElevation = 0.dp
                )
            ) {
                // The row centers icon and label together on both axes, so with the default empty
                // startIcon the label sits alone in the middle.
                Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    startIcon()
                    BaseText(
                        text = text,
                        textAlignment = TextAlign.Center
                    )
                }
            }
        }
        // Text-only variant with no shape and no height modifier. It uses textButtonColors with
        // only content colors, so no container color is set.
        ButtonType.TERTIARY -> {
            TextButton(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = ChatConfigManager.Colors.buttonTertiaryOnBgActive,
                    disabledContentColor = ChatConfigManager.Colors.buttonTertiaryOnBgDisabled
                ),
                elevation = ButtonDefaults.elevatedButtonElevation(
                    defaultElevation = 0.dp
                )
            ) {
                // The label color is fixed to the active tertiary color and passed directly to
                // BaseText, so the same value goes in whether the button is enabled or disabled.
                BaseText(
                    text = text,
                    textAlignment = TextAlign.Center,
                    color = ChatConfigManager.Colors.buttonTertiaryOnBgActive
                )
            }
        }
        // Shares PRIMARY's shape, height, colors and elevation, and differs only in the label
        // color.
        ButtonType.JUMP -> {
            Button(
                onClick = onClick,
                modifier = modifier
                    .height(height = buttonHeight),
                enabled = enabled,
                shape = BaseShapes.medium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ChatConfigManager.Colors.buttonPrimaryBgActive,
                    contentColor = ChatConfigManager.Colors.buttonPrimaryOnBgActive,
                    disabledContainerColor = ChatConfigManager.Colors.buttonPrimaryBgDisabled,
                    disabledContentColor = ChatConfigManager.Colors.buttonPrimaryOnBgActive
                ),
                elevation = ButtonDefaults.elevatedButtonElevation(
                    defaultElevation = 0.dp
                )
            ) {
                // basicBgAccent is passed as the label color instead of relying on the button's
                // content color, which the PRIMARY label does.
                BaseText(
                    text = text,
                    textAlignment = TextAlign.Center,
                    color = ChatConfigManager.Colors.basicBgAccent
                )
            }
        }
    }
}
