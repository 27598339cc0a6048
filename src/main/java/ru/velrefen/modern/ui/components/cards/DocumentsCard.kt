/*
 * Draws a fixed-size document tile that shows either a preview image or a name-and-date block,
 * plus separate error and loading tiles of the same size. DocumentsCard chooses the branch from
 * previewUrl. Both branches show BadgeBase in the top-end corner while isViewedByClient is false.
 * In the text branch a tap only sets a local isLoading flag, and a LaunchedEffect keyed on that
 * flag later calls onDocumentClick. An optional delete hit area is placed over either branch.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.velrefen.R
import ru.velrefen.modern.ui.components.CARD_IMAGE_DOCUMENTS_HEIGHT
import ru.velrefen.modern.ui.components.CARD_IMAGE_DOCUMENTS_WIDTH
import ru.velrefen.modern.ui.components.badges.BadgeBase
import ru.velrefen.modern.ui.components.cards.images.ImageCard
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * An empty previewUrl, the default, selects the text layout, and a null date hides the date line.
 * onDeleteClick can only fire when isDeletable is true, since the delete area is not composed
 * otherwise.
 */
@Composable
fun DocumentsCard(
    documentName: String,
    date: String?,
    previewUrl: String = "",
    isViewedByClient: Boolean = false,
    isDeletable : Boolean = false,
    onDocumentClick: () -> Unit,
    onDeleteClick: () -> Unit = {},
) {
    Card(
        modifier = Modifier.size(width = CARD_IMAGE_DOCUMENTS_WIDTH.dp, height = CARD_IMAGE_DOCUMENTS_HEIGHT.dp),
        shape = velrefenShapes.small,
        colors = CardDefaults.cardColors(containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // For example, previewUrl = "" gives DocumentData, while any non-empty URL gives
            // ImageData and ignores documentName and date.
            if (previewUrl.isNotEmpty()) {
                ImageData(previewUrl, isViewedByClient, onDocumentClick)
            } else {
                DocumentData(documentName, date, isViewedByClient, onDocumentClick)
            }

            // The delete area is a later child of the Box than the content, so it is drawn above
            // it and takes taps in its top-end square before the content underneath does.
            if (isDeletable)
            {
                // The interaction source is remembered so it survives recomposition. With a null
                // indication the delete tap shows no ripple.
                val deleteInteractionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(48.dp)
                        .clickable(
                            interactionSource = deleteInteractionSource,
                            indication = null
                        ) {
                            onDeleteClick()
                        }
                ) {
                    // The whole 48dp square carries the click handler, so taps around the icon
                    // also delete.
                    Image(
                        painter = painterResource(id = R.drawable.ic_rebranding_delete_cross),
                        contentDescription = "delete",
                        contentScale = ContentScale.Inside,
                        modifier = Modifier.align(Alignment.TopEnd)
                    )
                }
            }
        }
    }
}

/**
 * Unlike the text branch, a tap on the preview calls onDocumentClick at once and shows the current
 * LocalIndication as feedback.
 */
@Composable
private fun ImageData(previewUrl: String, isViewedByClient: Boolean, onDocumentClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }

    ImageCard(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = LocalIndication.current
        ) {
            onDocumentClick()
        },
        imageUrl = previewUrl,
        type = ImageCardType.DOCUMENTS_CARD
    )

    // This box fills the card and is drawn over the image. The 4dp padding insets the badge from
    // the corner.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(4.dp),
        contentAlignment = Alignment.TopEnd
    ) {
        if (!isViewedByClient) {
            BadgeBase()
        }
    }
}

@Composable
private fun DocumentData(
    documentName: String,
    date: String?,
    isViewedByClient: Boolean,
    onDocumentClick: () -> Unit
) {
    // The flag exists only in this composable. It drives both the delayed click and the state
    // passed to TagImageFrame.
    var isLoading by remember { mutableStateOf(false) }

    // Trace: a tap at 0 ms sets the flag, so the effect starts. At 500 ms it calls
    // onDocumentClick, and at 2500 ms it clears the flag. The relaunch caused by false does
    // nothing. Taps during this window set the flag to true again without changing the key, so
    // only one callback fires per window. If the card leaves composition, the coroutine is
    // cancelled and a pending callback is dropped.
    LaunchedEffect(isLoading) {
        if (isLoading) {
            delay(500)
            onDocumentClick()
            delay(2000)
            isLoading = false
        }
    }

    val interactionSource = remember { MutableInteractionSource() }

    // Padding comes before clickable, so the 12dp and 8dp margins are outside the tappable area.
    Column(
        modifier = Modifier
            .padding(start = 12.dp, top = 8.dp, end = 12.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                isLoading = true
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 48dp box stacks the frame and the badge overlay in the same square.
        Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
            TagImageFrame(isLoading = isLoading)

            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopEnd) {
                if (!isViewedByClient) {
                    BadgeBase()
                }
            }
        }

        Column(
            modifier = Modifier.padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Long names are cut to one line with an ellipsis.
            BaseText(
                text = documentName,
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                style = velrefenTypography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The line reads as the R.string.from text, a space, and then the date exactly as
            // passed in.
            if (date != null) {
                BaseText(
                    text = stringResource(R.string.from) + " $date",
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    style = velrefenTypography.caption
                )
            }
        }
    }

}

/**
 * This tile has the same size and shape as DocumentsCard but sets no container colour, so it uses
 * the Card default colours.
 */
@Composable
fun DocumentsCardError() {
    Card(
        modifier = Modifier.size(width = CARD_IMAGE_DOCUMENTS_WIDTH.dp, height = CARD_IMAGE_DOCUMENTS_HEIGHT.dp),
        shape = velrefenShapes.small,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            BaseText(text = stringResource(R.string.error_load_image))
        }
    }
}

/**
 * This placeholder matches the real card's size so the layout does not shift when content replaces
 * it.
 */
@Composable
fun DocumentsCardLoading() {
    Card(
        modifier = Modifier.size(width = CARD_IMAGE_DOCUMENTS_WIDTH.dp, height = CARD_IMAGE_DOCUMENTS_HEIGHT.dp),
        shape = velrefenShapes.small,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Both DocumentsCard samples omit previewUrl, so they render the text branch; the second shows the
 * case of an empty name.
 */
@Preview
@Composable
fun DocumentsCardPreview() {
    VelrefenTheme {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DocumentsCard(documentName = "Название переммного документа³", date = "26 марта", onDocumentClick = {})
            DocumentsCard(documentName = "", date = "26 марта", onDocumentClick = {})
            DocumentsCardLoading()
            DocumentsCardError()
        }
    }
}
