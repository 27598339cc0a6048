/*
 * Renders a titled multi-line description input and reports each edit to the caller. The
 * composable keeps its own saved text state. It draws the header with an alert-coloured asterisk
 * when the field is required. It passes the text to a custom text field whose error message
 * appears only while the caller flags an error and the text is empty.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.CARD_DESCRIPTION_HEIGHT
import ru.velrefen.modern.ui.components.textfields.CustomTextField
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTextFieldShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Карточка с полем для ввода описания
 */
@Composable
fun DescriptionCard(
    modifier: Modifier = Modifier,
    header: String,
    isRequired: Boolean,
    isError: Boolean,
    onValueChange: (String) -> Unit
) {
    // The text lives here rather than in the caller and starts empty on first composition.
    // rememberSaveable keeps it through configuration changes. The caller sees it only through
    // onValueChange.
    var descriptionState by rememberSaveable { mutableStateOf("") }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = buildAnnotatedString {
                append(header)
                // For header "Subject" with isRequired true the result is "Subject *", with only
                // the trailing " *" drawn in the alert colour.
                if (isRequired) {
                    withStyle(style = SpanStyle(color = VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert)) {
                        append(" *")
                    }
                }
            },
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            fontWeight = FontWeight.W600,
            style = velrefenTypography.body1
        )
        // This fixed 8 dp gap separates the header from the field; the inner column's
        // spacedBy(8.dp) spaces only that column's own children.
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Minimum height comes from CARD_DESCRIPTION_HEIGHT in dp. The error shows only while
            // isError is true and the text is still empty, so isError true with text "a" shows no
            // error. Each change is stored locally before it is forwarded, so the field redraws
            // with the new value.
            CustomTextField(
                modifier = Modifier
                    .heightIn(min = CARD_DESCRIPTION_HEIGHT.dp)
                    .fillMaxWidth(),
                value = descriptionState,
                textStyle = TextStyle(
                    fontSize = velrefenTypography.body1.fontSize,
                    fontWeight = velrefenTypography.body1.fontWeight,
                    fontStyle = velrefenTypography.body1.fontStyle,
                    textAlign = TextAlign.Left,
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
                ),
                placeholder = stringResource(id = R.string.request_description),
                isError = isError && descriptionState.isEmpty(),
                errorText = stringResource(id = R.string.empty_field_error),
                shape = velrefenTextFieldShapes.small,
                colors = VelrefenM3Colors.textFieldColors(),
                onValueChange = {
                    descriptionState = it
                    onValueChange(it)
                })
        }
    }
}

@Preview
@Composable
private fun DescriptionFragmentLoadedPreview() {
    VelrefenTheme {

    }
}
