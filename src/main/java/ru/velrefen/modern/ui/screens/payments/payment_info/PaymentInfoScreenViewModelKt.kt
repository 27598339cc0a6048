/*
 * Declares a top-level service-type constant, emitted to JVM class PaymentInfoScreenViewModelKt.
 */
@file:JvmName("PaymentInfoScreenViewModelKt")

package ru.velrefen.modern.ui.screens.payments.payment_info

const val SERVICE_TYPE_TICKET = "TICKET"
