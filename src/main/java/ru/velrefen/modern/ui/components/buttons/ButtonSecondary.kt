/*
 * Draws a secondary-style button either from a ButtonState or from explicit values. The state
 * overload picks the output for each state: Gone emits nothing, Loading goes to ButtonBaseLoading,
 * and Loaded resolves its text and calls the value overload. The value overload builds an optional
 * start icon and passes everything to ButtonBase as ButtonType.SECONDARY.
 */
package ru.velrefen.modern.ui.components.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun ButtonSecondary(
    modifier: Modifier = Modifier,
    state: ButtonState,
    buttonHeight: Dp = ButtonHeight.LARGE,
    onClick: () -> Unit
) {
    // The when covers every case of the sealed ButtonState, so adding a new state means adding a
    // branch here. Gone returns before anything is emitted.
    when (state) {
        is ButtonState.Gone -> return
        is ButtonState.Loaded -> {
            ButtonSecondary(
                modifier = modifier,
                text = state.text?.asString(LocalContext.current).orEmpty(),
                iconResId = state.iconResId,
                enabled = state.enabled,
                buttonHeight = buttonHeight,
                onClick = onClick
            )
        }

        is ButtonState.Loading -> {
            // Only the modifier and height are passed on; text, icon, enabled and onClick go
            // unused while loading.
            ButtonBaseLoading(
                modifier = modifier,
                buttonHeight = buttonHeight
            )
        }
    }
}

@Composable
fun ButtonSecondary(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconResId: Int? = null,
    enabled: Boolean = true,
    buttonHeight: Dp = ButtonHeight.LARGE,
    onClick: () -> Unit
) {
    ButtonBase(
        modifier = modifier,
        text = text,
        buttonHeight = buttonHeight,
        startIcon = if (iconResId != null) {
            {
                Icon(
                    painter = painterResource(id = iconResId),
                    contentDescription = "Button start icon"
                )
            }
        } else {
            {}
        },
        enabled = enabled,
        buttonType = ButtonType.SECONDARY,
        onClick = onClick
    )
}

/**
 * The preview stacks the default, disabled and icon variants, with 8 dp gaps between them.
 */
@Preview(showBackground = true)
@Composable
private fun SecondaryButtonsPreview() {
    VelrefenTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            ButtonSecondary(
                text = "Secondary button",
                onClick = {}
            )

            Spacer(modifier = Modifier.height(8.dp))

            ButtonSecondary(
                text = "Secondary disabled button",
                enabled = false,
                onClick = {}
            )

            Spacer(modifier = Modifier.height(8.dp))

            ButtonSecondary(
                iconResId = R.drawable.ic_confirm,
                text = "Secondary button with icon",
                onClick = {}
            )
        }
    }
}
