/*
 * Renders an invoice from InvoiceServiceDescriptionState, and provides ServiceFullName,
 * ServiceParameters, ServiceSummary and InvoiceServiceItem to draw its parts. Text colours come
 * from the SDK's ColorPalette: primary for names and amounts, secondary for details.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The invoice: service name and status, number, date and address, its services and the total.
 */
@Composable
fun InvoiceServiceDescription(state: InvoiceServiceDescriptionState) {
    // Gone draws nothing and Loading draws a single padded card. Loaded uses a LazyColumn that
    // fills the available size, so its parent must give it a bounded height rather than an
    // unbounded vertical scroll.
    when (state) {
        is InvoiceServiceDescriptionState.Gone -> {}
        is InvoiceServiceDescriptionState.Loading -> CardLoading(modifier = Modifier.fillMaxWidth().padding(16.dp))
        is InvoiceServiceDescriptionState.Loaded -> LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A null status becomes an empty string before it reaches the closure.
            item { InvoiceServiceDescriptionInvoiceServiceDescriptionLoadedClosure1x1(state.fullServiceName, state.status ?: "")(this) }
            item { InvoiceServiceDescriptionInvoiceServiceDescriptionLoadedClosure1x2(state.billNumber, state.date, state.address)(this) }
            item { InvoiceServiceDescriptionInvoiceServiceDescriptionLoadedClosure1x3(state.serviceList, state.total)(this) }
        }
    }
}

/**
 * Name over status in two lines; an empty status still draws an empty line.
 */
@Composable
fun ServiceFullName(serviceName: String, status: String) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = serviceName, color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary)
        Text(text = status, color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary)
    }
}

@Composable
fun ServiceParameters(invoiceNumber: String, date: String, address: String) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Empty strings are filtered out so no blank lines appear; the order stays number, date,
        // address.
        listOf(invoiceNumber, date, address).filter { it.isNotEmpty() }.forEach {
            Text(text = it, color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary)
        }
    }
}

/**
 * One line per service, then the total row; total is shown as the given text, not summed from the
 * services.
 */
@Composable
fun ServiceSummary(servicesList: List<Service>, total: String) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A null name or price description becomes an empty string, and each service is shown with
        // count 1.
        servicesList.forEach { InvoiceServiceItem(it.name ?: "", it.price, it.priceDescription ?: "", 1) }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = stringResource(R.string.label_total), color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary)
            Text(text = total, color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary)
        }
    }
}

@Composable
fun InvoiceServiceItem(name: String, price: Float, unit: String, count: Int) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = name, color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary)
        // price uses Float's default text form, unrounded: count 1, unit "m3" and price 12.5 give
        // "1 m3 × 12.5".
        Text(text = "$count $unit × $price", color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary)
    }
}
