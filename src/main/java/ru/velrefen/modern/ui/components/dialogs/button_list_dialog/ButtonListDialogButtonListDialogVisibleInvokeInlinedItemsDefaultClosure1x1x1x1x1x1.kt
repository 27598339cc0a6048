package ru.velrefen.modern.ui.components.dialogs.button_list_dialog

// Content type of every button list item: none.
class ButtonListDialogButtonListDialogVisibleInvokeInlinedItemsDefaultClosure1x1x1x1x1x1 : (Any?) -> Void? {
    /**
     * It returns null for every item, so all rows share one content type.
     */
    override fun invoke(item: Any?): Void? = null

    companion object {
        @JvmField
        val INSTANCE = ButtonListDialogButtonListDialogVisibleInvokeInlinedItemsDefaultClosure1x1x1x1x1x1()
    }
}
