/*
 * Draws one news comment as a row: a round avatar with the author's initials, then a column with
 * the full name, the optional comment text, one tile per attachment and a formatted creation date.
 * NewsComment takes nullable fields. It turns null names into empty strings and skips the text and
 * date rows when they have nothing to show. Taps on attachments reach the caller only as the file
 * URL, through onAttachmentClick. NewsCommentLoading repeats the same avatar-plus-column layout
 * with placeholder bars, and both use PROFILE_IMAGE_SIZE, so the avatar and its placeholder have
 * the same size.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails.components.newscommentslist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.components.cards.images.ImageCard
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Diameter in dp, shared by the avatar circle and its loading placeholder.
 */
private const val PROFILE_IMAGE_SIZE = 40

@Composable
internal fun NewsComment(
    modifier: Modifier = Modifier,
    text: String?,
    creationDate: String?,
    firstName: String?,
    lastName: String?,
    middleName: String?,
    files: List<AttachedFile>?,
    onAttachmentClick: (url: String) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        ProfileImage(firstName.orEmpty(), lastName.orEmpty())
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The three parts are always joined with two spaces. With only firstName "A" set, the
            // result is "A  " with trailing spaces. With every part null it is two spaces, which
            // still takes up a text row.
            val userName = "${firstName.orEmpty()} ${lastName.orEmpty()} ${middleName.orEmpty()}"

            BaseText(
                text = userName,
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                style = velrefenTypography.body2.copy(fontWeight = FontWeight.W500)
            )

            // The body row is left out only for null or empty text. Whitespace-only text is still
            // rendered.
            if (!text.isNullOrEmpty()) {
                BaseText(
                    text = text,
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                    style = velrefenTypography.body1
                )
            }

            // A null list renders no attachments. Files appear in list order, and isImage alone
            // picks an image card or a name tile.
            files?.forEach { file ->
                if (file.isImage) {
                    ImageCard(
                        modifier = Modifier.clickable {
                            onAttachmentClick(file.url)
                        },
                        imageUrl = file.url,
                        type = ImageCardType.COMMENT_ATTACHMENT
                    )
                } else {
                    // Non-image tiles are limited to 128dp in width and height, with flat
                    // elevation.
                    Card(
                        modifier = modifier
                            .widthIn(max = 128.dp)
                            .heightIn(max = 128.dp),
                        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 0.dp),
                        shape = velrefenShapes.medium
                    ) {
                        // The click handler sits on a Box that fills the card, so taps anywhere on
                        // the tile report the URL, not only taps on the label.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .clickable {
                                    onAttachmentClick(file.url)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // Falls back to the file extension when the attachment has no name
                            var fileName = ".${file.url.substringAfterLast(".", "DOC")}"

                            file.fileName?.let { name ->
                                if (name.isNotBlank()) {
                                    fileName = file.fileName
                                }
                            }

                            BaseText(
                                text = fileName!!,
                                modifier = Modifier.padding(4.dp),
                                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                                fontWeight = FontWeight.W700,
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                                style = velrefenTypography.h3
                            )
                        }
                    }
                }
            }

            // The server date string is first converted with its timezone and then formatted as
            // date-month-year. The caption is shown only when that final result is non-empty.
            val formattedCreationDate = DatesHelper.getFormattedDateMonthYear(
                DatesHelper.getFormattedServerDateWithTimezone(creationDate)
            )
            if (!formattedCreationDate.isNullOrEmpty()) {
                BaseText(
                    text = formattedCreationDate,
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    style = velrefenTypography.caption
                )
            }
        }
    }
}

/**
 * Shows initials made from the first character of each name. An empty name adds nothing, so two
 * empty names leave a plain accent circle.
 */
@Composable
private fun ProfileImage(firstName: String, lastName: String) {
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .size(PROFILE_IMAGE_SIZE.dp)
            .background(
                color = VelrefenSdkConfigManager.ColorPalette.basicBgAccent
            ),
        contentAlignment = Alignment.Center
    ) {
        BaseText(
            text = "${firstName.take(1)}${lastName.take(1)}",
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAccent,
            style = velrefenTypography.body1.copy(fontWeight = FontWeight.W500)
        )
    }
}

/**
 * Placeholder for a comment while data loads. It keeps the real comment's row and column spacing,
 * so swapping in the content does not shift the layout much.
 */
@Composable
internal fun NewsCommentLoading(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        ProfileImageLoading()
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The bar heights take the typography line-height number and read it as dp. The bars
            // roughly match one text line but ignore font scaling.
            TextLineLoading(
                modifier = Modifier.width(150.dp),
                height = velrefenTypography.caption.lineHeight.value.dp
            )

            // A tall block that stands in for the comment body and its attachments.
            TextLineLoading(
                modifier = Modifier.fillMaxWidth(),
                height = 100.dp
            )

            TextLineLoading(
                modifier = Modifier.width(100.dp),
                height = velrefenTypography.body2.lineHeight.value.dp
            )
        }
    }
}

@Composable
private fun ProfileImageLoading() {
    CardLoading(modifier = Modifier
        .clip(CircleShape)
        .size(PROFILE_IMAGE_SIZE.dp)
    )
}

/**
 * Preview of the loading state only, wrapped in the app theme so the palette and shapes resolve.
 */
@Preview
@Composable
private fun NewsCommentLoadingPreview() {
    VelrefenTheme {
        NewsCommentLoading()
    }
}
