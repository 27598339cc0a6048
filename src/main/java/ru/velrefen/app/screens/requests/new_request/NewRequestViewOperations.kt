/*
 * Declares what the new-request controller can tell its screen to do. It covers showing debt,
 * link, photo-error and request info, refreshing a dynamic field, filling the calendar, toggling
 * the send button, and closing after success.
 */
package ru.velrefen.app.screens.requests.new_request

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.DatesTimeSlot
import ru.velrefen.domain.models.ObjectDynamicField
import ru.velrefen.domain.models.Request
import ru.velrefen.domain.models.TimeSlot

interface NewRequestViewOperations : MVC.ViewOperations {
    fun showDebtInfo()
    fun showMustUrl(url: String?)
    fun updateObjectDynamicField(objectDynamicField: ObjectDynamicField?)
    fun showAddPhotoError()
    /**
     * The full slot list comes with an optional preselected date and time, each nullable when
     * nothing is chosen.
     */
    fun initCalendar(
        timeSlots: List<DatesTimeSlot>,
        datesTimeSlot: DatesTimeSlot?,
        timeSlot: TimeSlot?
    )
    fun setSendButtonEnabled(enabled: Boolean)

    /**
     * Request is nullable, so implementations must handle closing without a created request.
     */
    fun closeWithSuccess(request: Request?)
    fun showRequestInfo(request: Request?, cachedConfigurationItem: ConfigurationItem?)

    fun setVisibleScreen()

}
