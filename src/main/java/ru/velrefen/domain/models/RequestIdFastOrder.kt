/*
 * Names a service to order, optionally with a product count and a reserved slot. The constructors
 * chain, so a count needs an id and a slot needs both. serviceId is read-only from outside.
 */
package ru.velrefen.domain.models

class RequestIdFastOrder {
    var serviceId: Long
        private set
    private var serviceProductCount: Int? = null
    private var slotReservationForm: DateRequest? = null

    constructor(serviceId: Long) {
        this.serviceId = serviceId
    }

    constructor(serviceId: Long, serviceProductCount: Int) : this(serviceId) {
        this.serviceProductCount = serviceProductCount
    }

    constructor(serviceId: Long, serviceProductCount: Int, slotReservationForm: DateRequest) : this(serviceId, serviceProductCount) {
        this.slotReservationForm = slotReservationForm
    }
}
