/*
 * Holds one finished Retrofit response for the time-slot request and runs as a suspend function of
 * a CoroutineScope, which it never uses. Each call branches once on the status code.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.models.DatesTimeSlot
import ru.velrefen.modern.data.network.utils.ErrorParser

// Passes the loaded time slots, or the parsed error, to whichever listener is set.
internal class ServiceModelGetTimeSlotsClosure1x1(
    private val response: Response<List<DatesTimeSlot>>,
    private val timeSlotListener: ServiceModelOperations.TimeSlotListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // The body is passed on unchecked, so a 2xx reply with no body delivers null. When the
            // matching listener is null, nothing is reported at all.
            timeSlotListener?.onTimeSlotLoaded(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }
}
