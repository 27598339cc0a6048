/*
 * Declares the Room database whose single entity, RequestCommentDb, backs the comment table the
 * DAO queries, with Converters mapping column types Room cannot store directly. Callers share one
 * instance from getDatabase, which builds it on first use from the application context.
 */
package ru.zalsarel.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.zalsarel.data.database.dao.RequestCommentsDao
import ru.zalsarel.data.database.model.RequestCommentDb
import ru.zalsarel.data.database.utils.Converters

/**
 * Raising the version without a Migration erases stored comments, because the builder falls back
 * to destructive migration.
 */
@Database(entities = [RequestCommentDb::class], version = 3)
@TypeConverters(Converters::class)
abstract class ChatDatabase : RoomDatabase() {
    abstract fun requestCommentsDao(): RequestCommentsDao

    companion object {
        private const val DATABASE_NAME = "chatDB"
        private var instance: ChatDatabase? = null
        fun getDatabase(context: Context): ChatDatabase? {
            if (instance == null) {
                synchronized(this) {
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        ChatDatabase::class.java,
                        DATABASE_NAME
                    ).fallbackToDestructiveMigration().build()
                }
            }
            return instance
        }
    }
}
