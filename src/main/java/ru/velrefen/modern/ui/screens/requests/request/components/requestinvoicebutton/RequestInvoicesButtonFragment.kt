/*
 * Renders the payments section of a request screen, chosen by a RequestInvoicesButtonState. The
 * public composable switches on the state: Visible shows a section label and an invoice button
 * carrying the badge counter, Loading shows placeholder versions of both, and Gone draws nothing.
 * The two private layouts use the same column setup, and the previews call them directly with
 * sample values.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinvoicebutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonImageText
import ru.velrefen.modern.ui.components.buttons.ButtonImageTextLoading
import ru.velrefen.modern.ui.components.labels.LabelName
import ru.velrefen.modern.ui.components.labels.LabelNameLoading
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun RequestInvoicesButtonFragment(
    modifier: Modifier = Modifier,
    state: RequestInvoicesButtonState,
    onClick: () -> Unit
) {
    // onClick is only forwarded in the Visible branch, so the Loading placeholder cannot be
    // clicked. Gone emits no composable, so the caller's modifier is not applied and the section
    // takes no space.
    when (state) {
        is RequestInvoicesButtonState.Visible -> {
            RequestInvoicesButtonFragmentLoaded(
                modifier = modifier,
                badgeCounter = state.badgeCounter,
                onClick = onClick
            )
        }

        is RequestInvoicesButtonState.Loading -> {
            RequestInvoicesButtonFragmentLoading(modifier = modifier)
        }

        is RequestInvoicesButtonState.Gone -> {
            // hide the fragment
        }
    }
}

/**
 * The default parameters let the preview call this with only a badge count.
 */
@Composable
private fun RequestInvoicesButtonFragmentLoaded(
    modifier: Modifier = Modifier,
    badgeCounter: Long = 0L,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        LabelName(text = stringResource(id = R.string.payments))
        // Only the button gets the fixed 56dp height. The label keeps its own size.
        ButtonImageText(
            modifier = Modifier
                .height(56.dp),
            text = stringResource(R.string.request_invoice_button_title),
            count = badgeCounter,
            onClick = onClick
        )
    }
}

@Composable
private fun RequestInvoicesButtonFragmentLoading(modifier: Modifier = Modifier) {
    // This uses the same 16dp spacing, full width and 56dp button height as the loaded layout, so
    // the placeholder keeps that arrangement.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        LabelNameLoading()
        ButtonImageTextLoading(Modifier.height(56.dp))
    }
}

@Preview(showSystemUi = true)
@Composable
private fun RequestInvoicesButtonFragmentVisiblePreview() {
    VelrefenTheme {
        // The sample badge count of 7 shows how the button looks with a non-zero counter.
        RequestInvoicesButtonFragmentLoaded(badgeCounter = 7)
    }
}

@Preview(showSystemUi = true)
@Composable
private fun RequestInvoicesButtonFragmentLoadingPreview() {
    VelrefenTheme {
        RequestInvoicesButtonFragmentLoading()
    }
}
