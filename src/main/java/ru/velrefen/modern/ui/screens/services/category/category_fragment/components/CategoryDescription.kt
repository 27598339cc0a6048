package ru.velrefen.modern.ui.screens.services.category.category_fragment.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Upper bound in dp on the description box while folded; text taller than the current bound
 * scrolls inside the box instead of growing the card.
 */
private const val DESCRIPTION_FOLDED_HEIGHT = 100
private const val DESCRIPTION_EXPANDED_HEIGHT = 500
/**
 * Lines shown while folded; a laid-out line count above this also makes the read-more toggle
 * appear.
 */
private const val MAX_LINES_IN_FOLDED_STATE = 3

/**
 * Renders an HTML description inside a card, folded to three lines and a 100dp box until expanded.
 * The caller owns the expanded flag and flips it through onDescriptionExpandedClick, while link
 * taps go out through onLinkClick.
 */
@Composable
internal fun CategoryDescription(
    modifier: Modifier = Modifier,
    description: String,
    expanded: Boolean,
    onDescriptionExpandedClick: () -> Unit,
    onLinkClick: (String) -> Unit
) {
    // Parsing reruns only when the description string changes, and the tap handler gets this same
    // annotated string, so link ranges match the rendered text.
    val parsedDescription = remember(description) { StringsHelper.parseHtmlToAnnotatedString(description) }
    // A state holder rather than a plain var, so the tap handler can read the latest layout at tap
    // time after later relayouts.
    val textLayout = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Written from onTextLayout, so it only becomes true after the first layout pass; until then
    // no toggle is drawn.
    var showExpandableButton by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    // Drives the max-height animation from the expanded flag: folding eases the bound from 500dp
    // down to 100dp, and expanding does the reverse.
    val transition = updateTransition(expanded, label = "is_expanded")
    val expandedHeightChanged by transition.animateDp(label = "maxHeight") { isExpanded ->
        if (isExpanded) DESCRIPTION_EXPANDED_HEIGHT.dp else DESCRIPTION_FOLDED_HEIGHT.dp
    }

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = velrefenShapes.medium,
        colors = CardDefaults.cardColors(containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground),
        elevation = CardDefaults.cardElevation(0.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // heightIn comes before verticalScroll, so the scroll viewport is capped at the
            // animated height while the content can be taller. With expanded text of 700dp, the
            // box shows 500dp and scrolls the rest.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = expandedHeightChanged)
                    .verticalScroll(scrollState)
                    .animateContentSize(),
                contentAlignment = Alignment.TopStart
            ) {
                BaseText(
                    text = parsedDescription,
                    modifier = Modifier.pointerInput(Unit) {
                        // Builds a tap handler from the parsed text, the layout holder and the
                        // link callback, then runs it inside this pointer-input scope.
                        CategoryDescriptionTapHandler(parsedDescription, textLayout, onLinkClick)(this)
                    },
                    onTextLayout = { textLayoutResult ->
                        textLayout.value = textLayoutResult
                        showExpandableButton = textLayoutResult.hasVisualOverflow ||
                            textLayoutResult.lineCount > MAX_LINES_IN_FOLDED_STATE
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (expanded) Int.MAX_VALUE else MAX_LINES_IN_FOLDED_STATE,
                    style = velrefenTypography.body2.copy(fontWeight = FontWeight.W400)
                )
            }
            // Kept visible whenever expanded, so the user can always fold back, even if the last
            // layout reported no overflow.
            if (showExpandableButton || expanded) {
                val buttonTextId = if (expanded) R.string.category_screen_hide
                else R.string.category_screen_read_more
                BaseText(
                    text = stringResource(buttonTextId),
                    modifier = Modifier.clickable(onClick = onDescriptionExpandedClick),
                    color = VelrefenSdkConfigManager.ColorPalette.buttonTertiaryOnBgActive,
                    textAlign = TextAlign.Start,
                    style = velrefenTypography.button
                )
            }
        }
    }
}

/**
 * Placeholder card with the same shape, colour and flat elevation as the description card, but no
 * content.
 */
@Composable
internal fun CategoryDescriptionLoading() {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = velrefenShapes.medium,
        colors = CardDefaults.cardColors(containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground),
        elevation = CardDefaults.cardElevation(0.dp)
    ) { }
}
