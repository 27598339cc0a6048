/*
 * Wraps a list of fast-order entries in one object.
 */
package ru.velrefen.domain.models

class RequestIdFastOrderList {
    private val list: List<RequestIdFastOrder>

    constructor(list: List<RequestIdFastOrder>) {
        this.list = list
    }
}
