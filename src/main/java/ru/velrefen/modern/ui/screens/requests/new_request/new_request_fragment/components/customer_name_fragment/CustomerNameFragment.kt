/*
 * Shows the customer block of the new request screen, picking a layout from
 * CustomerNameFragmentState. When the state is Loaded, it shows a bold label above one line built
 * from the user's last name, first name and phone. When the state is Loading or Error, it shows
 * two placeholder lines instead, sized to one body1 text line.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.customer_name_fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.data.model.User
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun CustomerNameFragment(state: CustomerNameFragmentState) {
    // Error reuses the loading placeholder, so a failed load keeps showing the placeholder lines
    // rather than a message.
    when (state) {
        is CustomerNameFragmentState.Error -> CustomerNameFragmentLoading()
        is CustomerNameFragmentState.Loaded -> CustomerNameFragmentLoaded(state.user)
        is CustomerNameFragmentState.Loading -> CustomerNameFragmentLoading()
        else -> {}
    }
}

@Composable
private fun CustomerNameFragmentLoaded(user: User?) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The test tag lets UI tests find the label whatever its localized text is.
        Text(
            modifier = Modifier.testTag(CUSTOMER_LABEL_TEXT_TAG),
            text = stringResource(id = R.string.request_customer),
            style = velrefenTypography.body1,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            fontWeight = FontWeight.Bold
        )
        // Only phone has an empty-string fallback, so a user without a phone still ends the line
        // with a comma and a space.
        Text(
            text =
            "${user?.lastName} ${user?.firstName}, ${user?.phone ?: ""}",
            style = velrefenTypography.body1,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary
        )
    }
}

@Composable
internal fun CustomerNameFragmentLoading() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // This 120 dp line stands in for the label. Its height takes the numeric value of body1's
        // line height as dp, so it roughly matches one rendered text line.
        TextLineLoading(
            Modifier.width(120.dp),
            velrefenTypography.body1.lineHeight.value.dp
        )
        // No modifier is passed here, so this line's width is whatever TextLineLoading uses by
        // default.
        TextLineLoading(
            height = velrefenTypography.body1.lineHeight.value.dp
        )
    }
}

/**
 * Only the placeholder layout has a preview, wrapped in the app theme so its colours and
 * typography apply.
 */
@Preview
@Composable
private fun CustomerNameFragmentLoadingPreview() {
    VelrefenTheme {
        CustomerNameFragmentLoading()
    }
}

const val CUSTOMER_LABEL_TEXT_TAG = "customerLabelTestTag"
