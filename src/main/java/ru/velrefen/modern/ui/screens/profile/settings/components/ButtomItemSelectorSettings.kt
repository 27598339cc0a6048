/*
 * Shows a bottom panel where the user picks one entry from a list of string resource ids, each
 * drawn as a row with a radio button. The top-level composable owns two pieces of state: the
 * chosen id, seeded from currentItem, and a visibility flag that drives the slide animation. It
 * passes lambdas over that state down through ItemsList to each Item. Tapping a row records the
 * choice, reports it through onItemSelect, then clears the flag so the panel slides out. The close
 * icon only calls onCloseClick and leaves the flag alone.
 */
package ru.velrefen.modern.ui.screens.profile.settings.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTextFieldShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun BottomItemsSelectorSettings(
    title: String,
    items: List<Int>,
    currentItem: Int,
    onItemSelect: (Int) -> Unit,
    onCloseClick: () -> Unit,
) {
    // remember has no key, so currentItem is read on first composition only; a later change to
    // currentItem does not move the selection while this composable stays in the tree.
    val selectedValue = remember {
        mutableStateOf(currentItem)
    }

    // The lambda reads the state when Item calls it during composition, so changing the selection
    // recomposes the rows. Ids are compared directly: with currentItem =
    // R.string.profile_payment_type_after, only that row is checked.
    val isSelectedItem:  (Int) -> Boolean = remember {
        { selectedValue.value == it }
    }

    val onChangeState: (Int) -> Unit = remember {
        { selectedValue.value = it }
    }

    // The flag starts false and is set true inside LaunchedEffect. AnimatedVisibility then sees a
    // false to true change and plays the enter slide; starting at true would show the panel with
    // no animation.
    val boxVisible = remember {
        mutableStateOf(false)
    }

    // The Unit key runs this once per entry into composition.
    LaunchedEffect(Unit) {
        boxVisible.value = true
    }

    // Both offsets equal the content's full height, so it enters from just below its own bounds
    // and exits the same way. The overlay Box sits inside the animation, so it slides along with
    // the panel.
    AnimatedVisibility(
        visible = boxVisible.value,
        enter = slideInVertically(
            initialOffsetY = { fullHeight -> fullHeight },
        ),
        exit = slideOutVertically(
            targetOffsetY = { fullHeight -> fullHeight }
        )
    ) {
        // Fills the screen with the shading colour behind the panel; the Column below is pinned to
        // the bottom centre.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(VelrefenSdkConfigManager.ColorPalette.shadingOverlay)
                .clickable(enabled = false) {}
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        color = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
                        shape = velrefenTextFieldShapes.large
                    )
                    .align(Alignment.BottomCenter)
            ) {
                // The same start-only inset is shared by the title and the list so their left
                // edges line up.
                val paddingValues = PaddingValues(start = 16.dp)
                Spacer(modifier = Modifier.height(10.dp))
                Title(
                    modifier = Modifier.padding(paddingValues),
                    title = title,
                    onCloseClick = onCloseClick
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The visibility setter is remembered without a key because it always writes to
                // the same state holder. The onItemSelect wrapper is rebuilt only when the caller
                // passes a different lambda.
                ItemsList(
                    modifier = Modifier.padding(paddingValues),
                    items = items,
                    boxVisible = remember {{ boxVisible.value = it }},
                    isSelectedItem = isSelectedItem,
                    onChangeState = onChangeState,
                    onItemSelect = remember(onItemSelect) { { onItemSelect(it) } }
                )
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
    }
}

@Composable
private fun Title(
    modifier: Modifier = Modifier,
    title: String,
    onCloseClick: () -> Unit,
) {
    // SpaceBetween puts the title at the start and the close icon at the end.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .defaultMinSize(minWidth = 1.dp),
            textAlign = TextAlign.Start,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            style = velrefenTypography.h2,
            text = title,
        )
        // A 48dp box centres the 14dp icon. The click handler sits on the Image, so only the 14dp
        // icon responds to taps, not the whole box.
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                modifier = Modifier
                    .width(14.dp)
                    .height(14.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onCloseClick
                    ),
                alignment = Alignment.CenterEnd,
                contentScale = ContentScale.Crop,
                contentDescription = "image",
                painter = painterResource(id = R.drawable.ic_close_new),
                colorFilter = ColorFilter.tint(VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary)
            )
        }
    }
}

@Composable
private fun ItemsList(
    modifier: Modifier = Modifier,
    items: List<Int>,
    boxVisible: (Boolean) -> Unit,
    isSelectedItem: (Int) -> Boolean,
    onChangeState: (Int) -> Unit,
    onItemSelect: (Int) -> Unit,
) {
    Column(modifier = modifier) {
        // Adds one row per id, in list order. An empty list leaves only the title and spacers.
        // Duplicate ids produce rows that are checked and unchecked together.
        items.forEach { item ->
            Item(
                item = item,
                boxVisible = boxVisible,
                isSelectedItem = isSelectedItem,
                onChangeState = onChangeState,
                onItemSelect = onItemSelect
            )
        }
    }
}

@Composable
private fun Item(
    modifier: Modifier = Modifier,
    item: Int,
    additionalItem: String? = null,
    boxVisible: (Boolean) -> Unit,
    isSelectedItem: (Int) -> Boolean,
    onChangeState: (Int) -> Unit,
    onItemSelect: (Int) -> Unit
) {
    // Remembered so the row keeps one interaction source across recompositions. It is passed with
    // a null indication, so rows show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The steps run in a fixed order: update the local selection, notify the caller, then hide the
    // panel, which starts the slide-out. The keys rebuild the lambda whenever the item or any
    // callback changes.
    val onClick = remember(onChangeState, item, onItemSelect, boxVisible) {
        {
            onChangeState(item)
            onItemSelect(item)
            boxVisible(false)
        }

    }

    // The whole row is the selectable target and announces itself as a radio button. The
    // RadioButton below has a null onClick, so it only displays the state.
    Row(
        modifier = modifier
            .selectable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.RadioButton,
                selected = isSelectedItem(item),
                onClick = onClick
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The labels get 80% of the row's width; the rest holds the radio button.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.8f)
        ) {
            Text(
                text = stringResource(item),
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                style = velrefenTypography.body1,
                textAlign = TextAlign.Start,
            )
            // Shown only for a non-null, non-empty value, wrapped in parentheses: "5" appears as
            // "(5)".
            if (!additionalItem.isNullOrEmpty())
                Text(
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .wrapContentWidth(),
                    text = "(${additionalItem})",
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    maxLines = 1,
                )
        }
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Selected and unselected colours are the same, so only the inner dot shows which row
            // is chosen.
            RadioButton(
                selected = isSelectedItem(item),
                colors = RadioButtonDefaults.colors(
                    selectedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive,
                    unselectedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive
                ),
                onClick = null,
            )
        }
    }

}

/**
 * Preview with two payment-type ids, the first one preselected, and callbacks that do nothing.
 */
@Preview(showBackground = false)
@Composable
private fun BottomItemSelectorSettingsPreview() {
    VelrefenTheme {
        BottomItemsSelectorSettings(
            title = "Форма оплаты",
            items = listOf(
                R.string.profile_payment_type_after,
                R.string.profile_payment_type_before,
            ),
            currentItem = R.string.profile_payment_type_after,
            onItemSelect = {},
            onCloseClick = {},
        )
    }
}
