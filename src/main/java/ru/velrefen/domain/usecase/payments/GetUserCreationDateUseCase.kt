/*
 * Declares resolving a possibly null creation date into a non-null date string.
 */
package ru.velrefen.domain.usecase.payments

interface GetUserCreationDateUseCase {
    fun getDate(
        creationDate: String?
    ): String
}
