/*
 * Holds the values captured for one lazy-list item and, when the list composes that item, forwards
 * them to ServiceInfoFragment in constructor order. The only value changed on the way is the
 * optional temporality text, which becomes a String here; every other field passes through as
 * given, so the fields must line up with ServiceInfoFragment's parameters.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.data.model.KppGuestsData
import ru.velrefen.domain.models_old.ObjectDynamicField

// List item showing the service info block of the request.
internal class RequestInfoFragmentRequestInfoFragmentLoadedClosure1x3(
    private val temporalityType: UiText?,
    private val horizontalPadding: Modifier,
    private val address: String,
    private val isBaseConfigurationItem: Boolean,
    private val isKppRequest: Boolean,
    private val serviceName: String,
    private val subject: String,
    private val serviceSumPrice: String,
    private val serviceItemsCount: Int,
    private val description: String,
    private val visitorStartDate: String,
    private val visitorEndDate: String,
    private val visitors: List<KppGuestsData>,
    private val cars: List<KppGuestsData>,
    private val dynamicFields: List<ObjectDynamicField>
) : @Composable (LazyItemScope) -> Unit {

    /**
     * The LazyItemScope argument exists to fit the item-content function type, and the body does
     * not read it.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // temporalityType is resolved against the Context of the current composition, so a null
        // UiText reaches ServiceInfoFragment as null and a non-null one arrives as an already
        // resolved String.
        ServiceInfoFragment(
            horizontalPadding,
            address,
            isBaseConfigurationItem,
            isKppRequest,
            serviceName,
            subject,
            serviceSumPrice,
            serviceItemsCount,
            description,
            visitorStartDate,
            visitorEndDate,
            temporalityType?.asString(LocalContext.current),
            visitors,
            cars,
            dynamicFields
        )
    }
}
