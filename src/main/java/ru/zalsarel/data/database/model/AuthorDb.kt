package ru.zalsarel.data.database.model

/**
 * A plain class with every field nullable, so an author may lack any value.
 */
data class AuthorDb(
    val id: Long?,
    val contactId: Long?,
    val name: String?
)
