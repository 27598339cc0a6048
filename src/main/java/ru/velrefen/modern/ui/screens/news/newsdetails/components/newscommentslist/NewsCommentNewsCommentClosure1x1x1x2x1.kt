package ru.velrefen.modern.ui.screens.news.newsdetails.components.newscommentslist

import ru.velrefen.domain.models_old.AttachedFile

/** Click handler that opens the URL of an attached file. */
internal class NewsCommentNewsCommentClosure1x1x1x2x1(
    private val onAttachmentClick: (String) -> Unit,
    private val file: AttachedFile
) : () -> Unit {
    override fun invoke() {
        // The URL is passed on exactly as stored, with no check for an empty or malformed value.
        onAttachmentClick.invoke(file.url)
    }
}
