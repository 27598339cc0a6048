/*
 * Holds one client request as read from the server through Gson, works out display values from its
 * raw strings, and turns it into a RequestCreateData payload for submission. Dynamic fields,
 * attached files, the service and the user are mutable state shared by the builder, the validators
 * and the parcel code. Dynamic fields are normally filled by createDynamicFieldsFromService, then
 * checked with validateRequestDynamicFields before requestCreateData reads them. writeToParcel and
 * Creator.createFromParcel use one fixed field order and must be changed together.
 */
package ru.velrefen.modern.data.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Patterns
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.util.Collections
import java.util.Date
import java.util.Locale
import ru.velrefen.domain.models.AttachedFile
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.DateRequest
import ru.velrefen.domain.models.Invoice
import ru.velrefen.domain.models.NewDynamicField
import ru.velrefen.domain.models.ObjectDynamicField
import ru.velrefen.domain.models.RateInfo
import ru.velrefen.domain.models.RequestCreateData
import ru.velrefen.domain.models.Service
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.repository.models.request.BonusBeforePayInfo

/**
 * Every constructor parameter is optional, and the Gson names closeTime and state map onto private
 * properties. Creator calls this constructor by position, so inserting or reordering a parameter
 * also means changing the read order in createFromParcel and the write order in writeToParcel. As
 * a data class, equals and hashCode cover the mutable lists too, so adding a file changes the
 * hash.
 */
data class Request(
    val id: Long? = null,
    val subject: String? = null,
    val fullName: String? = null,
    val utime: String? = null,
    var ctime: String? = null,
    val deadlineDate: String? = null,
    @SerializedName("closeTime") private val closeDate: String? = null,
    val description: String? = null,
    var files: MutableList<AttachedFile>? = null,
    var textFiles: MutableList<AttachedFile>? = null,
    val response: String? = null,
    @SerializedName("state") private val clientStatus: String? = null,
    private val serviceProductCount: Int? = 0,
    val showContactPerson: Boolean? = false,
    val contactPersonName: String? = null,
    val contactPersonPhone: String? = null,
    val contactPersonSelected: Boolean? = null,
    @SerializedName("dynamicFields")
    private var requestDynamicFields: List<ObjectDynamicField>? = null,
    val invoices: ArrayList<Invoice>? = null,
    private val stateUpdate: String? = null,
    var service: Service? = null,
    val rateInfo: RateInfo? = null,
    private var user: User? = null,
    val creationLoading: Boolean? = null,
    val photosLoading: Boolean? = null,
    val creationTimestamp: Long? = null,
    val parentRequestId: Int? = null,
    val possibleToPayFast: Boolean? = null,
    val item: ConfigurationItem? = null,
    private val type: String? = null,
    private val temporalityType: String? = null,
    private val visitStartDate: String? = null,
    private val visitEndDate: String? = null,
    val guests: List<KppGuestsData>? = null,
    private val clientTicketNotifications: List<String>? = null,
    val slotRegistrationDateTime: DateRequest? = null,
    val slotReservationForm: DateRequest? = null,
    private val ableClientChat: Boolean? = null,
    val bonusBeforePayInfo: BonusBeforePayInfo? = null,
    val paymentStatus: String? = null
) : Parcelable {
    val serviceId: Long?
        get() = service?.id

    val serviceName: String
        get() = service?.name ?: ""

    // Keeps the attached file of each dynamic field whose inner type is exactly "FILE" and skips
    // fields without one. For example, fields [FILE with file, FILE without file, TEXT] give a
    // one-element list. With no fields the list is empty rather than null.
    val dynamicPhotosToUpload: List<AttachedFile>
        get() {
            val photosToUpload = ArrayList<AttachedFile>()

            if (requestDynamicFields == null) {
                return photosToUpload
            }

            for (dynamicField in requestDynamicFields!!) {
                val type = dynamicField.dynamicField?.type
                if (type != null && type == "FILE") {
                    val attachedPhotoFile = dynamicField.attachedPhotoFile
                    if (attachedPhotoFile != null) {
                        photosToUpload.add(attachedPhotoFile)
                    }
                }
            }

            return photosToUpload
        }

    // ctime is always parsed first, but a non-null utime replaces that result even when utime
    // fails to parse and gives null, so an unparsable utime hides a valid ctime.
    val date: Date?
        get() {
            var date: Date? = getCorrectDate(ctime)
            if (utime != null) {
                date = getCorrectDate(utime)
            }
            return date
        }

    val creationDate: Date?
        get() = getCorrectDate(ctime)

    val creationDateString: String
        get() = DatesHelper.getFormattedDate(creationDate)

    // The !! throws NullPointerException whenever the helper returns null, for example when
    // deadlineDate is missing or cannot be read.
    val deadlineDateObject: Date
        get() = DatesHelper.getFormattedServerDateWithTimezone(deadlineDate)!!

    // The lookup compares enum names exactly and is case-sensitive, so a lowercase "closed" also
    // gives UNDEFINED.
    fun getClientStatus(): Status {
        // A null state or any state string not in Status maps to UNDEFINED.
        return Status.values().firstOrNull { it.name == clientStatus } ?: Status.UNDEFINED
    }

    // With a null id, String.format prints "null" for %d, giving "№null" and not an exception.
    val idLabel: String
        get() = String.format(Locale.US, "№%d", id)

    val formattedServiceName: String
        get() = service?.name ?: ""

    // Returns null for null input and for any string the server format cannot parse; the
    // ParseException is only printed. The result is always a new Date that copies the parsed
    // milliseconds.
    private fun getCorrectDate(dateString: String?): Date? {
        var correctDate: Date? = null
        try {
            var parsedDate: Date? = null
            if (dateString != null) {
                // indexOf finds the first dot, not the last. Everything from it onward, fraction
                // and any zone suffix alike, is replaced by "Z", so a time ending ":30.123+03:00"
                // is parsed as ":30Z".
                val lastDotIndex = dateString.indexOf('.')
                if (lastDotIndex != -1) {
                    val correctDateString = dateString.substring(0, lastDotIndex) + "Z"
                    parsedDate = DatesHelper.serverDateTimeLocalFormat.parse(correctDateString)
                } else {
                    parsedDate = DatesHelper.serverDateTimeLocalFormat.parse(dateString)
                }
            }
            if (parsedDate != null) {
                correctDate = Date()
                correctDate.time = parsedDate.time
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return correctDate
    }

    // Reads 0 when there is no service. Setting a price on a request without a service first
    // creates an empty Service, so afterwards service is non-null and serviceId returns that new
    // object's id.
    var price: Float
        get() {
            if (service != null) {
                return service!!.price
            }
            return 0f
        }
        set(price) {
            if (service == null) {
                service = Service()
            }
            if (service != null) {
                service!!.price = price
            }
        }

    // Both add methods create their list on first use, so a request built with null lists can
    // still collect attachments.
    fun addPhoto(attachedPhotoFile: AttachedFile) {
        if (files == null) {
            files = ArrayList()
        }
        files!!.add(attachedPhotoFile)
    }

    fun addFile(attachedPhotoFile: AttachedFile) {
        if (textFiles == null) {
            textFiles = ArrayList()
        }
        textFiles!!.add(attachedPhotoFile)
    }

    // Removes the first element equal to the argument and keeps the same list object, so other
    // holders of that reference see the change; a null list is left untouched.
    fun removePhoto(attachedPhotoFile: AttachedFile) {
        val files = this.files ?: return
        if (!files.isEmpty()) {
            files.remove(attachedPhotoFile)
        }
        val remainingFiles = ArrayList<AttachedFile>(files)
        this.files?.clear()
        this.files?.addAll(remainingFiles)
    }

    fun removeFile(attachedPhotoFile: AttachedFile) {
        val files = this.textFiles ?: return
        if (!files.isEmpty()) {
            files.remove(attachedPhotoFile)
        }
        val remainingFiles = ArrayList<AttachedFile>(files)
        textFiles?.clear()
        textFiles?.addAll(remainingFiles)
    }

    // A null list counts as zero, so the result is photos plus text files, for example 2 + 0 = 2
    // when only two photos are attached.
    fun getAddedFilesCount(): Int {
        var count = 0
        if (files != null) {
            count += files!!.size
        }
        if (textFiles != null) {
            count += textFiles!!.size
        }
        return count
    }

    // Builds the submission payload from the current state. serviceId falls back to 0 when there
    // is no service, and subject falls back to the service name when it is null or empty. The
    // product count is sent only when it is above zero. tenantId is null unless setUser supplied a
    // user with a contact id.
    val requestCreateData: RequestCreateData
        get() {
            val requestCreateData =
                RequestCreateData()
            val serviceCompat = Service()
            serviceCompat.id = serviceId ?: 0L
            serviceCompat.name = serviceName
            requestCreateData.serviceId = serviceCompat.id

            requestCreateData.description = description

            if (subject == null || subject.isEmpty()) {
                requestCreateData.subject = serviceName
            } else {
                requestCreateData.subject = subject
            }

            if (serviceProductCount != null && serviceProductCount > 0) {
                requestCreateData.serviceProductCount = serviceProductCount
            }

            if (item != null) {
                requestCreateData.itemId = item.id
            }

            requestCreateData.tenantId = userContactId

            val newDynamicFields = ArrayList<NewDynamicField>()

            if (requestDynamicFields != null) {
                // Before copying, each field's attached file gets its value set to its file name.
                // This changes the file objects held by this request as well as the copies.
                for (requestDynamicField in requestDynamicFields!!) {
                    val attachedPhotoFile = requestDynamicField.attachedPhotoFile
                    attachedPhotoFile?.value = attachedPhotoFile?.fileName

                    newDynamicFields.add(NewDynamicField(requestDynamicField.copyForCreation()))
                }
            }

            requestCreateData.dynamicFields = newDynamicFields
            // Contact person data is sent only when showContactPerson is true and both name and
            // phone are non-empty; contactPersonSelected is not consulted here, unlike in
            // isContactPersonValid.
            if (showContactPerson == true && !TextUtils.isEmpty(contactPersonName) && !TextUtils.isEmpty(
                    contactPersonPhone
                )
            ) {
                requestCreateData.contactPersonName = contactPersonName
                requestCreateData.contactPersonPhone = contactPersonPhone
            }

            requestCreateData.slotReservationForm = slotReservationForm

            return requestCreateData
        }

    // Replaces any current dynamic fields with copies of the service's fields, so edits to the
    // request's fields do not reach the service. Without a service, or with none defined, the list
    // becomes empty rather than null.
    fun createDynamicFieldsFromService() {
        val dynamicFields = ArrayList<ObjectDynamicField>()

        if (service != null) {
            val serviceDynamicFields = service?.serviceDynamicFields
            if (serviceDynamicFields != null) {
                for (serviceDynamicField in serviceDynamicFields) {
                    val objectDynamicField = serviceDynamicField.copy()
                    dynamicFields.add(objectDynamicField)
                }
            }
        }

        this.setDynamicFields(dynamicFields)
    }

    fun setDynamicFields(newList: List<ObjectDynamicField>?) {
        this.requestDynamicFields = newList
    }

    // Returns only fields the tenant form shows, in sorted order;
    // getVisibleNotEmptyObjectDynamicFields further drops those reporting isEmpty.
    fun getVisibleObjectDynamicFields(): ArrayList<ObjectDynamicField> {
        val visibleDynamicFields = ArrayList<ObjectDynamicField>()

        for (dynamicField in sortedObjectDynamicFields) {
            if (dynamicField.needsShowOnTenantForm()) {
                visibleDynamicFields.add(dynamicField)
            }
        }

        return visibleDynamicFields
    }

    fun getVisibleNotEmptyObjectDynamicFields(): ArrayList<ObjectDynamicField> {
        val visibleDynamicFields = ArrayList<ObjectDynamicField>()

        for (dynamicField in getVisibleObjectDynamicFields()) {
            if (!dynamicField.isEmpty) {
                visibleDynamicFields.add(dynamicField)
            }
        }

        return visibleDynamicFields
    }

    // Sorts a copy, so the stored field order is never changed. Collections.sort is stable, so
    // fields the comparator ranks equal keep their stored order.
    private val sortedObjectDynamicFields: ArrayList<ObjectDynamicField>
        private get() {
            if (requestDynamicFields == null) {
                return ArrayList<ObjectDynamicField>()
            } else {
                val sortedList = ArrayList<ObjectDynamicField>(requestDynamicFields!!)
                Collections.sort(sortedList) { o1, o2 ->
                    RequestSortedObjectDynamicFieldsClosure(o1, o2)
                }
                return sortedList
            }
        }

    // Calls validate on every field before reading the result, so each field updates its own state
    // even after an invalid one is found. With no fields the answer is true.
    fun validateRequestDynamicFields(): Boolean {
        if (requestDynamicFields == null) {
            return isRequestDynamicFieldsValid
        }

        for (dynamicField in requestDynamicFields!!) {
            dynamicField.validate()
        }

        return isRequestDynamicFieldsValid
    }

    // Only checked when the contact person block is both shown and selected; then the name must be
    // non-empty and the phone must be non-empty and match Android's Patterns.PHONE. In every other
    // case it passes.
    fun isContactPersonValid(): Boolean {
        return if (showContactPerson == true && contactPersonSelected == true) {
            !(TextUtils.isEmpty(contactPersonName) || TextUtils.isEmpty(contactPersonPhone) || !Patterns.PHONE.matcher(
                contactPersonPhone
            ).matches())
        } else {
            true
        }
    }

    // The loop never stops early, but once one field is invalid isValid stays false, so the result
    // is true only when every field is valid or the list is null or empty.
    private val isRequestDynamicFieldsValid: Boolean
        get() {
            if (requestDynamicFields == null) {
                return true
            }

            var isValid = true
            for (requestDynamicField in requestDynamicFields!!) {
                if (!isValid || !requestDynamicField.isFieldValid) {
                    isValid = false
                }
            }

            return isValid
        }

    // True as soon as any field is marked required; a null or empty field list gives false.
    fun hasRequiredFields(): Boolean {
        if (requestDynamicFields != null) {
            for (field in requestDynamicFields!!) {
                if (field.isRequired) {
                    return true
                }
            }
        }

        return false
    }

    // Runs each field's own processing step in stored order; with no fields it does nothing.
    fun processDynamicFields() {
        if (requestDynamicFields == null) {
            return
        }

        for (dynamicField in requestDynamicFields!!) {
            dynamicField.processDynamicField()
        }
    }

    // The three notification checks look for the enum constant's name among the server strings; a
    // null or empty list gives false.
    fun hasStatusNotification(): Boolean {
        return if (clientTicketNotifications != null && !clientTicketNotifications.isEmpty()) {
            clientTicketNotifications.contains(NotificationsType.STATUS_NOTIFY.toString())
        } else false
    }

    fun hasChatNotification(): Boolean {
        return if (clientTicketNotifications != null && !clientTicketNotifications.isEmpty()) {
            clientTicketNotifications.contains(NotificationsType.MESSAGE_NOTIFY.toString())
        } else false
    }

    fun hasPaymentNotification(): Boolean {
        return if (clientTicketNotifications != null && !clientTicketNotifications.isEmpty()) {
            clientTicketNotifications.contains(NotificationsType.PAYMENT_NOTIFY.toString())
        } else false
    }

    // A null type throws inside the try through !!, and an unknown or differently cased name makes
    // valueOf throw; both fall back to SERVICE.
    fun getType(): Type {
        try {
            return Type.valueOf(type!!)
        } catch (e: Exception) {
            return Type.SERVICE
        }

    }

    // When the stored value is missing or unknown, a visit whose start and end strings are equal,
    // ignoring case, counts as ONETIME. Any other pair, including a null start, counts as
    // REUSABLE.
    fun getTemporalityType(): TemporalityType {
        try {
            return TemporalityType.valueOf(
                temporalityType!!
            )
        } catch (e: Exception) {
            return if (visitStartDate != null && visitStartDate.equals(
                    visitEndDate,
                    ignoreCase = true
                )
            ) {
                TemporalityType.ONETIME
            } else {
                TemporalityType.REUSABLE
            }
        }

    }

    fun getVisitStartDate(): Date? = DatesHelper.convertToDate(visitStartDate)

    fun getVisitEndDate(): Date? = DatesHelper.convertToDate(visitEndDate)

    // Guests of type HUMAN become visitors and those of type CAR become transports; guests of any
    // other type appear in neither list, and null guests give empty lists.
    val visitors: List<Visitor>
        get() {
            if (guests == null) {
                return ArrayList()
            }

            val visitors = ArrayList<Visitor>()
            for (data in guests) {
                if (data.type == KppGuestsData.Type.HUMAN) {
                    visitors.add(data.convertToVisitor())
                }
            }
            return visitors
        }

    val transports: List<Transport>
        get() {
            if (guests == null) {
                return ArrayList()
            }

            val transports = ArrayList<Transport>()
            for (data in guests) {
                if (data.type == KppGuestsData.Type.CAR) {
                    transports.add(data.convertToTransport())
                }
            }
            return transports
        }

    // Null when no user was set; it feeds tenantId in requestCreateData.
    private val userContactId: Long?
        private get() = user?.contactId

    fun setUser(user: User?) {
        this.user = user
    }

    override fun describeContents(): Int = 0

    // Nullable primitives and nested objects are written as a presence int (0 absent, 1 present)
    // followed by the value. Strings go straight through writeString, which encodes null itself.
    // Lists are written as presence, size, then elements. createFromParcel must read in exactly
    // this order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // id
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id!!)
            }

            // subject
            writeString(subject)

            // fullName
            writeString(fullName)

            // utime
            writeString(utime)

            // ctime
            writeString(ctime)

            // deadlineDate
            writeString(deadlineDate)

            // closeTime
            writeString(closeDate)

            // description
            writeString(description)

            // files
            if (files == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(files!!.size)
                files!!.forEach { writeParcelable(it, flags) }
            }

            // textFiles
            if (textFiles == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(textFiles!!.size)
                textFiles!!.forEach { writeParcelable(it, flags) }
            }

            // response
            writeString(response)

            // state
            writeString(clientStatus)

            // serviceProductCount
            if (serviceProductCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(serviceProductCount)
            }

            // showContactPerson
            if (showContactPerson == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (showContactPerson) 1 else 0)
            }

            // contactPersonName
            writeString(contactPersonName)

            // contactPersonPhone
            writeString(contactPersonPhone)

            // contactPersonSelected
            if (contactPersonSelected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (contactPersonSelected) 1 else 0)
            }

            // requestDynamicFields
            if (requestDynamicFields == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(requestDynamicFields!!.size)
                // Dynamic fields go through writeParcelable, which records the class, while
                // invoices, service, user and the other nested objects call writeToParcel directly
                // and must be read back with their own CREATOR.
                requestDynamicFields!!.forEach { writeParcelable(it, flags) }
            }

            // invoices
            if (invoices == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(invoices.size)
                invoices.forEach { it.writeToParcel(this, flags) }
            }

            // stateUpdate
            writeString(stateUpdate)

            // service
            if (service == null) {
                writeInt(0)
            } else {
                writeInt(1)
                service!!.writeToParcel(this, flags)
            }

            // rateInfo
            writeValue(rateInfo)

            // user
            if (user == null) {
                writeInt(0)
            } else {
                writeInt(1)
                user!!.writeToParcel(this, flags)
            }

            // creationLoading
            if (creationLoading == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (creationLoading) 1 else 0)
            }

            // photosLoading
            if (photosLoading == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (photosLoading) 1 else 0)
            }

            // creationTimestamp
            if (creationTimestamp == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(creationTimestamp)
            }

            // parentRequestId
            if (parentRequestId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(parentRequestId)
            }

            // possibleToPayFast
            if (possibleToPayFast == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (possibleToPayFast) 1 else 0)
            }

            // item
            if (item == null) {
                writeInt(0)
            } else {
                writeInt(1)
                item.writeToParcel(this, flags)
            }

            // type
            writeString(type)

            // temporalityType
            writeString(temporalityType)

            // visitStartDate
            writeString(visitStartDate)

            // visitEndDate
            writeString(visitEndDate)

            // guests
            if (guests == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(guests.size)
                guests.forEach { writeValue(it) }
            }

            // clientTicketNotifications
            writeStringList(clientTicketNotifications)

            // slotRegistrationDateTime
            if (slotRegistrationDateTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                slotRegistrationDateTime.writeToParcel(this, flags)
            }

            // slotReservationForm
            if (slotReservationForm == null) {
                writeInt(0)
            } else {
                writeInt(1)
                slotReservationForm.writeToParcel(this, flags)
            }

            // ableClientChat
            if (ableClientChat == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (ableClientChat) 1 else 0)
            }

            // bonusBeforePayInfo
            if (bonusBeforePayInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                bonusBeforePayInfo.writeToParcel(this, flags)
            }

            // paymentStatus
            writeString(paymentStatus)
        }
    }

    // Possible temporality values; names are matched case-sensitively against the server string in
    // getTemporalityType.
    enum class TemporalityType {
        REUSABLE,
        ONETIME
    }

    enum class Type {
        RECEPTION,
        SERVICE
    }

    // Constant names are compared as strings with entries of clientTicketNotifications.
    enum class NotificationsType {
        STATUS_NOTIFY,
        MESSAGE_NOTIFY,
        PAYMENT_NOTIFY
    }

    // Constant names are compared with the server state string; UNDEFINED stands for any value
    // that matches no other constant.
    enum class Status {
        WAIT_TO_ASSIGN,
        ASSIGNED,
        IN_PROGRESS,
        SOLVED,
        CLOSED,
        REJECTED,
        WAIT,
        UNDEFINED
    }

    // Rebuilds a Request by reading fields in writeToParcel order and passing them to the
    // constructor by position. A presence int of 0 gives null; any other value means the value
    // follows.
    class Creator : Parcelable.Creator<Request> {
        override fun createFromParcel(source: Parcel): Request = Request(
            if (source.readInt() == 0) null else source.readLong(), // id
            source.readString(), // subject
            source.readString(), // fullName
            source.readString(), // utime
            source.readString(), // ctime
            source.readString(), // deadlineDate
            source.readString(), // closeTime
            source.readString(), // description
            if (source.readInt() == 0) null else ArrayList<AttachedFile>().apply {
                val size = source.readInt()
                repeat(size) {
                    // The !! throws if a stored element reads back as null; elements are loaded
                    // with Request's class loader.
                    add(source.readParcelable(Request::class.java.classLoader)!!)
                }
            }, // files
            if (source.readInt() == 0) null else ArrayList<AttachedFile>().apply {
                val size = source.readInt()
                repeat(size) {
                    add(source.readParcelable(Request::class.java.classLoader)!!)
                }
            }, // textFiles
            source.readString(), // response
            source.readString(), // state
            if (source.readInt() == 0) null else source.readInt(), // serviceProductCount
            if (source.readInt() == 0) null else source.readInt() != 0, // showContactPerson
            source.readString(), // contactPersonName
            source.readString(), // contactPersonPhone
            if (source.readInt() == 0) null else source.readInt() != 0, // contactPersonSelected
            if (source.readInt() == 0) null else ArrayList<ObjectDynamicField>().apply {
                val size = source.readInt()
                repeat(size) {
                    add(source.readParcelable(Request::class.java.classLoader)!!)
                }
            }, // requestDynamicFields
            if (source.readInt() == 0) null else ArrayList<Invoice>().apply {
                val size = source.readInt()
                repeat(size) {
                    add(Invoice.CREATOR.createFromParcel(source))
                }
            }, // invoices
            source.readString(), // stateUpdate
            if (source.readInt() == 0) null else Service.CREATOR.createFromParcel(source), // service
            source.readValue(Request::class.java.classLoader) as RateInfo?, // rateInfo
            if (source.readInt() == 0) null else User.CREATOR.createFromParcel(source), // user
            if (source.readInt() == 0) null else source.readInt() != 0, // creationLoading
            if (source.readInt() == 0) null else source.readInt() != 0, // photosLoading
            if (source.readInt() == 0) null else source.readLong(), // creationTimestamp
            if (source.readInt() == 0) null else source.readInt(), // parentRequestId
            if (source.readInt() == 0) null else source.readInt() != 0, // possibleToPayFast
            if (source.readInt() == 0) null else ConfigurationItem.CREATOR.createFromParcel(source), // item
            source.readString(), // type
            source.readString(), // temporalityType
            source.readString(), // visitStartDate
            source.readString(), // visitEndDate
            if (source.readInt() == 0) null else ArrayList<KppGuestsData>().apply {
                val size = source.readInt()
                repeat(size) {
                    add(source.readValue(Request::class.java.classLoader) as KppGuestsData)
                }
            }, // guests
            source.createStringArrayList(), // clientTicketNotifications
            if (source.readInt() == 0) null else DateRequest.CREATOR.createFromParcel(source), // slotRegistrationDateTime
            if (source.readInt() == 0) null else DateRequest.CREATOR.createFromParcel(source), // slotReservationForm
            if (source.readInt() == 0) null else source.readInt() != 0, // ableClientChat
            if (source.readInt() == 0) null else BonusBeforePayInfo.CREATOR.createFromParcel(source), // bonusBeforePayInfo
            source.readString() // paymentStatus
        )

        override fun newArray(size: Int): Array<Request?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Request> = Creator()
    }
}
