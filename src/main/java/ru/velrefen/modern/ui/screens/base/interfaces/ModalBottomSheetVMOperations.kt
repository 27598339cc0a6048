package ru.velrefen.modern.ui.screens.base.interfaces

/**
 * View model operations of a screen that holds a modal bottom sheet.
 */
interface ModalBottomSheetVMOperations {

    /**
     * Separate from the address selector operations, so a screen may implement both.
     */
    fun showModalBottomSheet()

    fun hideModalBottomSheet()
}
