/*
 * Constants for the services search: input debounce delay and minimum query length.
 */
@file:JvmName("ServicesViewModelKt")

package ru.velrefen.modern.ui.screens.services

internal const val INPUT_SEARCH_DELAY_MS = 500L

const val MIN_QUERY_LENGTH = 3
