/*
 * Enumerates input mask kinds; the only constant is PHONE.
 */
package ru.velrefen.utils

enum class Mask {
    PHONE
}
