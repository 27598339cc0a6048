/*
 * Declares the two calls a ViewModel offers: show a button-list dialog with the given items, and
 * hide it.
 */
package ru.velrefen.core.presentation.viewmodel_operations

import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialogItem

interface ButtonListDialogViewModelOperations {
    fun showButtonListDialog(items: List<ButtonListDialogItem>)
    fun hideButtonListDialog()
}
