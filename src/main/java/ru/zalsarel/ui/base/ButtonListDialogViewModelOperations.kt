package ru.zalsarel.ui.base

import ru.zalsarel.ui.components.dialogs.buttonlist.ButtonListDialogItem

/**
 * Operations for view models that show a list of action buttons in a dialog.
 */
interface ButtonListDialogViewModelOperations {

    /**
     * Show button list dialog
     */
    fun showButtonListDialog(buttonListDialogItemList: List<ButtonListDialogItem>): Any

    /**
     * Hide button list dialog
     */
    fun hideButtonListDialog(): Any
}
