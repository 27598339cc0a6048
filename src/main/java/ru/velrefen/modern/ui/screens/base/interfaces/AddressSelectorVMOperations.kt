package ru.velrefen.modern.ui.screens.base.interfaces

/**
 * View model operations of a screen that holds an address selector.
 */
interface AddressSelectorVMOperations {

    /**
     * Paired with hideAddressSelector; a screen needs both to open and close the selector.
     */
    fun showAddressSelector()

    fun hideAddressSelector()
}
