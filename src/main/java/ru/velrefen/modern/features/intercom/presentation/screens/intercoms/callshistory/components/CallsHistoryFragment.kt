/*
 * Renders one intercom's call history according to its state: a loading placeholder while loading,
 * a scrolling list once loaded, and nothing for other states. The loaded list shows the intercom
 * name as its first row, then one card per call, with 16dp vertical padding and 8dp gaps between
 * rows.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.features.intercom.domain.model.Call
import ru.velrefen.modern.ui.components.placeholders.LoadingStatePlaceholder
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography

@Composable
fun CallsHistoryFragment(
    modifier: Modifier = Modifier,
    intercomName: String,
    state: CallsHistoryFragmentState
) {
    // Empty and any other state draw nothing, so the passed modifier has no effect in those cases.
    when (state) {
        is CallsHistoryFragmentState.Empty -> {
        }
        is CallsHistoryFragmentState.Loading -> {
            LoadingStatePlaceholder(modifier)
        }
        is CallsHistoryFragmentState.Loaded -> {
            // The `is` check smart-casts state, which is what allows callsList to be read here.
            CallsHistoryFragmentLoaded(modifier, intercomName, state.callsList)
        }
        else -> {
        }
    }
}

@Composable
private fun CallsHistoryFragmentLoaded(
    modifier: Modifier,
    intercomName: String,
    callsList: List<Call>
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The name is a lazy item rather than a fixed header, so it scrolls away together with the
        // cards.
        item {
            IntercomName(intercomName)
        }
        // Rows are addressed by index into callsList, so an empty list still shows the name row
        // alone.
        items(callsList.size) { index ->
            val call = callsList[index]
            CallCard(
                callStatus = call.callStatus,
                callResultStatus = call.callResultStatus,
                date = call.date,
                preview = call.preview
            )
        }
    }
}

@Composable
private fun IntercomName(intercomName: String) {
    // A fixed 39dp height with a single ellipsized line keeps a long address from making the name
    // row taller.
    Box(
        modifier = Modifier
            .height(39.dp)
            .fillMaxWidth(),
    ) {
        BaseText(
            text = intercomName,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = velrefenTypography.body2
        )
    }
}

@Composable
@Preview(showBackground = true, name = "CallsHistoryFragment")
private fun CallsHistoryFragmentPreview() {
    // The preview covers only the Loading state, so it renders just the placeholder.
    VelrefenTheme {
        CallsHistoryFragment(
            intercomName = "Улица Примерная, д. 1",
            state = CallsHistoryFragmentState.Loading
        )
    }
}
