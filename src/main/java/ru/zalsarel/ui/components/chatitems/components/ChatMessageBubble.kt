/*
 * Renders one chat message as a card with an optional tail triangle, attachment tiles, link-aware
 * text and a time stamp. ChatMessageBubble picks alignment, shape and colors from isUser and
 * isAllCornersRounded. It places TailOther before the card or TailMine after it. Inside the card
 * it stacks ImagesRow, the ClickableText built by getAnnotatedText, and TimeStamp. Clicks flow
 * outward: tiles pass their AttachedFile to onAttachmentClick, and a text tap looks up a "URL"
 * annotation at the tapped offset and passes its string to onLinkClicked. Tails and card share the
 * ChatConfigManager background colors, so the triangle blends into the bubble.
 */
package ru.zalsarel.ui.components.chatitems.components

import android.os.Build
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import ru.zalsarel.R
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.domain.models.AttachedFile
import ru.zalsarel.domain.models.getFileExtension
import ru.zalsarel.ui.components.text.BaseText
import ru.zalsarel.ui.theme.BaseShapes
import ru.zalsarel.ui.theme.TAIL_SIZE
import ru.zalsarel.ui.theme.ZalsaRelTheme
import ru.zalsarel.ui.theme.velrefenTypography
import ru.zalsarel.utils.FilesHelper

/**
 * Lays out one message for either side: the user's bubble has its tail after the card, and the
 * other side's has its tail before it. Both callbacks are only forwarded to the attachment tiles
 * and the text.
 */
@Composable
public fun ChatMessageBubble(
    modifier: Modifier = Modifier,
    text: String,
    files: List<AttachedFile>,
    createdTime: String,
    isUser: Boolean,
    isAllCornersRounded: Boolean,
    isSynchronized: Boolean,
    onAttachmentClick: (AttachedFile) -> Unit,
    onLinkClicked: (String) -> Unit
) {
    // Inside the full-width Box, CenterEnd pushes the user's bubble to the end edge and
    // CenterStart pushes the other side's to the start edge.
    val verticalAlignment =
        if (isUser) Alignment.CenterEnd else Alignment.CenterStart
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = verticalAlignment
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            val configuration = LocalConfiguration.current
            val screenWidth = configuration.screenWidthDp
            // Caps the card at 75% of the screen width, for example 300dp on a 400dp screen.
            // widthIn sets only a maximum, so short messages stay narrow.
            val cardWidth = (screenWidth * 0.75).dp
            // A fully rounded shape takes precedence over the side-specific shapes, which are used
            // only when a tail is drawn.
            val shape =
                if (isAllCornersRounded) BaseShapes.allCornersRoundedShape else if (isUser) BaseShapes.userBubbleShape else BaseShapes.interlocutorBubbleShape
            if (!isUser) {
                // The tail is drawn only when the corners are not all rounded. When hidden,
                // TailOther still reserves TAIL_SIZE of width, so bubbles with and without tails
                // keep the same horizontal offset.
                TailOther(!isAllCornersRounded)
            }
            Card(
                modifier = modifier.widthIn(max = cardWidth),
                shape = shape,
                colors = CardDefaults.cardColors(
                    containerColor = if (isUser) ChatConfigManager.Colors.chatMineBgPrimary else ChatConfigManager.Colors.chatOthersBgPrimary
                ),
                elevation = CardDefaults.elevatedCardElevation(
                    defaultElevation = 0.dp
                ),
                border = BorderStroke(0.dp, color =  if (isUser) ChatConfigManager.Colors.chatMineBgPrimary else ChatConfigManager.Colors.chatOthersBgPrimary)
            ) {

                Column(
                    modifier = modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    // Attachments go above the text, and the 4dp spacer is added only when there
                    // are attachments.
                    if (files.isNotEmpty()) {
                        ImagesRow(files, isUser, onAttachmentClick)
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                    // Empty text emits no ClickableText, so getAnnotatedText never receives an
                    // empty string from here.
                    if (text.isNotEmpty()) {
                        val annotatedText = getAnnotatedText(text)
                        // The click lambda is remembered, keyed on the annotated text and the
                        // callback, so it is rebuilt whenever either changes. Querying the range
                        // offset..offset returns only annotations covering the tapped character,
                        // so taps outside links do nothing.
                        ClickableText(
                            style = velrefenTypography.bodyLarge,
                            text = annotatedText,
                            onClick = remember(annotatedText, onLinkClicked) {
                                { offset: Int ->
                                    annotatedText.getStringAnnotations("URL", offset, offset)
                                        .firstOrNull()
                                        ?.let { annotation -> onLinkClicked(annotation.item) }
                                }
                            }
                        )
                    }
                    // The time stamp is always the last row. The Column's End alignment puts it at
                    // the card's end edge.
                    TimeStamp(createdTime , isSynchronized)
                }
            }
            if (isUser) {
                TailMine(!isAllCornersRounded)
            }
        }
    }

}

/**
 * Shows the creation time and, while the message is not synchronized, a 16dp spinner 8dp to its
 * right.
 */
@Composable
private fun TimeStamp(
    createdTime: String,
    isSynchronized: Boolean
){
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ){
        Box(
            contentAlignment = Alignment.CenterEnd
        ){
            BaseText(
                text = createdTime,
                style = velrefenTypography.bodySmall,
                modifier = Modifier.padding(vertical = 4.dp)
            )
        }
        if (!isSynchronized) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp)
            )
        }
    }
}

/**
 * Builds a right triangle with a vertical left edge and a flat bottom. Because it is placed after
 * the card, that vertical edge sits against the card's end side and the point sticks out at the
 * bottom.
 */
@Composable
public fun TailMine(isShown: Boolean) {
    if (isShown) {
        Canvas(
            modifier = Modifier.size(TAIL_SIZE.dp),
            onDraw = {
                // Triangle at the bottom-left, joining the right edge of the bubble
                val path = Path().apply {
                    moveTo(0f, 0f)
                    lineTo(size.width, size.height)
                    lineTo(0f, size.height)
                    close()
                }
                drawPath(path, ChatConfigManager.Colors.chatMineBgPrimary)
            }
        )
    } else {
        // An empty box of the same size keeps the row width identical whether or not the tail is
        // shown.
        Box(modifier = Modifier.size(TAIL_SIZE.dp))
    }
}

/**
 * Mirror of TailMine: the vertical edge is on the right, so it meets the start side of a card that
 * follows it.
 */
@Composable
private fun TailOther(isShown: Boolean) {
    if (isShown) {
        Canvas(
            modifier = Modifier.
            size(TAIL_SIZE.dp),
            onDraw = {
                // Triangle at the bottom-right, joining the left edge of the bubble
                val path = Path().apply {
                    moveTo(size.width, 0f)
                    lineTo(size.width, size.height)
                    lineTo(0f, size.height)
                    close()
                }
                drawPath(path, ChatConfigManager.Colors.chatOthersBgPrimary)
            }
        )
    } else {
        Box(modifier = Modifier.size(TAIL_SIZE.dp))
    }
}

/**
 * Draws one 48dp tile per attached file in a single horizontal row. Images show a thumbnail, and
 * every other file shows its extension as text; both kinds report taps with the file.
 */
@Composable
private fun ImagesRow(
    files: List<AttachedFile>,
    isUser: Boolean,
    onClick: (AttachedFile) -> Unit
) {
    val context = LocalContext.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        files.forEach { file ->
            val isImage = FilesHelper.checkAttachedFileIsImage(LocalContext.current, file)

            val containerColor = when {
                isImage -> ChatConfigManager.Colors.basicBgAccent
                isUser -> ChatConfigManager.Colors.basicBgAccent
                else -> ChatConfigManager.Colors.basicBgAccent
            }
            Card(
                modifier = Modifier
                    .size(48.dp),
                shape = BaseShapes.allCornersRoundedShape,
                colors = CardDefaults.cardColors(
                    containerColor = containerColor
                ),
                elevation = CardDefaults.elevatedCardElevation(
                    defaultElevation = 0.dp
                )
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The image starts at 24dp, so the placeholder icon appears small and
                    // centered. onSuccess switches it to fillMaxSize, so the loaded picture fills
                    // the tile and is cropped.
                    val imageState = remember {
                        mutableStateOf(
                            Modifier.size(24.dp)
                        )
                    }
                    // GIFs load from the full url so they can animate, while other images use the
                    // smaller previewUrl. If the chosen url is null, the local file.uri is used
                    // instead.
                    val url =
                        if (FilesHelper.checkAttachedFileIsGif(context, file)) file.url else file.previewUrl
                    val data = url ?: file.uri
                    // Files that are not images, or that have neither a url nor a uri, fall
                    // through to the extension tile.
                    if (data != null && isImage) {
                        AsyncImage(
                            modifier = imageState.value.clickable(
                                onClick = remember(onClick, file) {
                                    { onClick(file) }
                                }
                            ),
                            model = ImageRequest.Builder(LocalContext.current)
                                .decoderFactory(if (Build.VERSION.SDK_INT >= 28) ImageDecoderDecoder.Factory() else GifDecoder.Factory())
                                .data(data)
                                .build(),
                            placeholder = painterResource(R.drawable.ic_default_service),
                            error = painterResource(R.drawable.ic_default_service),
                            contentScale = ContentScale.Crop,
                            contentDescription = "Chat bubble image",
                            onSuccess = remember {
                                { _ ->
                                    imageState.value = Modifier.fillMaxSize()
                                }
                            }
                        )
                    } else {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .clickable(
                                    onClick = remember(onClick, file) {
                                        { onClick(file) }
                                    }
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The font shrinks to 10sp for extensions longer than five characters,
                            // so "pdf" stays at 12sp while "sqlite" drops to 10sp.
                            val extension = file.getFileExtension(context)
                            BaseText(
                                text = extension,
                                modifier = Modifier.padding(2.dp),
                                color = ChatConfigManager.Colors.basicOnBgOnAccent,
                                fontSize =  if (extension.length > 5) 10.sp else 12.sp,
                                fontWeight = FontWeight.W600,
                                style = velrefenTypography.bodyMedium,
                                maxLines = 1,
                                textAlignment = TextAlign.Center,

                            )
                        }
                    }
                }
            }
        }
    }

}


@Composable
@Preview(
    name = "User Message Bubble"
)
/**
 * Design-time preview that shows only the user's tail triangle inside the app theme.
 */
private fun TailPreview() {
    ZalsaRelTheme {
        TailMine(true)
    }
}

/**
 * Splits text into plain runs and link runs. Each link run carries a "URL" string annotation,
 * which the ClickableText handler reads back on a tap.
 */
private fun getAnnotatedText(text: String): AnnotatedString {
    val pattern = "http\\S*".toRegex()
    return buildAnnotatedString {
        var lastIndex = 0
        pattern.findAll(text).forEach { matchResult ->
            val url = matchResult.value
            val startIndex = matchResult.range.first
            val endIndex = matchResult.range.last

            append(text.substring(lastIndex, startIndex))

            // The push and pop bracket exactly the styled link text. The tag must stay "URL" to
            // match the lookup in ChatMessageBubble.
            pushStringAnnotation("URL", url)
            withStyle(
                SpanStyle(
                    color = ChatConfigManager.Colors.basicOnBgLink,
                    fontStyle = velrefenTypography.bodyMedium.fontStyle
                )
            ) {
                append(url)
            }
            pop()
            lastIndex = endIndex + 1
        }
        if (lastIndex < text.length) {
            append(text.substring(lastIndex, text.length))
        }
    }
}

@Composable
@Preview(
    name = "Interlocutor Message Bubble"
)

private fun InterlocutorBubblePreview() {
    ZalsaRelTheme {
    }
}
