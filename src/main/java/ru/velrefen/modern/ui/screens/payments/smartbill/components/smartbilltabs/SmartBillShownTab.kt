/*
 * Lists the three tabs that the smart bill screen can show.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs

enum class SmartBillShownTab{
    DETAILS,
    ACCRUAL_RULES,
    PAYMENTS
}
