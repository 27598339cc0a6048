/*
 * Shows a bottom sheet holding a titled, scrollable list of strings from which one can be picked,
 * each row drawn with a radio button. BottomSheetItemSelector keeps the current choice in its own
 * state and gives ItemsList a predicate that compares each row with that choice. ItemsList turns a
 * List into plain rows, or a Map into rows labelled by key with the value as an extra label. Each
 * Item sends clicks back up through onItemSelect. A click updates the local state first, then
 * notifies the caller, then, if auto-close is on, asks the sheet to close.
 */
package ru.velrefen.modern.ui.components.bottomsheet

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Компонент, отображающий содержимое в обёртке [BottomSheetModal], предназначенное
 * для выбора из списка одного значения.
 *
 * @param title Заголовок списка.
 * @param items Список значений.
 * @param currentItem Текущее значение.
 * @param autoCloseAfterSelectItem Параметр, который указывает, нужно ли закрывать боттомшит после выбора элемента.
 * @param onItemSelect Метод вызывается после выбора из списка.
 * @param onClose Метод вызывается после закрытия боттомшита.
 */
@Composable
fun BottomSheetItemSelector(
    title: String,
    items: Any,
    selectedItem: String?,
    autoCloseAfterSelectItem: Boolean = true,
    onItemSelect: (String) -> Unit,
    onClose: () -> Unit,
) {
    // Scope used only to call onClose from a coroutine after a selection.
    val scope = rememberCoroutineScope()
    // Seeded once from selectedItem, since remember has no key here. A later different
    // selectedItem from the caller does not reset it; only clicks in the list change it.
    val state = remember { mutableStateOf(selectedItem) }
    BottomSheetModal(
        header = {
            BaseText(
                text = title,
                style = velrefenTypography.h2,
            )
        },
        onDismiss = onClose,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .verticalScroll(rememberScrollState())
            ) {
                // The remembered predicate reads state.value on every call, so it always compares
                // against the latest choice, and rows recompose when that choice changes.
                ItemsList(
                    modifier = Modifier,
                    items = items,
                    isSelectedItem = remember { { item: String -> state.value == item } },
                    onItemSelect = { item ->
                        state.value = item
                        onItemSelect.invoke(item)
                        if (autoCloseAfterSelectItem) {
                            // Closing is requested only after the local state and the caller's
                            // onItemSelect have already received the new item.
                            scope.launch {
                                onClose.invoke()
                            }
                        }
                    }
                )
                // Leaves a 16dp gap below the last row inside the scrollable area.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    )
}

/**
 * Компонент, отображающий список из элементов.
 *
 * @param modifier Модификатор компонента.
 * @param items Список из элементов.
 * @param isSelectedItem Callback, предоставляющий информацию о том, является элемент выбранным или нет.
 * @param onItemSelect При выборе элемента вызывает данную функцию.
 */
@Composable
internal fun ItemsList(
    modifier: Modifier = Modifier,
    items: Any, /* Необходимо, чтобы приняло List<String> и Map<String, String> */
    isSelectedItem: (item: String) -> Boolean,
    onItemSelect: (item: String) -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        // Only List and Map inputs produce rows; an input of any other type leaves the column
        // empty.
        if (items is List<*>) {
            (items as? List<String>)?.forEach { item ->
                Item(
                    item = item,
                    isSelectedItem = isSelectedItem,
                    onItemSelect = onItemSelect
                )
            }
        }
        // For a Map, the key is the string passed to selection and comparison, while the map value
        // is only a secondary label. For example, the entry "Monthly" to "12" shows "Monthly (12)"
        // and selects "Monthly".
        if (items is Map<*, *>) {
            (items as? Map<String, String>)?.forEach { item ->
                Item(
                    item = item.key,
                    additionalItem = item.value,
                    isSelectedItem = isSelectedItem,
                    onItemSelect = onItemSelect
                )
            }
        }
    }
}

/**
 * One selectable row: the whole row is the click target with radio-button semantics, and it asks
 * isSelectedItem for its selected state on each composition.
 */
@Composable
private fun Item(
    modifier: Modifier = Modifier,
    item: String,
    additionalItem: String? = null,
    isSelectedItem: (item: String) -> Boolean,
    onItemSelect: (item: String) -> Unit
) {
    Column() {
        val indication = LocalIndication.current
        // Remembered so that the press state survives recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        // Keyed on item and onItemSelect, so the click lambda is rebuilt only when one of them
        // changes.
        val onClick = remember(item, onItemSelect) {
            { onItemSelect.invoke(item) }
        }
        Row(
            modifier = modifier
                .selectable(
                    selected = isSelectedItem.invoke(item),
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = onClick,
                    role = Role.RadioButton,
                )
                .fillMaxWidth()
                .heightIn(min = 48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The text area takes 85% of the row width, for example 340dp of a 400dp row.
            // SpaceBetween pushes the radio button into the remaining space at the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                BaseText(
                    text = item,
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                    style = velrefenTypography.body1,
                    textAlign = TextAlign.Start
                )
                // The secondary label appears only when it is non-null and non-empty, and is shown
                // in parentheses on a single line.
                if (additionalItem?.isNotEmpty() == true) {
                    BaseText(
                        text = "($additionalItem)",
                        modifier = Modifier.padding(start = 6.dp).wrapContentWidth(),
                        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                        maxLines = 1,
                    )
                }
            }
            // The 12dp top padding matches the text's vertical padding, so the radio button lines
            // up with the first line of text.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .padding(top = 12.dp)
            ) {
                // With onClick null the radio button is only visual, and the selectable row
                // handles the click. Selected and unselected states use the same colour.
                RadioButton(
                    selected = isSelectedItem.invoke(item),
                    onClick = null,
                    modifier = modifier,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive,
                        unselectedColor = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive,
                    )
                )
            }
        }
    }
}

@Preview
@Composable
private fun BottomSheetItemSelectorPreview() {
    VelrefenTheme {
        // Preview with seven items and the second one selected. Auto-close keeps its default of
        // true, and both callbacks do nothing.
        BottomSheetItemSelector(
            title = "Выберите период оплаты",
            items = listOf("Item 1", "Item 2", "Item 3", "Item 4", "Item 5", "Item 6", "Item 7"),
            selectedItem = "Item 2",
            onItemSelect = {},
            onClose = {}
        )
    }
}
