/*
 * Holds and draws the form for sending a request back for revision. RevisionFragmentState is
 * parcelable and is either the Loading object or a Loaded snapshot of the request, and
 * RevisionFragment switches on it to fill one lazy column. For Loaded, the texts are resolved
 * through the current Android context first. Each row's content then comes from a factory whose
 * result is invoked with that row's item scope. Every row reports back only through onEvent. The
 * internal composables below are row bodies and fixed-size loading placeholders.
 */
package ru.velrefen.modern.ui.screens.requests.revision.components

import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.data.model.KppGuestsData
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.ObjectDynamicField
import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.receiver_fragment.ReceiverFragmentState
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragment
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState
import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenEvent
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette
import ru.velrefen.utils.PermissionsChecker

/**
 * The request being sent back for revision: placeholders while loading, then its data.
 */
sealed class RevisionFragmentState : Parcelable {

    /**
     * A single instance that carries no data, so the when in RevisionFragment matches it with a
     * plain is check.
     */
    @Parcelize
    object Loading : RevisionFragmentState()

    @Parcelize
    data class Loaded(
        val requestId: UiText,
        val creationDate: UiText,
        val statusName: UiText,
        val statusColor: @RawValue Color,
        val customerName: UiText,
        val address: UiText,
        val isBasicConfigurationItem: Boolean,
        val serviceGroup: UiText,
        val serviceName: UiText,
        val serviceCount: Int,
        val subject: UiText,
        val comment: UiText,
        val dateFrom: String,
        val dateTo: String,
        val temporalityMessage: UiText?,
        val humans: List<KppGuestsData>,
        val cars: List<KppGuestsData>,
        val photos: List<AttachedFile>,
        val documents: List<AttachedFile>,
        val objectDynamicFields: List<ObjectDynamicField?>,
    ) : RevisionFragmentState()
}

/**
 * The revision form: the request's number and status, the reason with a new time slot, the
 * contact person, photos and documents, and the send button.
 */
@Composable
fun RevisionFragment(
    state: RevisionFragmentState,
    currentRequestState: ReceiverFragmentState,
    timeSlotFragmentState: TimeSlotFragmentState,
    showReasonError: Boolean,
    photoList: List<AttachedFile>,
    docList: List<AttachedFile>,
    maxFilesCount: Int,
    onEvent: (RevisionScreenEvent) -> Unit,
) {
    // Read once per composition and shared by every asString call and by the PermissionsChecker
    // below.
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // The sealed parent makes this when exhaustive. Loading passes the list scope itself to
        // RevisionFragmentLoadingLambda, so anything it adds lands in this same list.
        when (state) {
            is RevisionFragmentState.Loading -> RevisionFragmentLoadingLambda(this)
            is RevisionFragmentState.Loaded -> {
                // The three factories are built before the item calls, so their strings are
                // already resolved. Each result is later invoked with the row's LazyItemScope as
                // its only argument.
                val numDateStatus = RevisionFragmentRevisionFragmentLoadedClosure1x1(
                    state.requestId.asString(context), state.creationDate.asString(context),
                    state.statusName.asString(context), state.statusColor
                )
                // Gets the time-slot state, the reason error flag, the service group text and
                // onEvent.
                val serviceInfo = RevisionFragmentRevisionFragmentLoadedClosure1x2(
                    timeSlotFragmentState, showReasonError, state.serviceGroup.asString(context), onEvent
                )
                val receiver = RevisionFragmentRevisionFragmentLoadedClosure1x3(currentRequestState, onEvent)
                item { numDateStatus(this) }
                item { serviceInfo(this) }
                item { receiver(this) }
                // The allowance is what is left of maxFilesCount after photos and documents
                // together. With 10 allowed, 3 photos and 2 documents give 5, while 6 photos and 4
                // documents give 0 and turn adding off. A new PermissionsChecker is made on each
                // recomposition of this branch.
                item(content = RevisionFragmentLoadedAttachments(
                    photoList, maxFilesCount - photoList.size - docList.size, onEvent, maxFilesCount, docList,
                    PermissionsChecker(context)
                ))
                // The send row always comes last, after the attachments.
                item(content = RevisionFragmentLoadedSendButton(onEvent))
            }
        }
    }
}

/**
 * A bold line with the number after a № sign sits above the date in the secondary colour and the
 * status in the colour passed in, 8dp apart.
 */
@Composable
internal fun NumDateStatusFragment(
    requestNumber: String,
    createdDate: String,
    status: String,
    statusColor: Color,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = "№ $requestNumber", color = ColorPalette.basicOnBgPrimary, fontWeight = FontWeight.W700)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = createdDate, color = ColorPalette.basicOnBgSecondary)
            Text(text = status, color = statusColor)
        }
    }
}

/**
 * The service name, the reason for the revision (required) and the new visit time.
 */
@Composable
internal fun ServiceInfoFragment(
    timeSlotFragmentState: TimeSlotFragmentState,
    showReasonError: Boolean,
    serviceName: String,
    onEvent: (RevisionScreenEvent) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = serviceName, color = ColorPalette.basicOnBgPrimary, fontWeight = FontWeight.W700)
        // The typed text lives only in this remembered state and starts empty. The screen learns
        // of it only through SetReason.
        var reason by remember { mutableStateOf("") }
        // Each change updates the local text first and then sends SetReason with the same value,
        // so the screen sees every keystroke. The error style comes only from showReasonError,
        // because the field does not check its own text.
        TextField(
            value = reason,
            onValueChange = {
                reason = it
                onEvent(RevisionScreenEvent.SetReason(it))
            },
            modifier = Modifier.fillMaxWidth(),
            isError = showReasonError,
            placeholder = { Text(stringResource(R.string.request_comment)) },
        )
        // Date and time taps are only forwarded as events; opening the selectors is left to
        // whoever handles them.
        TimeSlotFragment(
            state = timeSlotFragmentState,
            onDateSelectorClick = { onEvent(RevisionScreenEvent.OnShowDateSlotSelector) },
            onTimeSelectorClick = { onEvent(RevisionScreenEvent.OnShowTimeSlotSelector) },
        )
    }
}

/**
 * A 200 by 24dp bar sized like a short title line.
 */
@Composable
internal fun LoadingTitle() {
    CardLoading(modifier = Modifier.width(200.dp).height(24.dp))
}

@Composable
internal fun LoadingContentBox() {
    CardLoading(modifier = Modifier.fillMaxWidth().height(120.dp))
}

@Composable
internal fun LoadingFileRow() {
    // Padding comes after the height, so its 4dp top and bottom are taken out of the 48dp rather
    // than added to it. The row stays 48dp tall with 40dp inside the padding.
    CardLoading(modifier = Modifier.fillMaxWidth().height(48.dp).padding(vertical = 4.dp))
}
