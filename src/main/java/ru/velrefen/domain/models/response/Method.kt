/*
 * Two contact methods, email and phone; unused warnings are suppressed.
 */
package ru.velrefen.domain.models.response

@Suppress("unused")
enum class Method {
    Email, Phone
}
