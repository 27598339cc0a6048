/*
 * Reducer that turns a loaded Request into the Loaded revision screen state. It first writes the
 * remaining attachment allowance into the view model's maxFilesCount. It then reads the cached
 * user info and configuration item from the same view model to build the contact and address text.
 * It splits files into images and other documents, and guests into people and cars. Photo and
 * document lists come from the view model's attachmentsManager, so the state holds whatever that
 * manager contains at call time.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.core.presentation.base.PageState
import ru.velrefen.data.mappers.getCreationDateString
import ru.velrefen.data.mappers.getStatusColor
import ru.velrefen.data.mappers.getStatusString
import ru.velrefen.data.mappers.getVisibleObjectDynamicFields
import ru.velrefen.data.model.KppGuestsData
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.bars.TopBarState
import ru.velrefen.modern.ui.screens.requests.revision.components.RevisionFragmentState

internal class RevisionScreenViewModelShowRequestInfoClosure1x1(
    private val model: RevisionScreenViewModel,
    private val request: Request,
    private val isBasicConfigurationItem: Boolean
) : (SimpleContext<RevisionScreenState>) -> RevisionScreenState {
    override fun invoke(context: SimpleContext<RevisionScreenState>): RevisionScreenState {
        // Up to 5 attachments per request, existing files included
        model.maxFilesCount = 5 - request.files.count()
        val coordinatorName = model.cachedUserInfo?.user?.fullName
        val coordinatorPhone = model.cachedUserInfo?.user?.mainPhone
        val customerInfo =
            model.getCustomerInfo(
                request.contactPersonName,
                request.contactPersonPhone,
                coordinatorName,
                coordinatorPhone
            )
        // isImage splits the files into two disjoint lists, so each file lands in exactly one of
        // them.
        val photos = request.files.filter { it.isImage() }
        val documents = request.files.filterNot { it.isImage() }
        // A missing service or price falls back to 0, so the text still shows a formatted zero
        // followed by the currency symbol.
        val servicePrice = "${StringsHelper.getComposeFormattedPrice((request.service?.price ?: 0f).toDouble())} ${model.getCurrencySymbol()}"
        // Only the exact strings REUSABLE and ONETIME get a message. Any other value leaves it
        // null.
        val temporalityMessage = when (request.temporalityType) {
            "REUSABLE" -> UiText.StringResource(R.string.request_kpp_many)
            "ONETIME" -> UiText.StringResource(R.string.request_kpp_one)
            else -> null
        }
        val humans = arrayListOf<KppGuestsData>()
        val cars = arrayListOf<KppGuestsData>()
        // Without a cached configuration item or address, the address text is an empty string.
        val address = UiText.DynamicString(model.cachedRequestConfigurationItem?.address?.shortLocationName ?: "")
        // Guests whose type is neither HUMAN nor CAR are dropped from both lists.
        request.guests.forEach { if (it.type == KppGuestsData.Type.HUMAN) humans.add(it) else if (it.type == KppGuestsData.Type.CAR) cars.add(it) }
        // humans, cars, photos and documents are passed by position after named arguments, so they
        // must match the parameter order that follows temporalityMessage.
        return context.state.copy(
            pageState = PageState.Loaded,
            topBarState = TopBarState.Loaded(request.serviceName),
            revisionFragmentState = RevisionFragmentState.Loaded(
                requestId = UiText.DynamicString(request.id.toString()),
                creationDate = UiText.StringResource(R.string.request_creating_date_from, listOf(request.getCreationDateString() ?: "")),
                statusName = request.getStatusString(),
                statusColor = request.getStatusColor(),
                customerName = customerInfo,
                address = address,
                isBasicConfigurationItem = isBasicConfigurationItem,
                serviceGroup = UiText.DynamicString(request.serviceName),
                serviceName = UiText.DynamicString(servicePrice),
                serviceCount = request.serviceProductCount,
                subject = UiText.DynamicString(request.subject.orEmpty()),
                comment = UiText.DynamicString(request.description.orEmpty()),
                dateFrom = request.visitStartDate,
                dateTo = request.visitEndDate,
                temporalityMessage = temporalityMessage,
                humans,
                cars,
                photos,
                documents,
                objectDynamicFields = request.getVisibleObjectDynamicFields()
            ),
            photoList = model.attachmentsManager.photoList,
            documentsList = model.attachmentsManager.documentList,
            maxFilesCount = model.maxFilesCount
        )
    }
}
