/*
 * Lists the input masks that the phone helpers can apply.
 */
package ru.velrefen.helpers.phone

enum class Mask {
    PHONE
}
