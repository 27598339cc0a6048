/*
 * Reducer that turns a loaded request into the screen's top bar text, revision button and info
 * panel. Most values come straight from the request. The revision check, customer info, cached
 * user and currency symbol come from the view model when the reducer runs. The caller passes in
 * the location name and the basic configuration flag.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.data.mappers.getCreationDateString
import ru.velrefen.data.mappers.getStatusColor
import ru.velrefen.data.mappers.getStatusString
import ru.velrefen.data.mappers.getVisibleObjectDynamicFields
import ru.velrefen.data.model.KppGuestsData
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.screens.requests.request.components.requestinfo.RequestInfoFragmentState

internal class RequestScreenViewModelShowRequestInfoClosure1x1(
    private val viewModel: RequestScreenViewModel,
    private val request: Request,
    private val shortLocationName: String,
    private val isBasicConfigurationItem: Boolean,
) : (SimpleContext<RequestScreenState>) -> RequestScreenState {

    override fun invoke(state: SimpleContext<RequestScreenState>): RequestScreenState {
        // The revision button is Loaded only when the use case accepts the request, otherwise
        // Gone. A missing creation date, subject or description becomes an empty string. A missing
        // service price reaches the price formatter as 0.0, followed by a space and the currency
        // symbol.
        return state.state.copy(
            topBarText = request.serviceName,
            sendToRevisionButtonState = if (viewModel.isSendToRevisionButtonVisibleUseCase(request)) ButtonState.Loaded()
            else ButtonState.Gone,
            requestInfoFragmentState = RequestInfoFragmentState.Loaded(
                    requestId = UiText.DynamicString(request.id.toString()), creationDate = UiText.StringResource(R.string.request_creating_date_from, listOf(request.getCreationDateString() ?: "")),
                    requestStatusString = request.getStatusString(), requestStatusColor = request.getStatusColor(),
                    customerInfo = viewModel.getCustomerInfo(request.contactPersonName, request.contactPersonPhone,
                        viewModel.cachedUserInfo?.user?.fullName, viewModel.cachedUserInfo?.user?.mainPhone),
                    objectLocation = shortLocationName, isVisibleObjectBasicConfigurationItem = isBasicConfigurationItem,
                    isHasGuestsItems = request.guests.isNotEmpty(), serviceName = UiText.DynamicString(request.serviceName),
                    servicePrice = UiText.DynamicString("${StringsHelper.getComposeFormattedPrice((request.service?.price ?: 0f).toDouble())} ${viewModel.getCurrencySymbol()}"),
                    productCount = request.serviceProductCount, requestTopic = UiText.DynamicString(request.subject ?: ""),
                    requestDescription = UiText.DynamicString(request.description ?: ""), requestImages = request.files.filter {
                        // Files are split by isImage, so each file lands in exactly one of the
                        // image or document lists. A temporalityType other than REUSABLE or
                        // ONETIME gives no permanence text.
                        it.isImage()
                    }, requestDocuments = request.files.filter { !it.isImage() }, executionTerm = request.visitStartDate,
                    deadlineDate = request.visitEndDate, visitorsPermanenceType = when(request.temporalityType) {
                        "REUSABLE" -> UiText.StringResource(R.string.request_kpp_many)
                        "ONETIME" -> UiText.StringResource(R.string.request_kpp_one)
                        else -> null
                    }, guestsNumber = request.guests.fold(mutableListOf<KppGuestsData>(), operation = { list, data ->
                        if(data.type == KppGuestsData.Type.HUMAN) {
                            // guestsNumber holds the HUMAN guests themselves, not a count. Guests
                            // of any other type are skipped.
                            list.add(data)
                        }
                        list
                    }), carsNumber = request.guests.fold(mutableListOf<KppGuestsData>(), operation = { list, data ->
                        if(data.type == KppGuestsData.Type.CAR) {
                            // carsNumber likewise collects only CAR guests. A guest of any other
                            // type lands in neither list, yet isHasGuestsItems still counts it.
                            list.add(data)
                        }
                        list
                    }), objectDynamicFields = request.getVisibleObjectDynamicFields(), userCompanyId = null,
                ),
            )
    }
}
