/*
 * Shows the request-description section in one of three ways, picked from a
 * DescriptionFragmentState: nothing at all, a skeleton placeholder while loading, or a labelled
 * text field once loaded. The loaded field keeps its text in local saveable state and passes every
 * edit up through onValueChange. The caller supplies only the error flag and never the text.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.description_fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.components.textfields.CustomTextField
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTextFieldShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.R
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Chooses what to draw from the state's subtype. Gone and any other subtype draw nothing, so no
 * space is taken. Only Loaded passes the caller's callback and error flag on to the field.
 */
@Composable
fun DescriptionFragment(
    modifier: Modifier = Modifier,
    state: DescriptionFragmentState,
    onValueChange: (String) -> Unit,
) {
    when (state) {
        is DescriptionFragmentState.Gone -> {}
        is DescriptionFragmentState.Loaded -> {
            DescriptionFragmentLoaded(
                modifier = modifier,
                isError = state.isError,
                onValueChange = onValueChange
            )
        }
        is DescriptionFragmentState.Loading -> {
            // Skeleton that copies the loaded layout: a short bar where the label goes and a tall
            // block where the field goes, with the same 8.dp spacing, so the height changes little
            // when loading ends.
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The bar height takes the raw number from body1's sp line height and uses it as
                // dp, so a line height of 20.sp gives a 20.dp bar whatever the user's font scale.
                TextLineLoading(
                    modifier = Modifier.width(150.dp),
                    height = velrefenTypography.body1.lineHeight.value.dp
                )
                TextLineLoading(
                    modifier = Modifier.fillMaxWidth(),
                    height = 200.dp
                )
            }
        }
        else -> {}
    }
}

@Composable
private fun DescriptionFragmentLoaded(
    modifier: Modifier = Modifier,
    isError: Boolean,
    onValueChange: (String) -> Unit,
) {
    // The text is held here and survives configuration changes. It always starts empty on first
    // composition, because nothing from outside can set it.
    var description by rememberSaveable { mutableStateOf("") }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.request_description),
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            fontWeight = FontWeight.W600,
            style = velrefenTypography.body1
        )

        // The field is at least 128.dp tall and can grow with its content. The error style appears
        // only while the text is empty, so isError true with "abc" typed shows no error. Each edit
        // updates local state first, then notifies the caller.
        CustomTextField(
            modifier = Modifier
                .heightIn(min = 128.dp)
                .fillMaxWidth(),
            value = description,
            textStyle = TextStyle(
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                fontSize = velrefenTypography.body1.fontSize,
                fontWeight = velrefenTypography.body1.fontWeight,
                fontStyle = velrefenTypography.body1.fontStyle,
                textAlign = TextAlign.Left
            ),
            placeholder = stringResource(id = R.string.request_description),
            isError = isError && description.isEmpty(),
            colors = VelrefenM3Colors.textFieldColors(),
            shape = velrefenTextFieldShapes.small,
            onValueChange = { newValue ->
                description = newValue
                onValueChange.invoke(newValue)
            }
        )
    }
}

@Preview(showBackground = true, widthDp = 270)
@Composable
private fun DescriptionFragmentLoadedPreview() {
    VelrefenTheme {
        Column {
            // The trailing lambda is onValueChange. It is empty, so typing in the preview changes
            // only the local text.
            DescriptionFragmentLoaded(isError = false) {

            }
        }
    }
}
