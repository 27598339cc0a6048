/*
 * Extension functions on Request. They turn its clientStatus into a status text resource and
 * colour, parse its server timestamps, and order, filter, process and validate its dynamic fields.
 * They also collect the files to upload and build the RequestCreateData payload sent when a
 * request is created. Field and file helpers read requestDynamicFields directly, and some of them
 * change the fields in place.
 */
package ru.velrefen.data.mappers

import android.text.TextUtils
import androidx.compose.ui.graphics.Color
import java.text.ParseException
import java.util.ArrayList
import java.util.Date
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.NewDynamicField
import ru.velrefen.domain.models_old.ObjectDynamicField
import ru.velrefen.domain.models_old.RequestCreateData
import ru.velrefen.domain.models_old.Service
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

/**
 * Status codes are matched exactly, including case. Null or unknown codes fall back to
 * request_not_set.
 */
fun Request.getStatusString(): UiText =
    when (clientStatus) {
        "WAIT" -> UiText.StringResource(R.string.request_waiting)
        "IN_PROGRESS" -> UiText.StringResource(R.string.request_in_progress)
        "REJECTED" -> UiText.StringResource(R.string.request_rejected)
        "SOLVED" -> UiText.StringResource(R.string.request_solved)
        "WAIT_TO_ASSIGN" -> UiText.StringResource(R.string.request_waiting_assign)
        "ASSIGNED" -> UiText.StringResource(R.string.request_assigned)
        "CLOSED" -> UiText.StringResource(R.string.request_closed)
        else -> UiText.StringResource(R.string.request_not_set)
    }

/**
 * WAIT and IN_PROGRESS share the processing colour. Unknown or null codes get the hold colour, the
 * same as WAIT_TO_ASSIGN.
 */
fun Request.getStatusColor(): Color {
    return when (clientStatus) {
        "WAIT" -> ColorPalette.statusPrimaryProcessing
        "IN_PROGRESS" -> ColorPalette.statusPrimaryProcessing
        "REJECTED" -> ColorPalette.statusPrimaryAlert
        "SOLVED" -> ColorPalette.statusPrimarySuccess
        "WAIT_TO_ASSIGN" -> ColorPalette.statusPrimaryHold
        "ASSIGNED" -> ColorPalette.statusPrimaryNew
        "CLOSED" -> ColorPalette.statusPrimaryCloseSuccess
        else -> ColorPalette.statusPrimaryHold
    }
}

/**
 * Only fields whose type is exactly FILE count, and only their photo attachment. Other fields and
 * FILE fields without a photo become null and are dropped. attachedOtherFile is not collected
 * here, unlike getDynamicFilesToUpload.
 */
fun Request.getDynamicPhotosToUpload(): List<AttachedFile> =
    requestDynamicFields.map { objectDynamicField: ObjectDynamicField ->
        if (objectDynamicField.dynamicField.type?.equals("FILE") == true) {
            objectDynamicField.attachedPhotoFile
        } else null
    }.filterNotNull()

fun Request.getDate(): Date? = getCorrectDate(updatedAt)
fun Request.getCreationDate(): Date? = getCorrectDate(createdAt)
fun Request.getCreationDateString(): String? = DatesHelper.getClientDate(getCreationDate())

/**
 * Returns null for null input or a ParseException; the exception is printed, not rethrown. If
 * there is a dot, everything from the first dot on is cut and a literal Z is appended. Fractional
 * seconds and whatever followed them, including any offset, are therefore replaced by Z before
 * parsing. Text without a dot is parsed unchanged.
 */
private fun getCorrectDate(date: String?): Date? {
    var correctDate: Date? = null
    try {
        var newDate: Date? = null
        if (date != null) {
            val index = date.indexOf('.')
            newDate = if (index != -1) {
                val dateWithoutMils = date.substring(0, index)
                DatesHelper.serverDateTimeLocalFormat.parse(dateWithoutMils + "Z")
            } else {
                DatesHelper.serverDateTimeLocalFormat.parse(date)
            }
        }
        if (newDate != null) {
            correctDate = Date()
            correctDate.time = newDate.time
        }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return correctDate
}

fun Request.getVisibleObjectDynamicFields(): List<ObjectDynamicField?> =
    getSortedObjectDynamicFields().filter { objectDynamicField -> objectDynamicField.needsShowOnTenantForm() }

/**
 * Sorts a copy, so requestDynamicFields keeps its order. A null fieldOrder counts as -1, so orders
 * [2, null, 0] become [null, 0, 2]. The sort is stable, so equal orders keep their original
 * sequence.
 */
fun Request.getSortedObjectDynamicFields(): List<ObjectDynamicField> =
    ArrayList(requestDynamicFields).apply {
        sortWith { o1, o2 ->
            val order1 = o1.fieldOrder ?: -1
            val order2 = o2.fieldOrder ?: -1
            when {
                order1 > order2 -> 1
                order1 < order2 -> -1
                else -> 0
            }
        }
    }

/**
 * Processes the fields in place and returns the same list, not a copy.
 */
fun Request.getProcessedDynamicFields(): List<ObjectDynamicField> {
    val list = requestDynamicFields
    list.forEach { objectDynamicField -> objectDynamicField.processDynamicField() }
    return list
}

/**
 * Empty when there is no service or the service has no field list.
 */
fun Request.getDynamicFieldsCreatedFromService(): List<ObjectDynamicField> = service?.serviceDynamicFields ?: emptyList()

fun Request.validateRequestDynamicFields(): Boolean {
    // validate runs on every field before isFieldValid is read, so the result reflects this pass.
    requestDynamicFields.forEach { objectDynamicField -> objectDynamicField.validate() }
    return isRequestDynamicFieldsValid
}

private val Request.isRequestDynamicFieldsValid: Boolean
    get() {
        // Starts true, so an empty field list counts as valid. Once one field fails, && skips the
        // remaining isFieldValid reads.
        var isValid = true
        requestDynamicFields.forEach { objectDynamicField ->
            isValid = isValid && objectDynamicField.isFieldValid
        }
        return isValid
    }

/**
 * Each FILE field can add zero, one or two files: its photo first, then its other file.
 */
fun Request.getDynamicFilesToUpload(): List<AttachedFile> {
    val list: MutableList<AttachedFile> = ArrayList()
    requestDynamicFields.forEach { objectDynamicField ->
        if (objectDynamicField.dynamicField?.type?.equals("FILE") == true) {
            val attachedPhotoFile = objectDynamicField.attachedPhotoFile
            val attachedOtherFile = objectDynamicField.attachedOtherFile
            if (attachedPhotoFile != null) list.add(attachedPhotoFile)
            if (attachedOtherFile != null) list.add(attachedOtherFile)
        }
    }
    return list
}

/**
 * Returns null when the request has no service. Otherwise it fills a fresh RequestCreateData from
 * this request.
 */
fun Request.getRequestCreateData(): RequestCreateData? {
    val data = RequestCreateData()
    val service = Service()
    return this.service?.let {
        service.id = it.id
        service.name = serviceName
        data.serviceId = service.id
        data.description = description
        // Only an empty subject is replaced by serviceName. A null subject stays null, because
        // null?.length == 0 is false.
        if (subject?.length == 0) data.subject = serviceName else data.subject = subject
        // Количество запланированных услуг
        if (serviceProductCount > 0) {
            data.serviceProductCount = serviceProductCount
        }
        // Идентификатор имущества на объекте
        if (configurationItemId != null) {
            data.itemId = configurationItemId
        }
        // ID арендатора на объекте
        data.tenantId = user?.contactId
        // дополнительные поля заявки
        val dynamicFields: MutableList<NewDynamicField> = ArrayList()
        // Each photo's value is set to its fileName before the field is copied, so the creation
        // copy carries the file name.
        for (i in requestDynamicFields.indices) {
            val attachedPhotoFile = requestDynamicFields[i].attachedPhotoFile
            if (attachedPhotoFile != null) {
                val fileName = attachedPhotoFile.fileName
                attachedPhotoFile.value = fileName
            }
            dynamicFields.add(NewDynamicField(requestDynamicFields[i].copyForCreation()))
        }
        data.dynamicFields = dynamicFields

        // Контактные данные
        if (showContactPerson
            && !TextUtils.isEmpty(contactPersonName)
            && !TextUtils.isEmpty(contactPersonPhone)
        ) {
            data.contactPersonName = contactPersonName
            data.contactPersonPhone = contactPersonPhone
        }

        data.slotReservationForm = slotReservationForm

        data
    }
}
