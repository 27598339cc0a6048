/*
 * Groups action strings as compile-time constants, so every place that sends or matches them
 * shares one value.
 */
package com.vk.push.core.domain

object ComponentActions {
    const val CLIENT_MESSAGING_SERVICE_ACTION = "ru.rustore.sdk.pushclient.MESSAGING_EVENT"

    const val MASTER_HOST_UPDATE_ACTION = "com.vk.push.ACTION_MASTER_HOST_UPDATE"

    const val TEST_PUSH_SERVICE_ACTION = "com.vk.push.TEST_PUSH"
}
