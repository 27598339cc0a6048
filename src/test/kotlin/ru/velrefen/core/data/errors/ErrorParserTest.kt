/*
 * Checks ErrorParser.parseError against Retrofit error responses whose JSON body and HTTP status
 * each test chooses. A full body is kept field by field. A blank title or message is replaced by
 * string resources picked by the body's error code. A missing code is taken from the status. An
 * empty or non-JSON body falls back to the status code and the status line. A null response gives
 * the unspecified error with no code.
 */
package ru.velrefen.core.data.errors

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen._legacy.data.FieldsModel

/** ErrorParser reading the backend's error bodies (the shape the backend stand-in answers with). */
@RunWith(RobolectricTestRunner::class)
class ErrorParserTest {
    /**
     * Response.error sets the raw response's status message to "Response.error()", which is the
     * message the unreadable-body test expects back.
     */
    private fun parse(status: Int, body: String) =
        ErrorParser.parseError(Response.error<Any>(status, body.toResponseBody("application/json".toMediaType())))

    /**
     * Expected texts are read from the app's resources, so the assertions follow the resource
     * wording rather than fixed strings.
     */
    private fun text(id: Int) = App.context.getString(id)

    @Test
    fun bodyKeepsItsOwnCodeTextsFieldsAndData() {
        val error = parse(400, """{"traceId":"t1","errorCode":"TRC112","title":"Locked","message":"Too many attempts",
            "techMessage":"tech","fields":[{"name":"phone","errors":["bad"]}],"data":{"seconds":30}}""")
        // The body's "seconds":30 is expected in the data map as the Double 30.0, since the number
        // is read into an untyped map.
        assertEquals(ErrorModelNew("t1", "TRC112", "Locked", "Too many attempts", "tech",
            listOf(FieldsModel("phone", listOf("bad"))), mapOf("seconds" to 30.0)), error)
    }

    @Test
    fun blankTitleAndMessageComeFromTheBodyCode() {
        // A title of a single space counts as blank, just like the empty message, so both come
        // from the texts for code "404".
        val notFound = parse(400, """{"errorCode":"404","title":" ","message":""}""")
        assertEquals(text(R.string.error_title_not_found), notFound.title)
        assertEquals(text(R.string.error_message_not_found), notFound.errorMessage)
        // a code with no texts of its own: the default title and the unspecified message
        val own = parse(400, """{"errorCode":"TRC114"}""")
        assertEquals(text(R.string.new_version_default_title_4_0_0), own.title)
        assertEquals(text(R.string.error_message_unspecified_error), own.errorMessage)
    }

    @Test
    fun bodyWithoutCodeTakesTheHttpStatus() {
        // With no errorCode in the body, the code becomes the status as text, "503", while the
        // body's own message is still kept.
        val error = parse(503, """{"message":"Down for maintenance"}""")
        assertEquals("503", error.errorCode)
        assertEquals("Down for maintenance", error.errorMessage)
    }

    @Test
    fun emptyOrUnreadableBodyFallsBackToTheStatusLine() {
        // Both an empty body and an HTML page fail to read as JSON, so each takes code "502", the
        // status line as message, and no title.
        for (body in listOf("", "<html>Bad gateway</html>")) {
            val error = parse(502, body)
            assertEquals("502", error.errorCode)
            assertEquals("Response.error()", error.errorMessage)
            assertNull(error.title)
        }
    }

    @Test
    fun noResponseIsTheUnspecifiedError() {
        val error = ErrorParser.parseError<Any>(null)
        assertNull(error.errorCode)
        assertEquals(text(R.string.error_message_unspecified_error), error.errorMessage)
    }
}
