/*
 * Opens the chat SQLite database through Room with a single table, comment, at schema version 3.
 * createOpenHelper builds the open callback that creates, drops and opens the schema.
 * createInvalidationTracker watches that table. clearAllTables empties it. requestCommentsDao
 * hands out one DAO per database instance. The DAO's type converters are declared through
 * getRequiredTypeConverters, and no auto-migrations are defined.
 */
package ru.zalsarel.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.zalsarel.data.database.dao.RequestCommentsDao;
import ru.zalsarel.data.database.dao.RequestCommentsDao_Impl;

/**
 * Room implementation of ChatDatabase, in the form Room 2.6 generates it, for the schema that
 * RequestCommentsDao_Impl reads and writes (table `comment`).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDatabase_Impl extends ChatDatabase {
  // Created lazily by requestCommentsDao(). It is volatile so the unlocked first read sees a fully
  // built DAO.
  private volatile RequestCommentsDao _requestCommentsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(3) carries the schema version that RoomOpenHelper compares with the version stored
    // in the file when deciding whether to migrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT means a deleted id is never reused. is_synchronized is the only NOT NULL
        // column besides id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `comment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `comment_id` INTEGER, `ticket_id` INTEGER, `creation_date_object` TEXT, `message` TEXT, `files` TEXT, `my_comment` INTEGER, `is_synchronized` INTEGER NOT NULL, `author_id` INTEGER, `contact_id` INTEGER, `name` TEXT)");
        // SQLite treats NULLs as distinct in a unique index. Two rows with comment_id NULL and
        // ticket_id 5 can coexist, while two rows with comment_id 9 and ticket_id 5 cannot.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_comment_comment_id_ticket_id` ON `comment` (`comment_id`, `ticket_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash, the same string passed to RoomOpenHelper below, so later opens
        // can compare it with the expected one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3c1f0a2b7e4c5d6a8b9c0d1e2f3a4b5')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the comment table; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `comment`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before invalidation tracking starts on this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d3c1f0a2b7e4c5d6a8b9c0d1e2f3a4b5", "5b4a3f2e1d0c9b8a6d5c4e7b2a0f1c3d");
    // config.name becomes the file name; the configured factory then creates the actual open
    // helper from this configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views, so only changes to comment notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "comment");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the database was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, and endTransaction in the finally block closes it even
      // if the delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `comment`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint runs after the transaction ends, so the deleted pages reach the
      // main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When clearAllTables is called within an outer
      // transaction, the rows are still deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converters it needs, so Room can check at build time that they
    // were supplied.
    _typeConvertersMap.put(RequestCommentsDao.class, RequestCommentsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, and getAutoMigrations below returns none.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public RequestCommentsDao requestCommentsDao() {
    // Fast path without locking once the DAO exists.
    if (_requestCommentsDao != null) {
      return _requestCommentsDao;
    } else {
      // Locks on the database itself. The second null check inside ensures racing callers share
      // one RequestCommentsDao_Impl.
      synchronized(this) {
        if(_requestCommentsDao == null) {
          _requestCommentsDao = new RequestCommentsDao_Impl(this);
        }
        return _requestCommentsDao;
      }
    }
  }
}
