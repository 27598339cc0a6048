/*
 * Shows a destination address under a bold heading row and gives a preview that renders it inside
 * the app theme.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun NewKppDestinationFragment(
    address: String,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The heading text comes from a string resource, so it follows the app locale, while
        // NewKppLabel gives it a fixed 56dp row.
        NewKppLabel(name = stringResource(id = R.string.kpp_screen_address_label))

        Text(text = address)
    }
}

@Preview
@Composable
private fun NewKppDestinationFragmentPreview() {
    VelrefenTheme {
        // The sample address exists only for the preview.
        NewKppDestinationFragment(address = "ул. Примерная, дом 1")
    }
}
