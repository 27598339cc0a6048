/*
 * Shows a modal dialog with an icon, a title, a message and a full-width OK bar, but only while
 * the given state is the Visible variant; any other state composes nothing. Showing and hiding are
 * driven entirely by the caller's state, and the single onClick callback serves both dismissal and
 * the OK press. The title and message are resolved to text with the current context. The preview
 * wraps an empty column in the theme.
 */
package ru.velrefen.modern.ui.components.moe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

@Composable
fun MoeInfoDialog(
    state: MoeInfoDialogState,
    onClick: () -> Unit
) {
    // The type check smart-casts state, so iconResId, title and message are read from the Visible
    // variant. The dialog keeps no shown or hidden flag of its own, so it stays on screen until
    // the caller passes a state that is not Visible.
    if (state is MoeInfoDialogState.Visible) {
        // The context is read here, inside composition, because asString on the title and message
        // needs it, and a composition local can only be read from composable code.
        val context = LocalContext.current
        // Passing onClick as onDismissRequest makes a back press or a tap outside the dialog
        // behave the same as pressing OK, so the caller handles one event for every way of
        // closing.
        Dialog(onDismissRequest = onClick) {
            Card(
                shape = velrefenShapes.small,
                colors = CardDefaults.cardColors(
                    containerColor = ColorPalette.basicBgForeground
                )
            ) {
                // The top padding applies only above the icon; the OK bar has no padding, so it
                // reaches the card's side and bottom edges.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // A null contentDescription marks the icon as decorative for accessibility
                    // services, leaving the title and message to carry the meaning.
                    Image(
                        painter = painterResource(id = state.iconResId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(100.dp)
                    )
                    // The two padding calls stack, giving 16.dp on each side plus 20.dp of space
                    // between the icon and the title.
                    BaseText(
                        text = state.title.asString(context),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 20.dp),
                        textAlign = TextAlign.Center,
                        style = velrefenTypography.h6
                    )
                    BaseText(
                        text = state.message.asString(context),
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 16.dp),
                        textAlign = TextAlign.Center,
                        style = velrefenTypography.body1
                    )
                    // The bottom corners are rounded and the top corners are square so the button
                    // fills the card's lower edge flush. The 6.dp radius is assumed to match the
                    // corner of velrefenShapes.small, which the shown code does not check.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(ButtonHeight.LARGE)
                            .background(
                                colorResource(R.color.accent_main_button),
                                shape = RoundedCornerShape(
                                    bottomStart = 6.dp,
                                    bottomEnd = 6.dp
                                )
                            )
                            .clickable(onClick = onClick),
                        contentAlignment = Alignment.Center
                    ) {
                        // The label color comes from the palette's on-accent color, so it
                        // contrasts with the accent_main_button background drawn behind it.
                        BaseText(
                            text = stringResource(id = R.string.ok),
                            color = ColorPalette.basicOnBgOnAccent,
                            style = velrefenTypography.button
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview does not call MoeInfoDialog, so it renders only the themed, empty full-size column.
 */
@Preview
@Composable
fun ErrorDialogPreview() {
    VelrefenTheme {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
        }
    }
}
