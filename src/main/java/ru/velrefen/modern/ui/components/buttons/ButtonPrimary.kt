/*
 * Draws the primary call-to-action button in two overloads: one driven by a ButtonState, and one
 * taking plain text, an optional icon and an enabled flag. The state overload chooses between
 * drawing nothing, a loading placeholder or a loaded button. For a loaded state it resolves the
 * text through the current Context and hands off to the plain overload. The plain overload builds
 * the start-icon slot and passes everything to ButtonBase, marked as ButtonType.PRIMARY.
 */
package ru.velrefen.modern.ui.components.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme

/**
 * Modifier and height reach whichever branch draws, but onClick is passed only in the Loaded
 * branch, so Gone and Loading never invoke it.
 */
@Composable
fun ButtonPrimary(
    modifier: Modifier = Modifier,
    state: ButtonState,
    buttonHeight: Dp = ButtonHeight.LARGE,
    onClick: () -> Unit
) {
    // Gone emits no composable at all, so the button takes no space in its parent.
    when (state) {
        is ButtonState.Gone -> {}
        is ButtonState.Loading -> {
            // Loading gets the same modifier and height as a loaded button, with no text and no
            // click handler.
            ButtonBaseLoading(
                modifier = modifier,
                buttonHeight = buttonHeight
            )
        }
        is ButtonState.Loaded -> {
            // A null text becomes "", and asString reads LocalContext, so this lookup happens
            // during composition.
            ButtonPrimary(
                modifier = modifier,
                text = state.text?.asString(LocalContext.current) ?: "",
                iconResId = state.iconResId,
                enabled = state.enabled,
                buttonHeight = buttonHeight,
                onClick = onClick
            )
        }
    }
}

/**
 * Primary button used as main call to action.
 */
@Composable
fun ButtonPrimary(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconResId: Int? = null,
    enabled: Boolean = true,
    buttonHeight: Dp = ButtonHeight.LARGE,
    onClick: () -> Unit
) {
    // Without an icon resource the button gets an empty start slot
    val startIcon: @Composable RowScope.() -> Unit = if (iconResId != null) {
        {
            Icon(
                painter = painterResource(iconResId),
                contentDescription = "Button start icon"
            )
        }
    } else {
        {}
    }
    // Only the button type is fixed here; every other argument passes straight through.
    ButtonBase(
        modifier = modifier,
        text = text,
        buttonHeight = buttonHeight,
        startIcon = startIcon,
        enabled = enabled,
        buttonType = ButtonType.PRIMARY,
        onClick = onClick
    )
}

/**
 * Renders LARGE and MEDIUM buttons, enabled and disabled, plus one with a start icon, under the
 * app theme.
 */
@Preview
@Composable
private fun PrimaryButtonsPreview() {
    VelrefenTheme {
        Column {
            ButtonPrimary(
                text = "Primary only iteration 5",
                enabled = false,
                buttonHeight = ButtonHeight.LARGE,
                onClick = {}
            )
            ButtonPrimary(
                text = "Primary only iteration 5",
                buttonHeight = ButtonHeight.LARGE,
                onClick = {}
            )
            ButtonPrimary(
                text = "Primary only iteration 5",
                enabled = false,
                buttonHeight = ButtonHeight.MEDIUM,
                onClick = {}
            )
            ButtonPrimary(
                text = "Primary only iteration 5",
                iconResId = R.drawable.ic_triangle_right,
                enabled = false,
                buttonHeight = ButtonHeight.MEDIUM,
                onClick = {}
            )
            ButtonPrimary(
                text = "Primary only iteration 5",
                enabled = false,
                buttonHeight = ButtonHeight.MEDIUM,
                onClick = {}
            )
            ButtonPrimary(
                text = "Primary only iteration 5",
                buttonHeight = ButtonHeight.MEDIUM,
                onClick = {}
            )
        }
    }
}
