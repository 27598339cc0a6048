/*
 * Lists the map's values resolved as string resources, in the map's iteration order, and marks the
 * text of currentItemResId as selected. A picked text is mapped back to the first key whose
 * resource text equals it.
 */
package ru.velrefen.modern.ui.components.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

@Composable
fun BottomSheetResourceSelector(
    title: String,
    items: Map<String, Int>,
    currentItemResId: Int,
    onItemSelect: (String) -> Unit,
    onClose: () -> Unit
) {
    // The selection lambda runs outside composition, so it resolves texts through this context
    // instead of stringResource.
    val context = LocalContext.current

    val list = items.values.map { stringResource(it) }
    val selectedValue = stringResource(currentItemResId)

    BottomSheetItemSelector(
        title = title,
        items = list,
        selectedItem = selectedValue,
        autoCloseAfterSelectItem = true,
        onItemSelect = { displayName ->
            val key = items.entries.find { context.getString(it.value) == displayName }?.key
            key?.let { onItemSelect(it) }
        },
        onClose = onClose
    )
}
