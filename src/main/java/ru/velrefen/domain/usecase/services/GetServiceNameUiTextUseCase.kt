/*
 * Builds the display text for a service name: a fixed string resource when the name is null, and
 * otherwise the given name itself.
 */
package ru.velrefen.domain.usecase.services

import javax.inject.Inject
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText

class GetServiceNameUiTextUseCase @Inject constructor() {

    fun getServiceNameUiText(serviceName: String?): UiText {
        return if (serviceName == null) {
            UiText.StringResource(R.string.demonstration1_title)
        } else {
            UiText.DynamicString(serviceName)
        }
    }
}
