/*
 * Holds fixed composable lambdas that render invoice screen components with sample data. lambda_1
 * builds a Loaded description from testInvoice, using a fixed date string, an empty string for a
 * null itemLocation and an empty list for null billServices. lambda_2 shows that content on a
 * full-size surface, and lambda_3 draws a single service row.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.velrefen.sdk.core.VelrefenSdkConfigManager
import ru.velrefen.utils.tests.testInvoice

object ComposableSingletons {

    object InvoiceServiceDescriptionKt {
        // Loaded description filled from the test invoice
        internal val lambda_1: @Composable () -> Unit = {
            InvoiceServiceDescription(
                InvoiceServiceDescriptionState.Loaded(
                    fullServiceName = testInvoice.getTitle(),
                    status = testInvoice.getStatusStr(),
                    billNumber = testInvoice.getBillNumber(),
                    date = "24 февраля 2022, 11.00 - 12.00",
                    address = testInvoice.itemLocation ?: "",
                    serviceList = testInvoice.billServices ?: emptyList(),
                    total = testInvoice.sum.toString(),
                )
            )
        }

        /**
         * Reads lambda_1 only when invoked and gives it a full-size background in basicBgPrimary
         * from VelrefenSdkConfigManager.
         */
        internal val lambda_2: @Composable () -> Unit = {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary,
                content = lambda_1
            )
        }

        /**
         * Passes literal values by position, so they must follow InvoiceServiceItem's parameter
         * order.
         */
        internal val lambda_3: @Composable () -> Unit = {
            InvoiceServiceItem(
                "Ремонт сантехники и электрики",
                34.0F,
                "шт",
                1
            )
        }
    }
}
