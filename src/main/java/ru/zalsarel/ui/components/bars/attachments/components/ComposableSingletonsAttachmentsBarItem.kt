/*
 * Two composable lambdas kept as singleton fields each draw one AttachmentsBarItem with a no-op
 * delete callback. One draws a named spreadsheet and the other an image entry named from
 * Uri.EMPTY.
 */
package ru.zalsarel.ui.components.bars.attachments.components

import android.net.Uri
import androidx.compose.runtime.Composable
import ru.zalsarel.domain.models.AttachedFile

internal object ComposableSingletonsAttachmentsBarItem {
    internal val lambda1: @Composable () -> Unit = {
        AttachmentsBarItem(
            attachment = AttachedFile(
                name = "tables.xlsx",
            ),
            onDeleteClick = { },
        )
    }

    internal val lambda2: @Composable () -> Unit = {
        AttachmentsBarItem(
            attachment = AttachedFile(
                name = Uri.EMPTY.toString(),
                isImage = true,
            ),
            onDeleteClick = { },
        )
    }
}
