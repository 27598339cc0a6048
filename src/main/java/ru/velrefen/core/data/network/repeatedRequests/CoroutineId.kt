/*
 * Context element holding a string id, found through the companion Key; equal ids are equal
 * data-class map keys.
 */
package ru.velrefen.core.data.network.repeatedRequests

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

data class CoroutineId(val id: String) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<CoroutineId>

    override fun toString(): String = "CoroutineId($id)"
}
