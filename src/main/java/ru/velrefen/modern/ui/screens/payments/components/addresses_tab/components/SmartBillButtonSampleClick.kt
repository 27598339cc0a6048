/*
 * Singleton passed as onClick by SmartBillButtonSample; its invoke body is empty.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

/**
 * Does nothing when invoked; one shared instance serves every call.
 */
internal object SmartBillButtonSampleClick : () -> Unit {
    override fun invoke() {
    }
}
