/*
 * Holds a pass request while it is being filled in: its service, dynamic form fields, dates,
 * visitors and transports, and carries it between screens as a Parcelable. The service-backed
 * setters create an empty Service on first write, so id, name and price can be set in any order.
 * Dynamic fields are copied from the service, then sorted and filtered for display, validated, and
 * searched for photo attachments. writeToParcel and createFromParcel must handle the same fields
 * in the same order, with a 0/1 int before each nullable one.
 */
package ru.velrefen.modern.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Collections
import java.util.Date
import kotlinx.parcelize.parcelableCreator
import ru.velrefen.domain.models.AttachedFile
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.ObjectDynamicField
import ru.velrefen.domain.models.Service

data class NewKppRequestModel(
    val id: Long? = null,
    var subject: String? = null,
    @SerializedName("dynamicFields")
    internal var requestDynamicFields: List<ObjectDynamicField>? = null,
    var service: Service? = null,
    var creationLoading: Boolean? = null,
    var item: ConfigurationItem? = null,
    internal var whenDate: Date? = null,
    internal var fromDate: Date? = null,
    internal var toDate: Date? = null,
    var isReusablePassAllowed: Boolean? = true,
    var isMultiUsed: Boolean = false,
    var isCarPassAllowed: Boolean? = true,
    var visitors: MutableList<Visitor>? = null,
    var transports: MutableList<Transport>? = null
) : Parcelable {

    /**
     * Reads through to the service. Writing creates an empty Service if there is none and stores
     * null as 0, so setting null and reading it back gives 0, not null.
     */
    var serviceId: Long?
        get() = service?.id
        set(value) {
            if (service == null) {
                service = Service()
            }
            service!!.id = value ?: 0
        }

    /**
     * Same pattern as serviceId: writing creates the Service if needed and stores null as an empty
     * name.
     */
    var serviceName: String?
        get() = service?.name
        set(value) {
            if (service == null) {
                service = Service()
            }
            service!!.name = value ?: ""
        }

    /**
     * Built anew on each read. Only fields whose dynamic field type is exactly "FILE" and that
     * hold a photo file contribute, in list order; fields without a file are skipped.
     */
    val photosToUpload: List<AttachedFile>
        get() = ArrayList<AttachedFile>().apply {
            requestDynamicFields?.forEach {
                if (it.dynamicField?.type == "FILE") {
                    it.attachedPhotoFile?.let { file -> add(file) }
                }
            }
        }

    /**
     * Like the serviceId setter: creates the Service if needed and stores null as 0f.
     */
    fun setPrice(price: Float?) {
        if (service == null) {
            service = Service()
        }
        service!!.price = price ?: 0f
    }

    /**
     * Replaces the request's fields with copy() of each of the service's fields. With no service
     * or no service fields the result is an empty list, not null, which still counts as valid.
     */
    fun createDynamicFieldsFromService() {
        requestDynamicFields = ArrayList<ObjectDynamicField>().also {
            service?.serviceDynamicFields?.forEach { dynamicField ->
                it += dynamicField.copy()
            }
        }
    }

    /**
     * Fields in sorted order that needsShowOnTenantForm accepts. The list is new on each read, so
     * changing it does not change the request.
     */
    val visibleObjectDynamicFields: ArrayList<ObjectDynamicField>
        get() = ArrayList<ObjectDynamicField>().also {
            sortedObjectDynamicFields.forEach { dynamicField ->
                if (dynamicField.needsShowOnTenantForm()) {
                    it += dynamicField
                }
            }
        }

    /**
     * Returns a sorted copy, so the stored list keeps its order. The closure puts fields with a
     * null order first, and the stable sort keeps equal orders in their original sequence.
     */
    val sortedObjectDynamicFields: ArrayList<ObjectDynamicField>
        get() {
            return requestDynamicFields?.let {
                ArrayList(it).apply {
                    val comparator = { first: ObjectDynamicField, second: ObjectDynamicField ->
                        RequestSortedObjectDynamicFieldsClosure(first, second)
                    }
                    Collections.sort(this, comparator)
                }
            } ?: arrayListOf()
        }

    /**
     * Runs validate on every field before checking, so each field updates its own state even after
     * an earlier one fails. A null list counts as valid.
     */
    fun validateRequestDynamicFields(): Boolean {
        requestDynamicFields?.forEach {
            it.validate()
        }
        return isRequestDynamicFieldsValid
    }

    /**
     * Reads the state left by the last validate and does not validate by itself. A null or empty
     * list gives true.
     */
    val isRequestDynamicFieldsValid: Boolean
        get() = requestDynamicFields?.all { it.isFieldValid } ?: true

    fun setDynamicFields(dynamicFields: List<ObjectDynamicField>?) {
        requestDynamicFields = dynamicFields
    }

    fun getRequestDynamicFields(): List<ObjectDynamicField>? = requestDynamicFields

    /**
     * Setting the start always resets the end. Null clears it; otherwise the end becomes a
     * separate Date at the same instant, so a start of 10:00 gives an end of 10:00.
     */
    fun setFromDate(fromDate: Date?) {
        this.fromDate = fromDate
        if (fromDate == null) {
            setToDate(null)
        } else {
            val calendar = Calendar.getInstance()
            calendar.time = fromDate
            setToDate(calendar.time)
        }
    }

    fun setToDate(toDate: Date?) {
        this.toDate = toDate
    }

    /**
     * True when there is at least one visitor or one transport. Null and empty lists both count as
     * none.
     */
    fun hasGuests(): Boolean = !transports.isNullOrEmpty() || !visitors.isNullOrEmpty()

    fun setWhenDate(date: Date?) {
        whenDate = date
    }

    fun getFromDate(): Date? = fromDate

    fun getWhenDate(): Date? = whenDate

    fun getToDate(): Date? = toDate

    /**
     * Reads in the exact order that writeToParcel writes. A 0 flag int means null and skips the
     * value, and a list's length int follows its flag.
     */
    companion object CREATOR : Parcelable.Creator<NewKppRequestModel> {
        override fun createFromParcel(parcel: Parcel): NewKppRequestModel {
            // Nullable Booleans take two ints, the flag and then 1 or 0, while isMultiUsed takes
            // one. Service and ConfigurationItem are read by their CREATOR because they were
            // written directly, without a class name.
            return NewKppRequestModel(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<ObjectDynamicField>().apply {
                    repeat(parcel.readInt()) {
                        // Fields and transports were written with writeParcelable, so they are
                        // read back with readParcelable and this class's loader. A null entry
                        // would throw at the non-null assertion.
                        add(parcel.readParcelable<ObjectDynamicField>(NewKppRequestModel::class.java.classLoader)!!)
                    }
                },
                if (parcel.readInt() == 0) null else Service.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ConfigurationItem.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ArrayList<Visitor>().apply {
                    repeat(parcel.readInt()) {
                        // Visitors were written by their own writeToParcel, so the generated
                        // creator reads them without a class name.
                        add(parcelableCreator<Visitor>().createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else ArrayList<Transport>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable<Transport>(NewKppRequestModel::class.java.classLoader)!!)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<NewKppRequestModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Long id gets a flag so that null survives the round trip.
        id.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeString(subject)
        // Writes the flag, then the size, then each field with its class name; createFromParcel
        // repeats the reads size times.
        requestDynamicFields.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { paramsDynamic ->
                    parcel.writeParcelable(paramsDynamic, flags)
                }
            }
        }
        // Written without a class name header, matching the CREATOR read on the other side.
        service.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        creationLoading.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        item.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // Dates go as Serializable, which carries null by itself, so they need no flag.
        parcel.writeSerializable(whenDate)
        parcel.writeSerializable(fromDate)
        parcel.writeSerializable(toDate)
        isReusablePassAllowed.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        // Not nullable, so only 1 or 0 is written, with no flag.
        parcel.writeInt(if (isMultiUsed) 1 else 0)
        isCarPassAllowed.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        visitors.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                // Each visitor writes its own fields directly, and the count written above tells
                // the reader how many to expect.
                it.forEach { visitor ->
                    visitor.writeToParcel(parcel, flags)
                }
            }
        }
        transports.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                // Each transport is written with its class name, matching the readParcelable call
                // on the other side.
                it.forEach { car ->
                    parcel.writeParcelable(car, flags)
                }
            }
        }
    }
}
