/*
 * Turns a ButtonState into a themed Material 3 button. The state-based overload draws nothing for
 * Gone, shows a loading placeholder of the same height for Loading, and for Loaded resolves the
 * label and optional icon before handing off to the text-based overload. That overload picks a
 * Material component by ButtonType: a filled, outlined, text-only or filled "jump" button. It uses
 * the colors from getDefaultColors unless the caller passes its own. Every color comes from
 * ColorPalette, and shapes and type styles come from the velrefen theme values.
 */
package ru.velrefen.modern.ui.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

/**
 * Only the PRIMARY branch sets this tag, so a test that looks it up never finds SECONDARY,
 * TERTIARY or JUMP buttons.
 */
const val BUTTON_PRIMARY_TEST_TAG = "buttonPrimaryTestTag"
/**
 * Set only on the label of a PRIMARY button.
 */
const val BUTTON_PRIMARY_TEXT_TEST_TAG = "buttonPrimaryTextTestTag"

/**
 * The height defaults to ButtonHeight.LARGE and is passed to both the loaded button and the
 * placeholder. Switching between Loaded and Loading therefore keeps the same vertical size. Gone
 * emits nothing, so it takes no layout space.
 */
@Composable
fun ButtonBase(
    modifier: Modifier = Modifier,
    state: ButtonState,
    buttonType: ButtonType = ButtonType.PRIMARY,
    buttonHeight: Dp = ButtonHeight.LARGE,
    colors: ButtonColors = getDefaultColors(buttonType),
    borderColor: Color? = null,
    onClick: () -> Unit,
) {
    when (state) {
        is ButtonState.Loaded -> {
            // The state-based overload always passes colors non-null; when the caller gives none,
            // its default already comes from getDefaultColors for buttonType.
            ButtonBase(
                modifier = modifier,
                text = state.text?.asString(LocalContext.current).orEmpty(),
                buttonHeight = buttonHeight,
                startIcon = {
                    state.iconResId?.let {
                        // The Icon is composed only when iconResId is non-null. Otherwise the
                        // lambda emits nothing, and spacedBy adds no 8dp gap before the text.
                        // Every icon gets the same fixed content description.
                        Icon(
                            painter = painterResource(it),
                            contentDescription = "Smart bill icon",
                        )
                    }
                },
                enabled = state.enabled,
                buttonType = buttonType,
                colors = colors,
                borderColor = borderColor,
                onClick = onClick,
            )
        }
        is ButtonState.Loading -> {
            // The caller's modifier reaches the placeholder, so a width modifier such as
            // fillMaxWidth shapes the loading card as it would the button.
            ButtonBaseLoading(modifier = modifier, buttonHeight = buttonHeight)
        }
        is ButtonState.Gone -> {}
    }
}

/**
 * Some parameters apply only to certain types. textColor is used only by PRIMARY, borderColor only
 * by an enabled SECONDARY, and buttonHeight is not applied for TERTIARY.
 */
@Composable
fun ButtonBase(
    modifier: Modifier = Modifier,
    text: String,
    buttonHeight: Dp,
    startIcon: @Composable RowScope.() -> Unit = {},
    enabled: Boolean = true,
    buttonType: ButtonType,
    colors: ButtonColors? = null,
    borderColor: Color? = null,
    textColor: Color = ColorPalette.buttonPrimaryOnBgActive,
    onClick: () -> Unit,
) {
    // A non-null colors replaces the type's defaults as a whole; nothing is merged with them.
    val defaultColors = colors ?: getDefaultColors(buttonType)
    when (buttonType) {
        ButtonType.PRIMARY -> {
            // Each indication modifier here remembers its own interaction source, so the same
            // instance survives recomposition at that call site.
            Button(
                modifier = modifier
                    .height(buttonHeight)
                    .indication(remember { MutableInteractionSource() }, null)
                    .testTag(BUTTON_PRIMARY_TEST_TAG),
                onClick = onClick,
                enabled = enabled,
                shape = velrefenShapes.small,
                colors = defaultColors,
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    startIcon()
                    // An explicit color on Text wins over the button's content color. A PRIMARY
                    // label therefore stays textColor even when disabled or when custom colors are
                    // passed.
                    Text(
                        text = text,
                        modifier = Modifier.testTag(BUTTON_PRIMARY_TEXT_TEST_TAG),
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = velrefenTypography.button,
                    )
                }
            }
        }
        ButtonType.SECONDARY -> {
            OutlinedButton(
                modifier = modifier.height(buttonHeight)
                    .indication(remember { MutableInteractionSource() }, null),
                onClick = onClick,
                enabled = enabled,
                shape = velrefenShapes.small,
                colors = defaultColors,
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
                border = BorderStroke(
                    width = 1.dp,
                    color = if (!enabled) {
                        // When disabled, the border always uses this color and ignores
                        // borderColor.
                        ColorPalette.buttonPrimaryBgDisabled
                    } else {
                        // When enabled, the caller's borderColor is used, falling back to the
                        // primary active background.
                        borderColor ?: ColorPalette.buttonPrimaryBgActive
                    },
                )
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    startIcon()
                    // No explicit color is set, so the label follows the content color from
                    // colors. By default that is buttonSecondaryOnBgActive, or
                    // buttonSecondaryOnBgDisabled when disabled.
                    Text(
                        text = text,
                        textAlign = TextAlign.Center,
                        style = velrefenTypography.button,
                    )
                }
            }
        }
        ButtonType.TERTIARY -> {
            // wrapContentSize with no height modifier means buttonHeight has no effect on this
            // type.
            TextButton(
                modifier = modifier
                    .wrapContentSize()
                    .indication(remember { MutableInteractionSource() }, null),
                onClick = onClick,
                enabled = enabled,
                shape = velrefenShapes.small,
                colors = defaultColors,
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
            ) {
                // maxLines = 1 keeps a long label on one line, cutting off whatever does not fit.
                Text(
                    text = text,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = velrefenTypography.button,
                )
            }
        }
        ButtonType.JUMP -> {
            // Unlike the other branches, JUMP adds no indication modifier and no test tag.
            Button(
                modifier = modifier.height(buttonHeight),
                onClick = onClick,
                enabled = enabled,
                shape = velrefenShapes.small,
                colors = defaultColors,
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
            ) {
                // A fixed basicBgAccent color and no velrefenTypography style. The label ignores
                // the content colors in colors, including the disabled one.
                Text(
                    text = text,
                    color = ColorPalette.basicBgAccent,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
private fun getDefaultColors(type: ButtonType): ButtonColors {
    return when (type) {
        ButtonType.PRIMARY -> {
            // The disabled content color matches the enabled one. For PRIMARY the label colour is
            // set explicitly anyway.
            ButtonDefaults.buttonColors(
                containerColor = ColorPalette.buttonPrimaryBgActive,
                contentColor = ColorPalette.buttonPrimaryOnBgActive,
                disabledContainerColor = ColorPalette.buttonPrimaryBgDisabled,
                disabledContentColor = ColorPalette.buttonPrimaryOnBgActive,
            )
        }
        ButtonType.SECONDARY -> {
            // The container is transparent in both states, so an outlined button shows only its
            // border and label.
            ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = ColorPalette.buttonSecondaryOnBgActive,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = ColorPalette.buttonSecondaryOnBgDisabled,
            )
        }
        ButtonType.TERTIARY -> {
            // Only content colors are set; the container keeps the Material text-button default,
            // which is transparent.
            ButtonDefaults.textButtonColors(
                contentColor = ColorPalette.buttonTertiaryOnBgActive,
                disabledContentColor = ColorPalette.buttonTertiaryOnBgDisabled,
            )
        }
        ButtonType.JUMP -> {
            // When disabled, JUMP shares PRIMARY's disabled container and content colors.
            ButtonDefaults.buttonColors(
                containerColor = ColorPalette.basicBgColorSubstrate,
                contentColor = ColorPalette.basicBgAccent,
                disabledContainerColor = ColorPalette.buttonPrimaryBgDisabled,
                disabledContentColor = ColorPalette.buttonPrimaryOnBgActive,
            )
        }
    }
}

/**
 * Shows the CardLoading placeholder at the given height, while width and other constraints come
 * from the caller's modifier.
 */
@Composable
fun ButtonBaseLoading(
    modifier: Modifier = Modifier,
    buttonHeight: Dp,
) {
    CardLoading(modifier = modifier.height(buttonHeight))
}

/**
 * Rendered in both light and dark themes. The two buttons differ only in fillMaxWidth, which shows
 * that the modifier is passed through to the placeholder.
 */
@PreviewLightDark
@Composable
private fun LoadingButtonsPreview() = VelrefenTheme {
    Column(modifier = Modifier.padding(16.dp)) {
        ButtonBase(
            state = ButtonState.Loading,
            buttonType = ButtonType.PRIMARY,
            onClick = {},
        )
        ButtonBase(
            modifier = Modifier.fillMaxWidth(),
            state = ButtonState.Loading,
            buttonType = ButtonType.PRIMARY,
            onClick = {},
        )
    }
}
