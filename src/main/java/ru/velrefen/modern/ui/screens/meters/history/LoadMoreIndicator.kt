package ru.velrefen.modern.ui.screens.meters.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Spinner at the end of the history list while the next page loads. */
@Composable
internal fun LoadMoreIndicator() {
    // Full width and centred, so the spinner sits in the middle of its own row under the last
    // item; the padding keeps it off the edges.
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
