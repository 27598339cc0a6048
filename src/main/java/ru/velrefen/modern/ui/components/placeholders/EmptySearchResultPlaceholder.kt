/*
 * Wraps EmptyListPlaceholder with a fixed drawable and the two services empty-message string
 * resources, so only the modifier can vary. The secondary line appears whenever the extra string
 * resolves to non-empty text.
 */
package ru.velrefen.modern.ui.components.placeholders

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun EmptySearchResultPlaceholder(
    modifier: Modifier = Modifier
) {
    EmptyListPlaceholder(
        modifier = modifier,
        iconDrawable = R.drawable.ic_upset_smile,
        text = stringResource(R.string.services_empty_message),
        additionalText = stringResource(R.string.services_empty_extra_message)
    )
}

/**
 * Renders the placeholder inside VelrefenTheme with the default modifier.
 */
@Preview
@Composable
private fun EmptySearchResultPlaceholderPreview() {
    VelrefenTheme {
        EmptySearchResultPlaceholder()
    }
}
