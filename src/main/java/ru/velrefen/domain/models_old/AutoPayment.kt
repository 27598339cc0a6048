/*
 * Holds one auto-payment record (id, next payment date as text, service type, status, email) and
 * moves it through a Parcel. writeToParcel and CREATOR use the same field order, with a marker int
 * in front of the nullable id. isOn checks status against a companion constant. getNextPayDate
 * parses the stored text or, when none is stored, falls back to one month from now.
 */
package ru.velrefen.domain.models_old

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Date
import ru.velrefen.helpers.DatesHelper

data class AutoPayment(
    var id: Int? = null,
    private var nextPayDate: String? = null,
    private var serviceType: String? = null,
    var status: String? = null,
    var email: String? = null
) : Parcelable {

    /**
     * Only an exact match with AUTO_PAYMENT_STATUS_ON gives true. A null status gives false
     * because equals is called on the constant.
     */
    val isOn: Boolean
        get() = AUTO_PAYMENT_STATUS_ON == status


    /**
     * With no stored text, this returns the current moment plus one calendar month, and Calendar
     * clamps the day to the length of that month. Otherwise DatesHelper.initDates parses the
     * string.
     */
    fun getNextPayDate(): Date? {
        return if (nextPayDate == null) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, 1)
            calendar.time
        } else {
            DatesHelper.initDates(nextPayDate!!)
        }
    }

    /**
     * This depends only on id. Records built through the serviceType constructor start with a null
     * id, so they report false.
     */
    val isExistsOnServer: Boolean
        get() = id != null

    override fun toString(): String {
        return "AutoPayment{" +
                "id=" + id +
                ", nextPayDate='" + nextPayDate + '\''.toString() +
                ", serviceType='" + serviceType + '\''.toString() +
                ", status='" + status + '\''.toString() +
                ", email='" + email + '\''.toString() +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly, or the fields after the id would be
     * read into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id is written as a single 0 marker, otherwise 1 followed by the value
        val id = id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(nextPayDate)
        dest.writeString(serviceType)
        dest.writeString(status)
        dest.writeString(email)
    }

    /**
     * All other fields stay null here, so isExistsOnServer is false and getNextPayDate uses its
     * one-month default.
     */
    constructor(serviceType: String) : this() {
        this.serviceType = serviceType
    }

    companion object {

        var AUTO_PAYMENT_STATUS_ON = "WAITING_FOR_RECALCULATION"

        var SERVICE_TYPE_UTILITIES = "UTILITIES"
        var SERVICE_TYPE_REPAIR = "REPAIR"

        @JvmField
        val CREATOR: Parcelable.Creator<AutoPayment> = object : Parcelable.Creator<AutoPayment> {
            // A leading 0 means a null id, and no second int is read. Any other value means the
            // next int is the id. The four strings then follow in their write order.
            override fun createFromParcel(`in`: Parcel): AutoPayment {
                return AutoPayment(
                    `in`.readInt()
                        .let { if (it == 0) null else `in`.readInt() },
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<AutoPayment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
