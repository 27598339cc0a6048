/*
 * Holds one composable lambda that draws AttachmentsBar in its Visible state with thirteen sample
 * files. Two of the files have ordinary document names, and the rest are named from Uri.EMPTY. The
 * delete callback only prints the item it receives, so the lambda does nothing beyond drawing.
 */
package ru.zalsarel.ui.components.bars.attachments

import android.net.Uri
import androidx.compose.runtime.Composable
import ru.zalsarel.domain.models.AttachedFile

/**
 * The lambda sits in an object field, so it is created once and the same instance is reused
 * wherever it is referenced.
 */
internal object ComposableSingletonsAttachmentsBar {
    /**
     * Four of the thirteen entries set isImage and nine do not, so both kinds of item are drawn
     * side by side.
     */
    internal val lambda1: @Composable () -> Unit = {
        AttachmentsBar(
            state = AttachmentsBarState.Visible(
                attachments = listOf(
                    AttachedFile(
                        name = "doc.doc",
                    ),
                    AttachedFile(
                        name = Uri.EMPTY.toString(),
                        isImage = true,
                    ),
                    AttachedFile(
                        name = "tables.xlsx",
                    ),
                    AttachedFile(
                        name = Uri.EMPTY.toString(),
                    ),
                    AttachedFile(
                        name = Uri.EMPTY.toString(),
                        isImage = true,
                    ),
                    AttachedFile(
                        name = Uri.EMPTY.toString(),
                    ),
                    AttachedFile(
                        name = Uri.EMPTY.toString(),
                    ),
                    AttachedFile(
                        name = Uri.EMPTY.toString(),
                    ),
                    AttachedFile(
                        name = Uri.EMPTY.toString(),
                        isImage = true,
                    ),
                    AttachedFile(
                        name = Uri.EMPTY.toString(),
                        isImage = true,
                    ),
                    AttachedFile(
                        name = Uri.EMPTY.toString(),
                    ),
                    AttachedFile(
                        name = Uri.EMPTY.toString(),
                    ),
                    AttachedFile(
                        name = Uri.EMPTY.toString(),
                    ),
                ),
            ),
            onDeleteClick = { println("onDeleteClick $it") },
        )
    }
}
