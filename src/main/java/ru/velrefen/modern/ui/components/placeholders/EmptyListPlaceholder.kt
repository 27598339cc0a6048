/*
 * Shows a centered empty-list placeholder: an image, a headline and an optional secondary line,
 * stacked in a column that fills the available space. The caller supplies the drawable and both
 * texts. The secondary line and its spacer are composed only when the text is non-empty, so both
 * null and "" reduce the layout to image plus headline.
 */
package ru.velrefen.modern.ui.components.placeholders

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

/**
 * The caller's modifier comes first in the chain, so its constraints apply before fillMaxSize. The
 * default additionalText of "" hides the secondary line.
 */
@Composable
fun EmptyListPlaceholder(
    modifier: Modifier = Modifier,
    @DrawableRes iconDrawable: Int,
    text: String,
    additionalText: String? = ""
) {
    // The 24 dp bottom padding centers the content in the height minus 24 dp, so it sits 12 dp
    // above the true center.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = iconDrawable),
            contentDescription = "ic_receipts_list_empty",
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The 16 dp horizontal padding wraps the headline within the column width minus 32 dp.
        BaseText(
            text = text,
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = ColorPalette.basicOnBgPrimary,
            textAlign = TextAlign.Center,
            style = velrefenTypography.h2
        )
        // Бывает что текст не передан, тогда не выводим вьюху с дочерним текстом
        if (!additionalText.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            // Padding comes before fillMaxWidth here, the reverse of the headline, but in a
            // full-width column both give the same 16 dp inset.
            BaseText(
                text = additionalText,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = ColorPalette.basicOnBgPrimary,
                textAlign = TextAlign.Center,
                style = velrefenTypography.body1
            )
        }
    }
}

@Preview
@Composable
private fun EmptyListPlaceholderPreview() {
    VelrefenTheme {
        // Both texts are passed, so the preview shows the optional branch.
        EmptyListPlaceholder(
            iconDrawable = R.drawable.ic_upset_smile,
            text = "test",
            additionalText = "test"
        )
    }
}
