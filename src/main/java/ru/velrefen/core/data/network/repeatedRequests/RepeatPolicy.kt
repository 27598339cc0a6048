/*
 * Chooses whether launching under a busy id restarts or skips.
 */
package ru.velrefen.core.data.network.repeatedRequests

enum class RepeatPolicy { RESTART, SKIP }
