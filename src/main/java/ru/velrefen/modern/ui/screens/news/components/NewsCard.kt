/*
 * Draws one news item as a clickable card of fixed height, and an empty placeholder card of the
 * same height for use while data loads. NewsCard lays out the image on the left and hands the text
 * to NewsInfo. NewsInfo stacks two groups: CategoryNameAndTitle at the top, and DateAndComments
 * (with IconWithCounter) at the bottom. No state is kept. The only shared value is the card
 * height, which keeps the placeholder the same size as the real card.
 */
package ru.velrefen.modern.ui.screens.news.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import ru.velrefen.R
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.cards.BaseCard
import ru.velrefen.modern.ui.components.cards.images.ImageCard
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Used by both NewsCard and NewsCardLoading, so a list swapping placeholders for loaded cards
 * keeps its item heights; changing it resizes both.
 */
private const val NEWS_CARD_HEIGHT = 110

@Composable
fun NewsCard(
    modifier: Modifier = Modifier,
    imageUrl: String,
    categoryName: String,
    title: String,
    data: String,
    newCommentsCounter: Int,
    onClick: () -> Unit
) {
    // clip comes before clickable, so the press indication is drawn inside the medium rounded
    // shape. A tap anywhere on the card calls onClick. The data string is shown verbatim as the
    // date text.
    BaseCard(
        modifier = modifier
            .height(NEWS_CARD_HEIGHT.dp)
            .fillMaxWidth()
            .clip(shape = velrefenShapes.medium)
            .clickable { onClick() }
    ) {
        // The 12 dp inner padding applies to all four sides. The image is placed first, and the
        // text column gets whatever width remains.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ImageCard(imageUrl = imageUrl, type = ImageCardType.NEWS_CARD)
            NewsInfo(
                categoryName = categoryName,
                title = title,
                data = data,
                counter = newCommentsCounter,
            )
        }
    }
}

@Composable
private fun NewsInfo(categoryName: String, title: String, data: String, counter: Int) {
    // SpaceBetween pins the category and title to the top of the space this column fills, and the
    // date row to its bottom, whatever the title length.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // The 12 dp start padding keeps the text off the image; DateAndComments below uses the
        // same value so both groups line up.
        CategoryNameAndTitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp),
            categoryName = categoryName,
            title = title
        )
        DateAndComments(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp),
            data = data,
            counter = counter,
        )
    }
}

@Composable
private fun CategoryNameAndTitle(
    modifier: Modifier,
    categoryName: String,
    title: String
) {
    // The category and title sit 8 dp apart.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The category is cut to a single line with an ellipsis.
        BaseText(
            text = categoryName,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
            style = velrefenTypography.caption,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The title arrives as HTML and is shown as styled text
        BaseText(
            text = with(StringsHelper) {
                // toAnnotatedString is an extension declared inside StringsHelper, and the with
                // block brings it into scope. FROM_HTML_MODE_COMPACT yields a Spanned, which is
                // converted so BaseText can show its styling. Long titles stop at two lines.
                HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT).toAnnotatedString()
            },
            style = velrefenTypography.body2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

@Composable
private fun DateAndComments(
    modifier: Modifier = Modifier,
    data: String,
    counter: Int
) {
    // SpaceBetween puts the date at the start and the comment counter at the right edge.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BaseText(
            text = data,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
            style = velrefenTypography.caption
        )
        IconWithCounter(counter)
    }
}

@Composable
private fun IconWithCounter(counter: Int) {
    // The icon and number sit 4 dp apart.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_news_comment),
            contentDescription = "Comments icon",
            modifier = Modifier.size(20.dp),
            tint = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
        )
        // The counter is printed as its plain decimal value, so 0 shows as "0" rather than hiding
        // the counter.
        BaseText(
            text = counter.toString(),
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
            style = velrefenTypography.caption
        )
    }
}

/**
 * This has no content, no click handler and no clip, only the shared height and full width.
 */
@Composable
fun NewsCardLoading(
    modifier: Modifier = Modifier,
) {
    BaseCard(
        modifier = modifier
            .height(NEWS_CARD_HEIGHT.dp)
            .fillMaxWidth(),
    ) {
    }
}

/**
 * This previews only the text column, without the card or the image.
 */
@Preview("News Card", backgroundColor = 0xFF, showBackground = true)
@Composable
private fun NewsCardPreview() {
    VelrefenTheme {
        NewsInfo(
            categoryName = "Category name",
            title = "Title of news",
            data = "22.12",
            counter = 10,
        )
    }
}

/**
 * This previews the placeholder with the default modifier.
 */
@Preview("News Card Loading", backgroundColor = 0xFF, showBackground = true)
@Composable
private fun NewsCardLoadingPreview() {
    VelrefenTheme {
        NewsCardLoading(
        )
    }
}
