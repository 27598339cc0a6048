/*
 * Lets Room keep a list of attached files in one text column by encoding it as a JSON array with
 * kotlinx.serialization and decoding it back.
 */
package ru.zalsarel.data.database.utils

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ru.zalsarel.domain.models.AttachedFile

class Converters {

    @TypeConverter
    fun fromAttachments(attachments: List<AttachedFile>): String {
         return  Json.encodeToString(ListSerializer(AttachedFile.serializer()),attachments)

    }

    @TypeConverter
    fun toFiles(attachments: String): List<AttachedFile> {
      // Text that is not a valid JSON array of files makes decodeFromString throw instead of
      // returning an empty list.
      return Json.decodeFromString(
          ListSerializer(AttachedFile.serializer()),
          attachments
      )

    }
}
