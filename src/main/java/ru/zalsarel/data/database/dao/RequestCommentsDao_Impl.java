/*
 * Maps rows of the comment table to RequestCommentDb objects and back on a Room database, and
 * exposes each operation as a suspend call whose result comes back through the Continuation.
 * Writes go through two entity adapters and two reusable delete statements, all built once in the
 * constructor, and each write runs inside its own transaction. Reads bind a pooled query, walk a
 * cursor and rebuild entities, including a nullable embedded AuthorDb spread over three columns.
 * The is_synchronized flag splits each ticket's comments: getNotSynchronizedComments fetches rows
 * with 0, and clearSynchronizedCommentsByRequestId deletes only rows with 1. Every method shares
 * the database handle and one Converters instance that packs the attachment list into a single
 * text column and unpacks it again.
 */
package ru.zalsarel.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.zalsarel.data.database.model.AuthorDb;
import ru.zalsarel.data.database.model.RequestCommentDb;
import ru.zalsarel.data.database.utils.Converters;
import ru.zalsarel.domain.models.AttachedFile;

/**
 * Each method body is wrapped in a Callable passed to CoroutinesRoom.execute, or in
 * RoomDatabaseKt.withTransaction. Room therefore chooses where the SQL runs, and callers only
 * suspend until the result is ready.
 */
public final class RequestCommentsDao_Impl implements RequestCommentsDao {
  private final RoomDatabase __db;

  /**
   * Binds one RequestCommentDb to the eleven placeholders of an INSERT OR REPLACE. The same
   * adapter instance is reused for every insert call.
   */
  private final EntityInsertionAdapter<RequestCommentDb> __insertionAdapterOfRequestCommentDb;

  /**
   * Binds the same eleven columns as the insertion adapter, plus the id a second time for the
   * WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<RequestCommentDb> __updateAdapterOfRequestCommentDb;

  /**
   * acquire hands out the cached compiled statement only while no other caller holds it. Each
   * acquire therefore needs a matching release, done in a finally block below.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearSynchronizedCommentsByRequestId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteComment;

  /**
   * A single converter serves the files column in both directions. fromAttachments and toFiles
   * must round-trip, or attachments will differ after a reload.
   */
  private final Converters __converters = new Converters();

  public RequestCommentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRequestCommentDb = new EntityInsertionAdapter<RequestCommentDb>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. When id is the table's integer primary key,
        // SQLite then picks a fresh rowid, so an unsaved entity with id 0 gets a new key while any
        // other id is stored as given. OR REPLACE deletes any row that clashes on a unique or
        // primary key and writes the new row in its place.
        return "INSERT OR REPLACE INTO `comment` (`id`,`comment_id`,`ticket_id`,`creation_date_object`,`message`,`files`,`my_comment`,`is_synchronized`,`author_id`,`contact_id`,`name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RequestCommentDb value) {
        // The id is a primitive long, so it is bound with no null branch. A value of 0 here means
        // the database chooses the key, because of the nullif in the statement.
        stmt.bindLong(1, value.getId());
        // Nullable Long and String fields become SQL NULL rather than a sentinel value. Queries
        // that compare such a column with = will therefore never match these rows.
        if (value.getCommentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCommentId());
        }
        if (value.getTicketId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTicketId());
        }
        if (value.getCreationDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreationDate());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        // The converter flattens the attachment list into one string. A null list is stored as
        // NULL without calling the converter, so it reads back as null, not as an empty list.
        final String _tmp;
        if (value.getFiles() == null) {
          _tmp = null;
        } else {
          _tmp = __converters.fromAttachments(value.getFiles());
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // The nullable Boolean is stored as 1, 0 or NULL, which keeps three states: true, false
        // and unset.
        final Integer _tmp_1;
        if (value.getMyComment() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getMyComment() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // isSynchronized is a primitive boolean, so column 8 always receives exactly 1 or 0. The
        // delete and pending-comment queries compare against these two values.
        final int _tmp_2;
        _tmp_2 = value.isSynchronized() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // The embedded author spans columns 9 to 11. A null author writes NULL into all three, and
        // the readers below turn that back into a null author.
        final AuthorDb _tmpAuthor = value.getAuthor();
        if (_tmpAuthor != null) {
          if (_tmpAuthor.getId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpAuthor.getId());
          }
          if (_tmpAuthor.getContactId() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpAuthor.getContactId());
          }
          if (_tmpAuthor.getName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAuthor.getName());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__updateAdapterOfRequestCommentDb = new EntityDeletionOrUpdateAdapter<RequestCommentDb>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its changes if a constraint fails, unlike
        // the insert path, which replaces the clashing row. A comment with no row of that id
        // changes nothing and raises no error.
        return "UPDATE OR ABORT `comment` SET `id` = ?,`comment_id` = ?,`ticket_id` = ?,`creation_date_object` = ?,`message` = ?,`files` = ?,`my_comment` = ?,`is_synchronized` = ?,`author_id` = ?,`contact_id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RequestCommentDb value) {
        // Column 1 is set to the same id used in the WHERE clause, so this path never changes a
        // row's key.
        stmt.bindLong(1, value.getId());
        if (value.getCommentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCommentId());
        }
        if (value.getTicketId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTicketId());
        }
        if (value.getCreationDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreationDate());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        // From here to column 11 the binding matches the insertion adapter exactly. Both bind
        // methods must stay in step, so that an update writes what an insert would.
        final String _tmp;
        if (value.getFiles() == null) {
          _tmp = null;
        } else {
          _tmp = __converters.fromAttachments(value.getFiles());
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final Integer _tmp_1;
        if (value.getMyComment() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getMyComment() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isSynchronized() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final AuthorDb _tmpAuthor = value.getAuthor();
        if (_tmpAuthor != null) {
          if (_tmpAuthor.getId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpAuthor.getId());
          }
          if (_tmpAuthor.getContactId() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpAuthor.getContactId());
          }
          if (_tmpAuthor.getName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAuthor.getName());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // Placeholder 12 feeds the WHERE clause. Slots are positional, so this binding order must
        // follow the column list in the query text.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfClearSynchronizedCommentsByRequestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes one ticket's rows whose flag is 1. Rows with is_synchronized = 0 are left
        // untouched.
        final String _query = "DELETE FROM comment where ticket_id=? and is_synchronized = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteComment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both columns must match. A row whose stored comment_id is NULL can never be removed by
        // this statement, because NULL never equals a bound value.
        final String _query = "DELETE FROM comment where ticket_id=? and comment_id=?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final RequestCommentDb comment, final Continuation<? super Long> $completion) {
    // Passing true makes Room run the Callable as a write. The Long delivered to the caller is the
    // rowid of the written row; for example, with id 0 it is the key SQLite just assigned.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the rowid of the row the statement wrote. With OR REPLACE,
          // that is the new row, even when it took the place of an older one.
          final Long _result = __insertionAdapterOfRequestCommentDb.insertAndReturnId(comment);
          // This must run before endTransaction in the finally block. If the insert throws, the
          // call is skipped and endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final RequestCommentDb comment, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the bound UPDATE and returns the number of changed rows, which is dropped
          // here. The caller therefore sees the same Unit whether or not a matching row existed.
          __updateAdapterOfRequestCommentDb.handle(comment);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateComments(final List<RequestCommentDb> comments,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's own body of insertOrUpdateComments inside withTransaction. Any writes
    // that body makes through this DAO join the one transaction, so they commit together or are
    // rolled back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> RequestCommentsDao.DefaultImpls.insertOrUpdateComments(RequestCommentsDao_Impl.this, comments, __cont), $completion);
  }

  @Override
  public Object clearSynchronizedCommentsByRequestId(final long requestId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens. The outer finally
        // releases it even if beginTransaction or the delete throws, so the cached statement is
        // never left checked out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSynchronizedCommentsByRequestId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, requestId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the count of deleted rows, which is discarded. A ticket
            // with no synchronized rows is a no-op, not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearSynchronizedCommentsByRequestId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteComment(final long requestId, final long commentId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Placeholder 1 takes the ticket and placeholder 2 the comment, matching their order in
        // the query text. Swapping the two arguments would target a different row, or none.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComment.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, requestId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, commentId);
        try {
          __db.beginTransaction();
          try {
            // The delete runs in its own transaction and is committed only when
            // setTransactionSuccessful is reached. The number of rows removed, zero or more, is
            // not reported.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteComment.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findComment(final Long commentId, final Long ticketId,
      final Continuation<? super RequestCommentDb> $completion) {
    // The parameters are boxed so they may be null. A null is bound as NULL, and comment_id = NULL
    // is never true in SQL, so a null commentId or ticketId always yields a null result.
    final String _sql = "SELECT * FROM comment WHERE comment_id = ? AND ticket_id = ? LIMIT 1";
    // acquire takes a pooled query object sized for two arguments. It goes back to the pool
    // through release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (commentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, commentId);
    }
    _argIndex = 2;
    if (ticketId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ticketId);
    }
    // The cancellation signal lets Room abort the running query if the calling coroutine is
    // cancelled. Passing false means this read opens no transaction of its own.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RequestCommentDb>() {
      @Override
      public RequestCommentDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws IllegalArgumentException if a name is absent, so a
          // renamed column that is not updated here fails on the first read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_id");
          final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_object");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
          final int _cursorIndexOfMyComment = CursorUtil.getColumnIndexOrThrow(_cursor, "my_comment");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final RequestCommentDb _result;
          // Only the first row is read, and an empty result gives null. With no ORDER BY, which
          // row comes first among duplicates of the same pair is not fixed.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
            }
            final Long _tmpTicketId;
            if (_cursor.isNull(_cursorIndexOfTicketId)) {
              _tmpTicketId = null;
            } else {
              _tmpTicketId = _cursor.getLong(_cursorIndexOfTicketId);
            }
            final String _tmpCreationDate;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmpCreationDate = null;
            } else {
              _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final List<AttachedFile> _tmpFiles;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFiles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFiles);
            }
            // A NULL files column skips the converter and leaves the attachment list null.
            if (_tmp == null) {
              _tmpFiles = null;
            } else {
              _tmpFiles = __converters.toFiles(_tmp);
            }
            final Boolean _tmpMyComment;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMyComment)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfMyComment);
            }
            if (_tmp_1 == null) {
              _tmpMyComment = null;
            } else {
              // Any nonzero stored value reads as true: 2 gives true, 0 gives false and NULL gives
              // null.
              _tmpMyComment = _tmp_1 != 0;
            }
            final boolean _tmpIsSynchronized;
            final int _tmp_2;
            // Read without a null check, since both write paths always store 1 or 0 here.
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynchronized);
            _tmpIsSynchronized = _tmp_2 != 0;
            final AuthorDb _tmpAuthor;
            // The author is null only when all three columns are NULL. If any one has a value, for
            // example a name with both ids NULL, an AuthorDb(null, null, name) is built. An author
            // saved with all three fields null therefore reads back as a null author.
            if ((_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfContactId) && _cursor.isNull(_cursorIndexOfName))) {
              _tmpAuthor = null;
            } else {
              final Long _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              }
              final Long _tmpContactId;
              if (_cursor.isNull(_cursorIndexOfContactId)) {
                _tmpContactId = null;
              } else {
                _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpAuthor = new AuthorDb(_tmpId_1,_tmpContactId,_tmpName);
            }
            // These arguments follow RequestCommentDb's parameter order, with author before files
            // and myComment, not the column order used when binding. Keep them aligned if the
            // entity changes.
            _result = new RequestCommentDb(_tmpId,_tmpCommentId,_tmpTicketId,_tmpCreationDate,_tmpMessage,_tmpAuthor,_tmpFiles,_tmpMyComment,_tmpIsSynchronized);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query both sit in the finally block, so they run
          // on a normal return, a null result or an exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCommentsByRequestId(final long requestId,
      final Continuation<? super List<RequestCommentDb>> $completion) {
    // ORDER BY compares creation_date_object as stored text. The list is chronological only if the
    // stored strings sort that way, as fixed-width, year-first strings do.
    final String _sql = "SELECT * FROM comment where ticket_id=? order by creation_date_object asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, requestId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RequestCommentDb>>() {
      @Override
      public List<RequestCommentDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_id");
          final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_object");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
          final int _cursorIndexOfMyComment = CursorUtil.getColumnIndexOrThrow(_cursor, "my_comment");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is presized from getCount. A ticket with no rows returns an empty list, never
          // null.
          final List<RequestCommentDb> _result = new ArrayList<RequestCommentDb>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // stops after the last.
          while(_cursor.moveToNext()) {
            final RequestCommentDb _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
            }
            final Long _tmpTicketId;
            if (_cursor.isNull(_cursorIndexOfTicketId)) {
              _tmpTicketId = null;
            } else {
              _tmpTicketId = _cursor.getLong(_cursorIndexOfTicketId);
            }
            final String _tmpCreationDate;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmpCreationDate = null;
            } else {
              _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final List<AttachedFile> _tmpFiles;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFiles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFiles);
            }
            if (_tmp == null) {
              _tmpFiles = null;
            } else {
              _tmpFiles = __converters.toFiles(_tmp);
            }
            final Boolean _tmpMyComment;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMyComment)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfMyComment);
            }
            if (_tmp_1 == null) {
              _tmpMyComment = null;
            } else {
              _tmpMyComment = _tmp_1 != 0;
            }
            final boolean _tmpIsSynchronized;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynchronized);
            _tmpIsSynchronized = _tmp_2 != 0;
            final AuthorDb _tmpAuthor;
            // Same author rule as in findComment: all three columns NULL gives a null author, and
            // any single value gives a partly filled AuthorDb.
            if ((_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfContactId) && _cursor.isNull(_cursorIndexOfName))) {
              _tmpAuthor = null;
            } else {
              final Long _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              }
              final Long _tmpContactId;
              if (_cursor.isNull(_cursorIndexOfContactId)) {
                _tmpContactId = null;
              } else {
                _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpAuthor = new AuthorDb(_tmpId_1,_tmpContactId,_tmpName);
            }
            // Each row becomes a new entity. The list keeps the cursor's ascending
            // creation_date_object order.
            _item = new RequestCommentDb(_tmpId,_tmpCommentId,_tmpTicketId,_tmpCreationDate,_tmpMessage,_tmpAuthor,_tmpFiles,_tmpMyComment,_tmpIsSynchronized);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNotSynchronizedComments(final long requestId,
      final Continuation<? super List<RequestCommentDb>> $completion) {
    // Returns only rows with flag 0, the ones clearSynchronizedCommentsByRequestId leaves alone.
    // With no ORDER BY, the row order is whatever SQLite yields, so callers that need an order
    // must sort the list themselves.
    final String _sql = "SELECT * FROM comment where ticket_id=? and is_synchronized = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, requestId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RequestCommentDb>>() {
      @Override
      public List<RequestCommentDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_id");
          final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_object");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
          final int _cursorIndexOfMyComment = CursorUtil.getColumnIndexOrThrow(_cursor, "my_comment");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // An empty list, never null, is returned when the ticket has no pending rows.
          final List<RequestCommentDb> _result = new ArrayList<RequestCommentDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RequestCommentDb _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
            }
            final Long _tmpTicketId;
            if (_cursor.isNull(_cursorIndexOfTicketId)) {
              _tmpTicketId = null;
            } else {
              _tmpTicketId = _cursor.getLong(_cursorIndexOfTicketId);
            }
            final String _tmpCreationDate;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmpCreationDate = null;
            } else {
              _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final List<AttachedFile> _tmpFiles;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFiles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFiles);
            }
            if (_tmp == null) {
              _tmpFiles = null;
            } else {
              _tmpFiles = __converters.toFiles(_tmp);
            }
            final Boolean _tmpMyComment;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMyComment)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfMyComment);
            }
            if (_tmp_1 == null) {
              _tmpMyComment = null;
            } else {
              _tmpMyComment = _tmp_1 != 0;
            }
            final boolean _tmpIsSynchronized;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynchronized);
            // Every row here was selected with is_synchronized = 0, so this is always false in
            // this list.
            _tmpIsSynchronized = _tmp_2 != 0;
            final AuthorDb _tmpAuthor;
            if ((_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfContactId) && _cursor.isNull(_cursorIndexOfName))) {
              _tmpAuthor = null;
            } else {
              final Long _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              }
              final Long _tmpContactId;
              if (_cursor.isNull(_cursorIndexOfContactId)) {
                _tmpContactId = null;
              } else {
                _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpAuthor = new AuthorDb(_tmpId_1,_tmpContactId,_tmpName);
            }
            // Built exactly like the rows of getCommentsByRequestId. Only the filter and the
            // missing ordering differ.
            _item = new RequestCommentDb(_tmpId,_tmpCommentId,_tmpTicketId,_tmpCreationDate,_tmpMessage,_tmpAuthor,_tmpFiles,_tmpMyComment,_tmpIsSynchronized);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list, so no converter instance is supplied to this DAO from outside. The
   * Converters used above comes from the field initialiser instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
