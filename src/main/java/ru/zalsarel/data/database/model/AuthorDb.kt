/*
 * Author record whose ids are stored in author_id and contact_id columns.
 */
package ru.zalsarel.data.database.model

import androidx.room.ColumnInfo

data class AuthorDb(
    @ColumnInfo(name = "author_id") val id: Long?,
    @ColumnInfo(name = "contact_id") val contactId: Long?,
    val name: String?
)
