package ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbillpaymentinfofragment

/**
 * No-op action used while the total info fragment is loading.
 */
internal object SmartBillTotalInfoFragmentSmartBillTotalInfoFragmentLoadingClosure1x1 : () -> Unit {
    /**
     * Returns Unit without side effects, so a tap during loading does nothing; the object is a
     * single shared instance.
     */
    override operator fun invoke() = Unit
}
