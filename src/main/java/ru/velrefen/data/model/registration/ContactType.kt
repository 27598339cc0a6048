/*
 * Two kinds of contact: phone or email.
 */
package ru.velrefen.data.model.registration

enum class ContactType {
    PHONE,
    EMAIL
}
