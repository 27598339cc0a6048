/*
 * Declares what the new-request screen can ask its controller to do. The view sends in photos,
 * files, dynamic-field images, the service, subject, date, time slot, address, source and parent
 * request. createRequest then submits the result. The implementation and the rules it keeps are
 * not visible from this interface.
 */
package ru.velrefen.app.screens.requests.new_request

import android.net.Uri
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.models.AttachedFile
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.ObjectDynamicField
import ru.velrefen.domain.models.Request
import ru.velrefen.domain.models.TimeSlot

interface NewRequestControllerOperations<V : MVC.ViewOperations> : MVC.ControllerOperations<V> {
    /**
     * The setter and getter work as a pair, so a path stored by setNewPhotoPath is what
     * getNewPhotoPath hands back later.
     */
    fun setNewPhotoPath(photoPath: String)
    fun getNewPhotoPath(): String

    fun addPhoto(uri: Uri)
    fun removePhoto(attachedPhotoFile: AttachedFile)
    val addedPhotosCount: Int

    fun getRequest(): Request

    val maxCountFile: Int
    fun addFile(uri: Uri)

    /**
     * addDynamicPhoto takes only a Uri. setLastClickedDynamicImage is the only member here that
     * names a dynamic field ahead of such a call.
     */
    fun addDynamicPhoto(uri: Uri)
    fun removeDynamicImage(objectDynamicField: ObjectDynamicField)
    fun setLastClickedDynamicImage(objectDynamicField: ObjectDynamicField)
    fun createRequest(itemsCount: Int)
    fun setServiceId(serviceId: Long)
    fun setSubject(subject: String)

    fun setSelectDate(year: Int, monthOfYear: Int, dayOfMonth: Int)
    fun setSelectTime(timeSlot: TimeSlot)
    /**
     * Accepts null, so an address can be cleared or left unset.
     */
    fun setAddress(address: ConfigurationItem?)
    fun setSource(source: String)
    fun showAdvertisement()
    fun setParentRequestId(parentRequestId: Int)
    fun setSystemServiceName(serviceName: String)

}
