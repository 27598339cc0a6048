/*
 * Shows a full-screen shaded overlay with a bottom sheet that slides in vertically and lists
 * choices as radio rows under a title with a close icon. The public composable keeps the selected
 * value in local state and passes a reader and a writer lambda for it down through ItemsList to
 * every Item row. A row tap writes the local selection and then calls the selection callback. The
 * sheet starts hidden and is made visible right after the first composition, so the enter
 * animation runs.
 */
package ru.velrefen.modern.ui.components.switchers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTextFieldShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * @param items должен иметь вид List<значение> или Map<ключ, значение>,
 * @param currentItem сигнализирует о том, что данный item выбран
 *
 */
@Composable
fun BottomItemsSelector(
    title: String,
    items: Any,
    currentItem: String?,
    onItemSelect: (item: String) -> Unit,
    onCloseClick: () -> Unit
) {
    // Seeded from currentItem only on first composition because remember has no key, so a later
    // currentItem from the caller does not reset the selection.
    val selectedValue = remember {
        mutableStateOf(currentItem)
    }

    // Both lambdas are remembered once, so every row receives the same instances, and they read or
    // write selectedValue at call time, so rows that call isSelectedItem see each change.
    val isSelectedItem = remember { { item: String -> selectedValue.value == item } }
    val onChangeState = remember { { item: String -> selectedValue.value = item } }


    // Starts false so AnimatedVisibility has a hidden-to-visible change to animate; starting at
    // true would show the sheet with no enter slide.
    val boxVisible = remember {
        mutableStateOf(false)
    }

    // Keyed on Unit, so it runs once after the first composition and is not restarted on
    // recomposition.
    LaunchedEffect(Unit) {
        boxVisible.value = true
    }

    // Offsets for the enter and exit slides come from the lambdas passed as initialOffsetY and
    // targetOffsetY.
    AnimatedVisibility(
        visible = boxVisible.value,
        enter = slideInVertically(initialOffsetY = BottomItemsSelectorBottomItemsSelectorClosure2),
        exit = slideOutVertically(targetOffsetY = BottomItemsSelectorBottomItemsSelectorClosure3)
    ) {
        // The shaded layer fills the whole screen behind the sheet, and its clickable modifier is
        // created with enabled set to false.
        Box(
            // выбираем длину на длину всего экрана
            Modifier
                .fillMaxSize()
                .background(VelrefenSdkConfigManager.ColorPalette.shadingOverlay)
                .clickable(enabled = false, onClick = BottomItemsSelectorBottomItemsSelectorClosure4x1),
        )
        {
            // Aligned to the bottom of the overlay and sized to its content, with vertical
            // scrolling so a long list stays reachable when it is taller than the screen.
            Column(
                // выбираем длину на длину всего экрана
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
                        velrefenTextFieldShapes.large
                    )
                    .align(Alignment.BottomCenter)
                    .verticalScroll(rememberScrollState())
            ) {
                // A single start inset shared by the title and the list keeps their left edges
                // aligned.
                val values = PaddingValues(start = 16.dp)

                Spacer(Modifier.height(10.dp))

                Title(
                    Modifier.padding(values), title, onCloseClick
                )

                Spacer(Modifier.height(24.dp))

                // The remembered wrapper is built from onItemSelect and boxVisible and is rebuilt
                // only when onItemSelect changes.
                ItemsList(
                    Modifier.padding(values),
                    items,
                    isSelectedItem,
                    onChangeState,
                    remember(onItemSelect) {
                        BottomItemsSelectorBottomItemsSelectorClosure4x2x1x1x1(onItemSelect, boxVisible)
                    }
                )

                Spacer(Modifier.height(30.dp))
            }
        }
    }
}

/**
 * Lays out the title on the left and a 48 dp box holding the close icon on the right, pushed apart
 * by SpaceBetween.
 */
@Composable
private fun Title(modifier: Modifier = Modifier, title: String, onCloseClick: () -> Unit) {
    Row(
        modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .defaultMinSize(minWidth = 1.dp),
            text = title,
            style = velrefenTypography.h2,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            textAlign = TextAlign.Start,
        )


        // The 48 dp box reserves room for the icon, but only the 14 dp icon inside it carries the
        // click handler.
        Box(
            Modifier.size(48.dp),
            contentAlignment = Alignment.Center
        ) {

            val source = remember { MutableInteractionSource() }

            // Clicks show no ripple because indication is null.
            Image(
                painter = painterResource(id = R.drawable.ic_close_new),
                contentDescription = "image",
                modifier = Modifier
                    .width(14.dp)
                    .height(14.dp)
                    .clickable(
                        interactionSource = source,
                        indication = null
                    ) { onCloseClick() },
                alignment = Alignment.CenterEnd,

                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary)
            )
        }


    }
}

/**
 * Builds one Item per entry; an items value that is neither a List nor a Map produces no rows.
 */
@Composable
private fun ItemsList(
    modifier: Modifier = Modifier,
    items: Any,
    isSelectedItem: (item: String) -> Boolean,
    onChangeState: (item: String) -> Unit,
    onItemSelect: (item: String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (items is List<*>) {
            // List elements are read as String and each one is both the shown text and the value
            // handed to the callbacks.
            for (item in items as List<String>) {
                Item(
                    item = item,
                    isSelectedItem = isSelectedItem,
                    onChangeState = onChangeState,
                    onItemSelect = onItemSelect
                )
            }
        }
        if (items is Map<*, *>) {
            // For a Map, the key is shown and passed to the callbacks, while the value appears
            // only as a secondary caption; for example "Moscow" to "MSK" renders "Moscow" followed
            // by "(MSK)".
            for ((item, additionalItem) in items as Map<String, String>) {
                Item(
                    item = item,
                    additionalItem = additionalItem,
                    isSelectedItem = isSelectedItem,
                    onChangeState = onChangeState,
                    onItemSelect = onItemSelect
                )
            }
        }
    }
}


/**
 * Renders one radio row whose whole area is the tap target; the caption appears only for a
 * non-null, non-empty additionalItem.
 */
@Composable
private fun Item(
    modifier: Modifier = Modifier,
    item: String,
    additionalItem: String? = null,
    isSelectedItem: (item: String) -> Boolean,
    onChangeState: (item: String) -> Unit,
    onItemSelect: (item: String) -> Unit
) {


    val source = remember { MutableInteractionSource() }
    // Marked with Role.RadioButton for accessibility; a tap updates the local selection before
    // notifying the caller, so the radio reflects the choice on the next recomposition.
    Row(
        modifier = modifier
            .selectable(
                interactionSource = source,
                indication = null,
                selected = isSelectedItem(item),
                role = Role.RadioButton,
                onClick = {
                    onChangeState(item)
                    onItemSelect(item)
                }
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top

    ) {
        // The text part takes 80 percent of the row width, which leaves the rest for the 48 dp
        // radio box.
        Row(
            Modifier.fillMaxWidth(0.8f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = item,
                style = velrefenTypography.body1,
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                textAlign = TextAlign.Start,
            )
            // An empty caption is skipped, so no bare "()" is drawn.
            if (additionalItem != null && additionalItem.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .wrapContentWidth(),
                    text = "($additionalItem)",
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    maxLines = 1
                )
            }
        }

        Box(
            Modifier.size(48.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // onClick is null, so the button has no click handler of its own and taps are handled
            // by the selectable row; selected and unselected use the same color, so only the inner
            // dot differs.
            RadioButton(
                selected = isSelectedItem(item),
                colors = RadioButtonDefaults.colors(
                    selectedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive,
                    unselectedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive
                ),
                onClick = null
            )
        }


    }

}

/**
 * The preview only applies the theme and has no content, so it renders nothing from this file.
 */
@Preview
@Composable
private fun BottomItemSelector() {
    VelrefenTheme {
    }
}
