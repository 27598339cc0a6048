/*
 * Shows a request's details. While RequestInfoFragmentState is Loading it shows a placeholder;
 * once Loaded it shows a lazy list whose optional sections appear only when their data or state
 * calls for them. Each section's content is built before the list from the loaded state, with
 * UiText values resolved to strings, then invoked inside its item. The composables below draw the
 * header, the service block and horizontal rows of photos and documents. InfoLine skips blank
 * text, so missing values leave no gap.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.velrefen.data.model.KppGuestsData
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.ObjectDynamicField
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState
import ru.velrefen.modern.ui.screens.requests.request.RequestScreenEvent
import ru.velrefen.modern.ui.screens.requests.request.components.rateinfo.RateInfoFragmentState
import ru.velrefen.modern.ui.screens.requests.request.components.requestinfo.components.GuestsFragment
import ru.velrefen.modern.ui.screens.requests.request.components.requestinvoicebutton.RequestInvoicesButtonState
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

/**
 * The request's details as one list: number, date and status, the debt warning, the service and
 * its fields, photos, documents, the invoices button, the rating and the revision button.
 */
@Composable
fun RequestInfoFragment(
    debtWarningMessageState: WarningMessageState,
    requestInfoFragmentState: RequestInfoFragmentState,
    requestInvoicesButtonState: RequestInvoicesButtonState,
    sendToRevisionButtonState: ButtonState,
    rateInfoFragmentState: RateInfoFragmentState,
    onEvent: (RequestScreenEvent) -> Unit,
) {
    when (requestInfoFragmentState) {
        is RequestInfoFragmentState.Loading -> RequestInfoFragmentLoading()
        is RequestInfoFragmentState.Loaded -> {
            // Used to resolve every UiText field to a string before it reaches the sections.
            val context = LocalContext.current
            // One 16 dp horizontal padding shared by the padded sections. Photos and documents are
            // not given it and pad their own rows.
            val padding = Modifier.padding(horizontal = 16.dp)
            val state = requestInfoFragmentState
            val numDateStatus = RequestInfoFragmentRequestInfoFragmentLoadedClosure1x1(
                padding, state.requestId.asString(context), state.creationDate.asString(context),
                state.requestStatusString.asString(context), state.requestStatusColor
            )
            val warning = RequestInfoFragmentRequestInfoFragmentLoadedClosure1x2(padding, debtWarningMessageState, onEvent)
            // Null entries are dropped from objectDynamicFields before they are passed on.
            val serviceInfo = RequestInfoFragmentRequestInfoFragmentLoadedClosure1x3(
                state.visitorsPermanenceType, padding, state.objectLocation, state.isVisibleObjectBasicConfigurationItem,
                state.isHasGuestsItems, state.serviceName.asString(context), state.requestTopic.asString(context),
                state.servicePrice.asString(context), state.productCount, state.requestDescription.asString(context),
                state.executionTerm, state.deadlineDate, state.guestsNumber, state.carsNumber,
                state.objectDynamicFields.filterNotNull()
            )
            val photos = RequestInfoFragmentRequestInfoFragmentLoadedClosure1x4(state.requestImages, onEvent)
            val documents = RequestInfoFragmentRequestInfoFragmentLoadedClosure1x5(state.requestDocuments, onEvent)
            val invoices = RequestInfoFragmentRequestInfoFragmentLoadedClosure1x6(padding, requestInvoicesButtonState, onEvent)
            val rate = RequestInfoFragmentRequestInfoFragmentLoadedClosure1x7(padding, rateInfoFragmentState, onEvent)
            val revision = RequestInfoFragmentRequestInfoFragmentLoadedClosure1x8(padding, onEvent)
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The number/date/status header, the service block and the invoices button are
                // always present.
                item { numDateStatus(this) }
                // The warning item exists only while the debt warning is Visible.
                if (debtWarningMessageState is WarningMessageState.Visible) item { warning(this) }
                item { serviceInfo(this) }
                // The photo and document rows are skipped when their lists are empty.
                if (state.requestImages.isNotEmpty()) item { photos(this) }
                if (state.requestDocuments.isNotEmpty()) item { documents(this) }
                item { invoices(this) }
                // The rating item follows the rating state's isVisible flag.
                if (rateInfoFragmentState.isVisible) item { rate(this) }
                // The revision button appears only in the Loaded button state. Any other button
                // state removes the item instead of showing it disabled.
                if (sendToRevisionButtonState is ButtonState.Loaded) item { revision(this) }
            }
        }
    }
}

/**
 * Placeholder shown while loading: four 56 dp card skeletons, 12 dp apart, inside 16 dp padding.
 */
@Composable
fun RequestInfoFragmentLoading() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        repeat(4) { CardLoading(modifier = Modifier.fillMaxWidth().height(56.dp)) }
    }
}

/**
 * Header of the request: the number in bold after a № sign, then the creation date and the status
 * in the colour the caller gives.
 */
@Composable
internal fun NumDateStatusFragment(
    modifier: Modifier,
    requestNumber: String,
    createdDate: String,
    status: String,
    statusColor: Color,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = "№ $requestNumber", color = ColorPalette.basicOnBgPrimary, fontWeight = FontWeight.W700)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = createdDate, color = ColorPalette.basicOnBgSecondary)
            Text(text = status, color = statusColor)
        }
    }
}

/**
 * Column of text lines for the service. Lines with blank text are skipped by InfoLine, so absent
 * values take no space.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun ServiceInfoFragment(
    modifier: Modifier,
    address: String,
    isBaseConfigurationItem: Boolean,
    isKppRequest: Boolean,
    serviceName: String,
    subject: String,
    serviceSumPrice: String,
    serviceItemsCount: Int,
    description: String,
    visitorStartDate: String,
    visitorEndDate: String,
    temporalityType: String?,
    visitors: List<KppGuestsData>,
    cars: List<KppGuestsData>,
    dynamicFields: List<ObjectDynamicField>,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        InfoLine(address)
        InfoLine(serviceName, bold = true)
        InfoLine(subject)
        // The price line is left out for KPP requests. Otherwise, a price of 500 with a count of 3
        // reads "500 × 3", and a count of 0 or less shows only the price.
        if (!isKppRequest) InfoLine(if (serviceItemsCount > 0) "$serviceSumPrice × $serviceItemsCount" else serviceSumPrice)
        InfoLine(description)
        // KPP requests list their guests and cars here instead. A null temporality type is passed
        // as an empty string.
        if (isKppRequest) {
            GuestsFragment(temporalityType.orEmpty(), visitorStartDate, visitorEndDate, visitors, cars)
        }
        // The name and value are joined with a colon, dropping whichever is null. Floor and 5 give
        // "Floor: 5", a missing name gives just "5", and if both are missing the empty line is
        // skipped by InfoLine.
        dynamicFields.forEach { field -> InfoLine(listOfNotNull(field.dynamicField?.name, field.value).joinToString(": ")) }
    }
}

@Composable
private fun InfoLine(text: String, bold: Boolean = false) {
    // Blank text emits nothing, so spacedBy adds no gap for it.
    if (text.isNotBlank()) {
        Text(
            text = text,
            color = ColorPalette.basicOnBgPrimary,
            fontWeight = if (bold) FontWeight.W700 else FontWeight.W400,
        )
    }
}

@Composable
internal fun PhotosRowFragment(photos: List<AttachedFile>, onEvent: (RequestScreenEvent) -> Unit) {
    val photoItem = RequestInfoFragmentPhotosRowFragmentInvokeInlinedItemsDefaultClosure1x1x4(photos, onEvent)
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // One item per photo, by index. The prepared item content gets the item scope and the
        // index.
        items(photos.size) { index -> photoItem(this, index) }
    }
}

@Composable
internal fun DocumentsRowFragment(documents: List<AttachedFile>, onEvent: (RequestScreenEvent) -> Unit) {
    val documentItem = RequestInfoFragmentDocumentsRowFragmentInvokeInlinedItemsDefaultClosure1x1x4(documents, onEvent)
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Same as the photo row: one item per document index.
        items(documents.size) { index -> documentItem(this, index) }
    }
}
