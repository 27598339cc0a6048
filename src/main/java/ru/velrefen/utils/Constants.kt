/*
 * App-wide constants: the default package and document names, limits on visible comments and on
 * attachments per new request or revision, and notification channel ids with their display names.
 */
package ru.velrefen.utils

const val DEFAULT_PACKAGE_NAME = "ru.velrefen"
const val DEFAULT_DOC_NAME = "DOC"

const val VISIBLE_COMMENTS_COUNT = 10
const val MAX_ATTACHMENTS_IN_NEW_REQUEST = 5
const val MAX_ATTACHMENTS_IN_REQUEST_REVISION = 5

const val INCOMING_CALL_CHANNEL_ID = "782364"
const val INCOMING_CALL_CHANNEL_NAME = "Incoming calls"

const val ONGOING_CALL_CHANNEL_ID = "109456"
const val ONGOING_CALL_CHANNEL_NAME = "Ongoing calls"

const val DOWNLOAD_CHANNEL_ID = "110222"
const val DOWNLOAD_CHANNEL_NAME = "Downloads channel"
