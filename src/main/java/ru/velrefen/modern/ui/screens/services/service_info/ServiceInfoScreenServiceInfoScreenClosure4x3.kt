/*
 * Sends OnImageClicked to onEvent with the URLs of the held service's files.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import ru.velrefen.domain.models_old.Service

internal class ServiceInfoScreenServiceInfoScreenClosure4x3(
    private val service: Service,
    private val onEvent: (ServiceInfoScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Files whose size is 50,000,000 or more are dropped, then null URLs are skipped, and a
        // null files list gives null instead of an empty list.
        onEvent(
            ServiceInfoScreenEvent.OnImageClicked(
                imageUrlList = service.files
                    ?.filter { it.size < 50_000_000 }
                    ?.mapNotNull { it.url }
            )
        )
    }

}
