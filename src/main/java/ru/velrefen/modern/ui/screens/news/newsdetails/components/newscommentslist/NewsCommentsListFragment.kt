/*
 * Draws the comments part of a news details screen from a state value: nothing, three placeholder
 * rows, or one row per loaded comment. NewsCommentsListFragment picks the branch, and the loaded
 * branch sends attachment clicks back to the screen through the shared onEvent callback as
 * NewsDetailsScreenEvent values.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails.components.newscommentslist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.domain.models_old.AdvertComment
import ru.velrefen.modern.ui.screens.news.newsdetails.NewsDetailsScreenEvent
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun NewsCommentsListFragment(
    modifier: Modifier = Modifier,
    state: NewsCommentsListFragmentState,
    onEvent: (NewsDetailsScreenEvent) -> Unit
) {
    // Gone, and any state not matched below, composes nothing, so the section takes up no space.
    when (state) {
        is NewsCommentsListFragmentState.Gone -> {}

        is NewsCommentsListFragmentState.Loading -> NewsCommentsListFragmentLoading(
            modifier = modifier
        )

        is NewsCommentsListFragmentState.Loaded -> NewsCommentsListFragmentLoaded(
            modifier = modifier,
            comments = state.comments,
            onEvent = onEvent
        )

        else -> {}
    }
}

@Composable
fun NewsCommentsListFragmentLoading(
    modifier: Modifier = Modifier
) {
    // Uses the same column settings as the loaded branch, so the placeholders line up like real
    // rows with 16 dp gaps.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Placeholder rows shown while comments are loading
        repeat(3) {
            NewsCommentLoading()
        }
    }
}

@Composable
fun NewsCommentsListFragmentLoaded(
    modifier: Modifier = Modifier,
    comments: List<AdvertComment>,
    onEvent: (NewsDetailsScreenEvent) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Every comment is composed at once in list order, not lazily. An empty list gives an
        // empty column.
        for (comment in comments) {
            // Each attachment click is wrapped in OnAttachmentClicked and passed to onEvent.
            NewsComment(
                text = comment.text,
                creationDate = comment.creationDate,
                firstName = comment.author.firstName,
                lastName = comment.author.lastName,
                middleName = comment.author.middleName,
                files = comment.attachments,
                onAttachmentClick = { onEvent(NewsDetailsScreenEvent.OnAttachmentClicked(it)) }
            )
        }
    }
}

@Preview
@Composable
private fun NewsCommentsListFragmentPreview() {
    // The preview shows only the theme wrapper with empty content.
    VelrefenTheme {

    }
}
