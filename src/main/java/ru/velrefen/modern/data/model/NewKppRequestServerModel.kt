/*
 * Builds the body of a new pass request for the server from a NewKppRequestModel. The body holds a
 * subject, service and item ids, copied dynamic fields, formatted visit dates and a guest list.
 * The secondary constructor starts from the all-default primary constructor and fills each field
 * in turn. Visit dates are set only through the two setters, which turn a Date into the server's
 * string form. The constructor also clears one date on the source model, so the source model
 * changes as a side effect.
 */
package ru.velrefen.modern.data.model

import android.text.TextUtils
import java.util.Date
import ru.velrefen.domain.models.NewDynamicField
import ru.velrefen.helpers.DatesHelper

class NewKppRequestServerModel (
    /**
     * Тема запроса
     */
    var subject: String = "",

    /**
     * идентификатор услуги
     */
    var serviceId: Long = 0,

    /**
     * идентификатор объекта
     */
    var  itemId: Long = 0,

    /**
     * Дополнительные поля запроса
     */
    var dynamicFields: List<NewDynamicField> = listOf(),

    private var visitStartDate: String = "",

    private var visitEndDate: String? = null,

    private var guests: MutableList<KppGuestsData> = ArrayList()
) {
    /** @param visitStartDate - дата начала визита
     */
    fun setVisitStartDate(visitStartDate: Date) {
        // The start date is required: the !! throws if the helper returns null for the given date.
        this.visitStartDate = DatesHelper.getFormattedServerDate(visitStartDate)!!
    }

    fun setVisitEndDate(visitEndDate: Date?) {
        // A null end date stays null instead of being formatted, so a request can have no end
        // date.
        this.visitEndDate = if (visitEndDate == null) null else DatesHelper.getFormattedServerDate(visitEndDate)
    }

    /**
     * Конструктор из модели заявки
     * @param newKppRequestModel - модель новой заявки на пропуск
     */
    constructor(newKppRequestModel: NewKppRequestModel) : this() {

        // serviceId must be set on the source, and so must serviceName whenever the subject is
        // empty, or the !! throws.
        this.serviceId = newKppRequestModel.serviceId!!

        // TextUtils.isEmpty treats null and "" alike, so either falls back to the service name.
        // For example, subject "" with serviceName "Guest pass" gives "Guest pass".
        this.subject = if (TextUtils.isEmpty(newKppRequestModel.subject)) newKppRequestModel.serviceName!! else newKppRequestModel.subject!!

        // itemId keeps its default 0 when there is no item or the item has no id.
        if (newKppRequestModel.item != null && newKppRequestModel.item?.id != null) {
            this.itemId = newKppRequestModel.item?.id ?: -1
        }

        // инициализируем доп. поля запроса
        val requestDynamicFields = newKppRequestModel.requestDynamicFields
        val fields = ArrayList<NewDynamicField>()
        if (requestDynamicFields != null) {
            for (i in requestDynamicFields.indices) {
                val channel = NewDynamicField(requestDynamicFields[i])
                fields.add(channel)
            }
        }
        this.dynamicFields = fields


        // Multi-use passes keep fromDate and drop whenDate, and single passes drop fromDate. The
        // start date below therefore comes from fromDate for a multi-use pass and from whenDate
        // otherwise. This writes to the source model.
        if (newKppRequestModel.isMultiUsed) {
            newKppRequestModel.whenDate = null
        }
        else {
            newKppRequestModel.fromDate = null
        }

        // For a multi-use pass with no fromDate, whenDate has just been cleared, so the !! below
        // throws.
        if (newKppRequestModel.fromDate != null) {
            this.setVisitStartDate(newKppRequestModel.fromDate!!)
        } else {
            this.setVisitStartDate(newKppRequestModel.whenDate!!)
        }

        if (newKppRequestModel.toDate != null) {
            this.setVisitEndDate(newKppRequestModel.toDate)
        } else {
            this.setVisitEndDate(null)
        }


        // Transports are added before visitors, so all transports come first in the guest list. A
        // null list adds nothing.
        newKppRequestModel.transports?.forEach { transport ->
            guests.add(KppGuestsData(transport))
        }
        newKppRequestModel.visitors?.forEach { visitor ->
            guests.add(KppGuestsData(visitor))
        }
    }
}
