/*
 * Renders a comment that is only an attachment as a fixed 160 dp square card, placed on the right
 * for the user's own comments and on the left for others'. Images, or files flagged as images,
 * load through Coil into the card; any other file shows its extension in capitals instead. The
 * time sits under the card, with a small spinner beside it while the comment is not synchronized.
 * Both the picture and the extension card are tap targets built from onAttachmentClick.
 */
package ru.zalsarel.ui.components.chatitems.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ru.zalsarel.R
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.domain.models.AttachedFile
import ru.zalsarel.domain.models.getFileExtension
import ru.zalsarel.ui.components.text.BaseText
import ru.zalsarel.ui.theme.BaseShapes
import ru.zalsarel.ui.theme.velrefenTypography
import ru.zalsarel.utils.FilesHelper

/**
 * A comment that is a single file and no text: the picture itself, or a card with the file's
 * extension, with the time under it.
 */
@Composable
fun ChatBubbleAttachment(
    modifier: Modifier = Modifier,
    attachment: AttachedFile,
    creationDate: String,
    myComment: Boolean,
    synchronized: Boolean,
    onAttachmentClick: () -> Unit,
) {
    val context = LocalContext.current
    // The box fills the width so that contentAlignment can push the bubble to the end for own
    // comments or to the start for others'.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = if (myComment) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        // End alignment keeps the time row flush with the card's right edge, whichever side the
        // bubble is on.
        Column(modifier = modifier.padding(horizontal = 8.dp), horizontalAlignment = Alignment.End) {
            Card(
                modifier = Modifier.size(160.dp),
                shape = BaseShapes.allCornersRoundedShape,
                colors = CardDefaults.cardColors(
                    containerColor = if (myComment) ChatConfigManager.Colors.chatMineBgPrimary else ChatConfigManager.Colors.chatOthersBgPrimary
                ),
            ) {
                // A GIF loads from its url and any other file from its previewUrl. When that is
                // null, url is tried, then the local uri, so a file with only a uri set still has
                // a source.
                val data = (if (FilesHelper.checkAttachedFileIsGif(context, attachment)) attachment.url else attachment.previewUrl)
                    ?: attachment.url ?: attachment.uri
                // With no source at all, even an image falls through to the extension card.
                if (data != null && FilesHelper.checkAttachedFileIsImage(context, attachment)) {
                    // Starts at 48 dp, the size at which the placeholder and error icon are drawn.
                    // The state is handed to the onSuccess handler, and because it is read here,
                    // any change to it recomposes the image with the new modifier.
                    val imageModifier = remember { mutableStateOf(Modifier.size(48.dp)) }
                    Box(modifier = Modifier.clickable(onClick = ChatBubbleAttachmentChatBubbleAttachmentClosure1x1x1x1x1(onAttachmentClick)), contentAlignment = Alignment.Center) {
                        AsyncImage(
                            model = data,
                            modifier = imageModifier.value,
                            placeholder = painterResource(R.drawable.ic_default_service),
                            error = painterResource(R.drawable.ic_default_service),
                            contentScale = ContentScale.Crop,
                            contentDescription = "Chat attachment",
                            onSuccess = ChatBubbleAttachmentChatBubbleAttachmentClosure1x1x1x4x1(imageModifier)
                        )
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = ChatBubbleAttachmentChatBubbleAttachmentClosure1x1x1x3x1(onAttachmentClick))
                            .padding(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Kept to one line, and BaseText ends a too-long extension with an
                        // ellipsis.
                        BaseText(
                            text = attachment.getFileExtension(context).uppercase(),
                            color = ChatConfigManager.Colors.basicOnBgPrimary,
                            style = velrefenTypography.bodyMedium,
                            maxLines = 1,
                        )
                    }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                BaseText(
                    text = creationDate,
                    style = velrefenTypography.bodySmall,
                    modifier = Modifier.padding(vertical = 4.dp)
                )
                // Shown only while the comment is not synchronized.
                if (!synchronized) CircularProgressIndicator(modifier = Modifier.size(16.dp))
            }
        }
    }
}
