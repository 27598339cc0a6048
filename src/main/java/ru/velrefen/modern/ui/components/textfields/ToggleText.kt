/*
 * Shows a full-width row with a text label on the left and a switch on the right, plus a loading
 * placeholder of matching height and a preview of both. The switch's checked state is held
 * locally. It is seeded from the parent's checked value, and user taps update it only when
 * auto-switching is on.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.modern.ui.components.switchers.BaseSwitch
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Height in dp of the loading placeholder.
 */
internal const val TOGGLE_TEXT_HEIGHT = 40

/**
 * With needToAutoSwitch false, a tap on an unchecked switch passes true to onCheckedChange while
 * the switch stays off until the parent recomposes with checked = true.
 */
@Composable
fun ToggleText(
    modifier: Modifier = Modifier,
    switchModifier: Modifier = Modifier,
    text: String,
    checked: Boolean = false,
    enabled: Boolean = true,
    needToAutoSwitch: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    // Keyed on checked, so a new checked value from the parent moves the switch.
    val state = remember(checked) {
        // If the parent keeps passing the same checked value, the key does not change and the
        // state is not reset. For example, the parent passes false, the user taps, the state
        // becomes true and stays true.
        mutableStateOf(checked)
    }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            style = velrefenTypography.body1
        )
        // The callback receives the value the switch asked for, whether or not the local state
        // follows it.
        BaseSwitch(
            modifier = switchModifier,
            checked = state.value,
            enabled = enabled,
            onCheckedChange = {
                // The local state follows the switch only when auto-switching is on
                if (needToAutoSwitch) {
                    state.value = it
                }
                onCheckedChange(it)
            }
        )
    }
}

@Composable
fun ToggleTextLoading(
    modifier: Modifier = Modifier
) {
    // Fills the available width at the fixed height.
    CardLoading(
        modifier = modifier
            .fillMaxWidth()
            .height(TOGGLE_TEXT_HEIGHT.dp)
    )
}

@Preview
@Composable
private fun ToggleSwitchPreview() {
    VelrefenTheme {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The no-op callback leaves auto-switching alone to move the switch in the preview.
            ToggleText(
                text = "Toggle text"
            ) { }
            ToggleTextLoading()
        }
    }
}
