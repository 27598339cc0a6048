package ru.velrefen.modern.ui.screens.profile.settings.components

import androidx.compose.runtime.Composable
import ru.velrefen.modern.ui.components.buttons.ButtonImageText

/**
 * Settings row: the setting's name with its current value beneath, if any.
 */
@Composable
fun ButtonPreference(
    text: String,
    secondaryText: String? = null,
    onClick: () -> Unit
) = ButtonImageText(title = text, value = secondaryText, onClick = onClick)
