/*
 * Shows a full-screen error state: a large tinted icon, a centered title and message, and a
 * full-width retry button at the bottom. Callers can override all three texts by string resource
 * id. Without overrides, generic unspecified-error strings and a repeat label are used. Colors
 * come from the SDK config palette, and text styles come from the theme typography.
 */
package ru.velrefen.modern.ui.components.placeholders

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Плейсхолдер ошибки с кнопкой повтора.
 */
@Composable
fun ErrorStatePlaceholder (
    modifier: Modifier = Modifier,
    @StringRes errorTitleResId: Int = R.string.error_title_unspecified_error,
    @StringRes errorTextResId: Int = R.string.error_message_unspecified_error,
    @StringRes btnTextResId: Int = R.string.button_repeat,
    onRetry: () -> Unit
) {
    // fillMaxSize and padding are chained after the caller's modifier, so the column still tries
    // to fill its bounds. spacedBy adds 24dp between every pair of children, spacers included.
    Column (modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(24.dp)) {
        // This spacer and the one after the message both have weight 1f, so they split the
        // leftover height equally. That keeps the icon and texts vertically centered in the space
        // above the button.
        Spacer(modifier = Modifier.weight(1f))
        Icon (painter = painterResource(id = R.drawable.ic_upset_smile),
            contentDescription = "profile icon",
            modifier = Modifier
                .size(100.dp),
            tint = VelrefenSdkConfigManager.ColorPalette.basicOnBgLargeIcons)
        BaseText(text = stringResource(errorTitleResId),
            modifier = Modifier.fillMaxWidth(),
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            textAlign = TextAlign.Center,
            style = velrefenTypography.h2)
        BaseText(text = stringResource(errorTextResId),
            modifier = Modifier.fillMaxWidth(),
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
            textAlign = TextAlign.Center,
            style = velrefenTypography.body1)
        Spacer(modifier = Modifier.weight(1f))
        // As the last child, after the weighted spacer, the button sits at the bottom edge inside
        // the 24dp padding.
        ButtonPrimary(modifier = Modifier.fillMaxWidth(),
            text = stringResource(btnTextResId),
            onClick = onRetry)
    }
}

@Preview
@Composable
private fun ErrorStatePlaceholderPreview () {
    VelrefenTheme {
        // The trailing empty lambda is passed as onRetry, and all three string ids keep their
        // defaults.
        ErrorStatePlaceholder() {}
    }
}
