/*
 * Closed set of two contact kinds: phone or email.
 */
package ru.velrefen.modern.data.network.dto.registration

enum class ContactType{
    PHONE, EMAIL
}
