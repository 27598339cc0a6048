/*
 * Gathers the data for creating a request: service, subject, count, ids, dynamic fields, contact
 * person and slot. Every property is nullable and starts null.
 */
package ru.velrefen.domain.models_old

class RequestCreateData {
    var serviceId: Long? = null
    var subject: String? = null
    var description: String? = null
    var serviceProductCount: Int? = null
    var itemId: Long? = null
    var tenantId: Long? = null
    var dynamicFields: List<NewDynamicField>? = null
    var contactPersonName: String? = null
    var contactPersonPhone: String? = null
    var slotReservationForm: DateRequest? = null
}
