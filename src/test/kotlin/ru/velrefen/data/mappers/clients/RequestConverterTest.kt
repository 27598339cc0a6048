/*
 * Parses backend-shaped JSON into RequestDto with the app's own Gson, then maps it to the domain
 * request with toRequest. The tests cover renamed fields, the defaults that fill absent values,
 * and which source wins for the configuration item id.
 */
package ru.velrefen.data.mappers.clients

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.data.model.clients.RequestDto
import ru.velrefen.di.RetrofitModule

/** RequestConverter mapping a request as the app's Gson (RetrofitModule) reads it from the backend. */
@RunWith(RobolectricTestRunner::class)
class RequestConverterTest {
    /**
     * Taken from RetrofitModule's provider, so parsing uses the same Gson setup as the app's
     * network layer.
     */
    private val gson = RetrofitModule().provideGson()
    private fun convert(json: String) = gson.fromJson(json, RequestDto::class.java).toRequest()

    @Test
    fun renamedFieldsMapOntoTheDomainNames() {
        // Backend names such as state and closeTime are expected to land on the domain fields
        // clientStatus and closeDate.
        val request = convert("""{"id":7,"subject":"Leak","state":"IN_WORK","closeTime":"2024-03-01","dynamicFields":[],
            "files":[{"id":1}],"creationTimestamp":1700000000000,"ableClientChat":true,"paymentStatus":"PAID"}""")
        assertEquals(7L, request.id)
        assertEquals("Leak", request.subject)
        assertEquals("IN_WORK", request.clientStatus)
        assertEquals("2024-03-01", request.closeDate)
        assertEquals(1, request.files.size)
        assertEquals(1700000000000L, request.creationTimestamp)
        assertEquals(true, request.ableClientChat)
        assertEquals("PAID", request.paymentStatus)
    }

    @Test
    fun missingValuesBecomeDomainDefaultsButCreationTimestampStaysNull() {
        // An empty object: ids and counts become 0, texts become "" and lists become empty.
        // creationTimestamp alone stays null.
        val request = convert("{}")
        assertEquals(0L, request.id)
        assertEquals("", request.subject)
        assertEquals(0, request.serviceProductCount)
        assertFalse(request.showContactPerson)
        assertEquals(emptyList<Any>(), request.invoices)
        assertEquals(emptyList<Any>(), request.guests)
        assertNull(request.creationTimestamp)
        assertEquals(0L, request.configurationItemId)
    }

    @Test
    fun configurationItemIdPrefersTheFlatIdOverTheNestedItem() {
        // When both are present, the flat ciId (5) wins over the nested item's id (9). Without
        // ciId, the nested 9 is used.
        assertEquals(5L, convert("""{"ciId":5,"item":{"id":9}}""").configurationItemId)
        assertEquals(9L, convert("""{"item":{"id":9}}""").configurationItemId)
    }
}
