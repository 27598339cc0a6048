/*
 * Renders one card that shows a name with a pass-status caption under it, plus an optional status
 * icon on the right. The status comes from two flags, and a blocked pass takes precedence over an
 * issued one. The private previews render the no-pass, issued and blocked states, first for a
 * short name and then for a longer one.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.cards.BaseCard
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTextFieldShapes
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The caller's modifier is extended with fillMaxWidth, so the card always spans its parent's
 * width. Omitting both flags gives the no-pass state.
 */
@Composable
fun PassCard(
    modifier: Modifier = Modifier,
    name: String,
    hasPass: Boolean = false,
    isBlocked: Boolean = false
) {
    BaseCard(
        modifier = modifier.fillMaxWidth(),
        shape = velrefenTextFieldShapes.small
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The end padding keeps a 24dp gap between the text and the icon. Together with
            // SpaceBetween, this pins the icon to the right edge.
            Column(
                modifier = Modifier.padding(end = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BaseText(name, style = velrefenTypography.body1)

                // This check and the two below use the same order, blocked first and then hasPass,
                // so the caption, its color and the icon always describe one state. For example,
                // hasPass = true with isBlocked = true gives the blocked string, the alert color
                // and the blocked icon. Any new state must be added to all three checks in the
                // same position.
                val infoText = when {
                    isBlocked -> R.string.request_kpp_pass_blocked
                    hasPass -> R.string.request_kpp_pass_issued
                    else -> R.string.request_kpp_no_pass
                }
                val color = when {
                    isBlocked -> VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert
                    hasPass -> VelrefenSdkConfigManager.ColorPalette.statusPrimarySuccess
                    else -> VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
                }
                BaseText(stringResource(infoText), color = color, style = velrefenTypography.caption)
            }
            // The no-pass state has no icon, so the row then holds only the text column.
            val icon = when {
                isBlocked -> R.drawable.ic_pass_blocked
                hasPass -> R.drawable.ic_pass_issued
                else -> null
            }
            if (icon != null) Image(
                painter = painterResource(icon),
                contentDescription = "Pass issued icon"
            )
        }
    }
}

/**
 * These three previews cover the no-pass, issued and blocked states with a short name.
 */
@Preview
@Composable
private fun PassCardNotExistsPreview() {
    VelrefenTheme {
        PassCard(name = "Гость")
    }
}

@Preview
@Composable
private fun PassCardAllowPreview() {
    VelrefenTheme {
        PassCard(name = "Гость", hasPass = true)
    }
}

@Preview
@Composable
private fun PassCardBlockedPreview() {
    VelrefenTheme {
        PassCard(name = "Гость", isBlocked = true)
    }
}

/**
 * These previews repeat the three states with a longer name, which has to share the row with the
 * icon.
 */
@Preview
@Composable
private fun PassCardCarNotExistsPreview() {
    VelrefenTheme {
        PassCard(
            name = "Автомобиль Toyota Mark II RD 125",
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview
@Composable
private fun PassCardCarAllowedPreview() {
    VelrefenTheme {
        PassCard(
            name = "Автомобиль Toyota Mark II RD 125",
            hasPass = true,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview
@Composable
private fun PassCardCarNotPassedPreview() {
    VelrefenTheme {
        PassCard(
            name = "Автомобиль Toyota Mark II RD 125",
            isBlocked = true,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
