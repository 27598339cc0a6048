package ru.zalsarel.ui.components.bars.attachments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.zalsarel.domain.models.AttachedFile
import ru.zalsarel.ui.components.bars.attachments.components.AttachmentsBarItem
import ru.zalsarel.ui.theme.ZalsaRelTheme

/**
 * Composable function that represents the attachments bar.
 *
 * @param state The current state of the attachments bar.
 * @param onDeleteClick Callback for handling attachment deletion. Takes the index of the attachment to be deleted.
 */
@Composable
fun AttachmentsBar(state: AttachmentsBarState, onDeleteClick: (Int) -> Unit) {
    // Gone renders nothing at all, so the bar takes no space.
    when (state) {
        is AttachmentsBarState.Gone -> {}
        is AttachmentsBarState.Visible -> {
            AttachmentsBarVisible(state.attachments, onDeleteClick)
        }
    }
}

/** Horizontal list of the attached files, each with its own delete action. */
@Composable
private fun AttachmentsBarVisible(attachments: List<AttachedFile>, onDeleteClick: (Int) -> Unit) {
    LazyRow(
        modifier = Modifier.fillMaxWidth().background(Color.White),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        // Each file becomes its own lazy item, and the delete callback receives that item's list
        // position rather than the file itself.
        attachments.forEachIndexed { index, attachedFile ->
            item {
                // Keyed on the callback and index so the same lambda instance survives
                // recomposition; a new callback or a shifted index rebuilds it, so a click always
                // reports the current position.
                val onClick = remember(onDeleteClick, index) { { onDeleteClick(index) } }
                AttachmentsBarItem(attachedFile, onClick)
            }
        }
    }
}

@Preview
@Composable
private fun AttachmentsBarPreview() {
    ZalsaRelTheme {
        // An empty list still shows the visible bar, just with no items.
        AttachmentsBar(
            state = AttachmentsBarState.Visible(emptyList()),
            onDeleteClick = {},
        )
    }
}
