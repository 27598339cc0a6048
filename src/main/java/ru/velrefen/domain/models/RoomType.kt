package ru.velrefen.domain.models

/**
 * A kind of room (flat type) offered to pick from; value is its shown name.
 */
data class RoomType(val value: String?)
