/*
 * Small conversions used across the chat: server date strings to and from Date, local time and day
 * labels, text cleanup, file naming and type checks, and packing bytes into a multipart upload
 * part.
 */
package ru.zalsarel.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.zalsarel.domain.models.ChatItemData
import ru.zalsarel.domain.models.RequestComment

private const val UTC_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
/**
 * Tried in this order, and all are read as UTC, including the last one, which has no zone mark.
 */
private val SERVER_DATE_PATTERNS = listOf(UTC_DATE_PATTERN, "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss")

/**
 * Each call makes a fresh formatter, since SimpleDateFormat keeps parsing state and is not
 * thread-safe; Locale.US keeps the digits Latin.
 */
private fun utcFormat(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

/**
 * Blank lines are dropped and the text trimmed, so "a\n\n\nb\n" becomes "a\nb".
 */
fun String.removeEmptyLines(): String = lines().filter { it.isNotBlank() }.joinToString("\n").trim()

fun Date.convertToUtcDateString(): String = utcFormat(UTC_DATE_PATTERN).format(this)

/**
 * Parses a server (UTC) date; null when no known pattern fits.
 */
fun String.convertToClientDate(): Date? =
    SERVER_DATE_PATTERNS.firstNotNullOfOrNull { runCatching { utcFormat(it).parse(this) }.getOrNull() }

/**
 * Truncates to midnight in the device's default time zone, not UTC, because Calendar.getInstance
 * uses that zone.
 */
fun Date.startOfDay(): Date = Calendar.getInstance().apply {
    // this@startOfDay names the Date, since inside apply a plain this is the Calendar.
    time = this@startOfDay
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

fun Date.convertToDateWithFullMonth(): String = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(this)

/**
 * Local time ("HH:mm") of a server date; null when the date is missing or unreadable.
 */
fun convertToClientTimeString(date: String?): String? =
    date?.convertToClientDate()?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) }

fun RequestComment.toChatItemData(): ChatItemData =
    ChatItemData.RequestCommentChatItemData(requestComment = this, isNewComment = isNewIncomeMessage)

/**
 * Extension of a uri given as text, without the dot.
 */
fun String.getExtension(context: Context): String? = FilesHelper.getFileExtensionByUri(context, Uri.parse(this))

/**
 * A UUID plus the extension; with no known extension, the name ends in a bare dot.
 */
fun Uri.randomFileName(context: Context): String =
    UUID.randomUUID().toString() + "." + (FilesHelper.getFileExtensionByUri(context, this) ?: "")

fun Uri.isImage(context: Context): Boolean = context.contentResolver.getType(this)?.startsWith("image/") == true

/**
 * Encodes the whole bitmap as JPEG at quality 100 in memory.
 */
fun Bitmap.bytes(): ByteArray = ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()

/**
 * A form part named "files" whose media type comes from the resolver; a null uri or an unknown
 * type gives a body with no content type.
 */
fun ByteArray.toMultipartBody(context: Context, fileName: String, uri: Uri?): MultipartBody.Part =
    MultipartBody.Part.createFormData(
        "files",
        fileName,
        toRequestBody(uri?.let { context.contentResolver.getType(it) }?.toMediaTypeOrNull())
    )

fun String.uiText(): UiText = UiText.DynamicString(this)
