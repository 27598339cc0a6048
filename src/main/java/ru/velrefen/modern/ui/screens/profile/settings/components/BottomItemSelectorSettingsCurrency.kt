/*
 * Shows a full-screen dimmed overlay with a bottom panel that slides up. The panel holds a title
 * row with a close icon and a radio list built from a map, where keys are what gets selected and
 * values are the text shown. The top composable owns the selection and visibility state and passes
 * them down through remembered lambdas: ItemsList creates one Item per map entry, and each Item
 * reads the selection and reports taps back up. A tap records the key locally, forwards it to
 * onItemSelect, and then sets boxVisible to false, which plays the slide-out animation.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTextFieldShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun BottomItemsSelectorSettingsCurrency(
    title: String,
    items: Map<String, String>,
    currentItem: String,
    onItemSelect: (String) -> Unit,
    onCloseClick: () -> Unit
) {
    // Seeded once from currentItem. Because remember has no key, a later change to currentItem
    // does not reset the selection while this stays composed.
    var selectedItem by remember {
        mutableStateOf(currentItem)
    }

    // The lambda reads selectedItem through its state delegate on every call, so it always sees
    // the latest value even though it is created only once. Each Item that calls it during
    // composition recomposes when the selection changes.
    val isSelectedItem: (String) -> Boolean = remember {
        { item -> selectedItem == item }
    }

    val onChangeState: (String) -> Unit = remember {
        { newState -> selectedItem = newState }
    }

    // Starts false so AnimatedVisibility first composes hidden.
    var boxVisible by remember { mutableStateOf(false) }
    // Runs once when this enters composition and flips boxVisible to true. AnimatedVisibility then
    // sees a change from false to true and plays the enter slide. If the flag started as true, the
    // panel would appear without sliding in.
    LaunchedEffect(key1 = Unit) {
        boxVisible = true
    }
    // Both offsets equal the content's full height, so the panel enters from just below its final
    // position and leaves the same way.
    AnimatedVisibility(
        visible = boxVisible,
        enter = slideInVertically(
            initialOffsetY = { fullHeight -> fullHeight }
        ),
        exit = slideOutVertically(
            targetOffsetY = { fullHeight -> fullHeight }
        )
    ) {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(VelrefenSdkConfigManager.ColorPalette.shadingOverlay)
            .clickable(enabled = false) {}) {
            // Aligned to the bottom centre of the overlay, so the sheet sits at the screen's
            // bottom edge and its height follows its content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
                        velrefenTextFieldShapes.large
                    )
                    .align(Alignment.BottomCenter)
            ) {
                val paddingValues = PaddingValues(start = 16.dp)
                Spacer(modifier = Modifier.height(10.dp))
                // The close icon calls onCloseClick directly and leaves boxVisible unchanged, so
                // closing does not run the exit slide here. What happens next is up to the caller.
                Title(
                    title = title,
                    modifier = Modifier.padding(paddingValues),
                    onCloseClick = onCloseClick
                )
                Spacer(modifier = Modifier.height(24.dp))

                val onBoxVisibleChange: (Boolean) -> Unit = remember { { boxVisible = it } }
                // Keyed on onItemSelect, so a new callback from the caller replaces the wrapper.
                // Without the key, the first callback would be kept for as long as this stays
                // composed.
                val onItemSelectWrapper: (String) -> Unit = remember(onItemSelect) { { onItemSelect(it) } }

                ItemsList(
                    modifier = Modifier.padding(paddingValues),
                    items = items,
                    boxVisible = onBoxVisibleChange,
                    isSelectedItem = isSelectedItem,
                    onChangeState = onChangeState,
                    onItemSelect = onItemSelectWrapper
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
    onCloseClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The 1.dp minimum width keeps the text from collapsing to zero width, for example when
        // title is empty.
        Text(
            text = title,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .defaultMinSize(minWidth = 1.dp),
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            textAlign = TextAlign.Start,
            style = velrefenTypography.h2
        )
        // The 48.dp box reserves space at the row's end. Only the 14.dp icon inside it is
        // clickable, and indication = null means it shows no ripple.
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            val source = remember { MutableInteractionSource() }

            Image(
                painter = painterResource(id = R.drawable.ic_close_new),
                contentDescription = "image",
                modifier = Modifier
                    .width(14.dp)
                    .height(14.dp)
                    .clickable(interactionSource = source, indication = null, onClick = onCloseClick),
                alignment = Alignment.CenterEnd,
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary)
            )
        }
    }
}

@Composable
private fun ItemsList(
    modifier: Modifier = Modifier,
    items: Map<String, String>,
    boxVisible: (Boolean) -> Unit,
    isSelectedItem: (String) -> Boolean,
    onChangeState: (String) -> Unit,
    onItemSelect: (String) -> Unit
) {
    Column(modifier = modifier) {
        // Entries are laid out in the map's iteration order. The value becomes the main label and
        // the key becomes the selectable id.
        items.forEach {
            val item = it.value
            val additionalItem = it.key
            Item(
                item = item,
                additionalItem = additionalItem,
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
    item: String,
    additionalItem: String,
    boxVisible: (Boolean) -> Unit,
    isSelectedItem: (String) -> Boolean,
    onChangeState: (String) -> Unit,
    onItemSelect: (String) -> Unit
) {
    val source = remember {
        MutableInteractionSource()
    }
    // The whole row is the selection target, and role RadioButton exposes it to accessibility as a
    // radio option without a ripple.
    Row(
        modifier = modifier
            .selectable(
                selected = isSelectedItem(additionalItem),
                indication = null,
                interactionSource = source,
                role = Role.RadioButton
            ) {
                // The order is: mark the row selected, report the key, then hide the panel. This
                // lets the radio show the new choice while the panel slides out.
                onChangeState(additionalItem)
                onItemSelect(additionalItem)
                boxVisible(false)
            }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Takes 80% of the width for the labels and leaves the rest for the radio box.
        Row(
            modifier = Modifier.fillMaxWidth(0.8f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item,
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                textAlign = TextAlign.Start,
                style = velrefenTypography.body1,
            )
            // An empty key shows no suffix. For example, key "EUR" with value "Euro" renders "Euro
            // (EUR)", while key "" renders only "Euro".
            if (additionalItem.isNotEmpty()) {
                Text(
                    text = "($additionalItem)",
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .wrapContentWidth(),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    fontSize = 16.sp,
                    maxLines = 1
                )
            }
        }
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // onClick = null makes the radio display-only, so taps go to the row's selectable
            // modifier. Both colours are the same palette entry, so only the filled dot tells the
            // states apart.
            RadioButton(
                selected = isSelectedItem(additionalItem),
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive,
                    unselectedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive
                )
            )
        }
    }
}

/**
 * Renders the selector in the app theme for the IDE preview, with callbacks that do nothing.
 */
@Preview
@Composable
private fun BottomItemSelectorSettingsPreview() {
    VelrefenTheme {
        BottomItemsSelectorSettingsCurrency(
            title = "Выбор валюты",
            items = mapOf(
                "" to "RUB",
                "" to "EUR",
                "" to "USD"
            ),
            currentItem = "RUB",
            onItemSelect = {},
            onCloseClick = {}
        )
    }
}
