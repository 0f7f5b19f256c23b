/*
 * Stores and removes Cooperation rows in the cooperations table and lists them newest first. The
 * constructor builds an insert adapter and a delete adapter over one shared RoomDatabase. insert
 * and delete each run one adapter call inside their own transaction, and getAll maps a cursor to a
 * list. The bind indexes in the adapters and the constructor arguments in getAll follow the column
 * order id, name, status, createdAt.
 */
package com.jaltarex.app.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CooperationDao_Impl implements CooperationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Cooperation> __insertionAdapterOfCooperation;

  private final EntityDeletionOrUpdateAdapter<Cooperation> __deletionAdapterOfCooperation;

  public CooperationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCooperation = new EntityInsertionAdapter<Cooperation>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL, which lets SQLite assign a new rowid. A nonzero id that is
        // already stored aborts the insert with a conflict.
        return "INSERT OR ABORT INTO `cooperations` (`id`,`name`,`status`,`createdAt`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Cooperation value) {
        // Index 1 goes through nullif, so an id of 0 yields a fresh row id, which insert returns.
        // Indexes 2 to 4 follow the column list.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getStatus());
        stmt.bindLong(4, value.getCreatedAt());
      }
    };
    this.__deletionAdapterOfCooperation = new EntityDeletionOrUpdateAdapter<Cooperation>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `cooperations` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Cooperation value) {
        // Only the id selects the row, so a stored row with the same id is deleted even if its
        // name or status differs from the passed object.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public long insert(final Cooperation cooperation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the stored rowid. A conflict throws before the transaction is marked successful,
      // so endTransaction rolls back.
      final long _result = __insertionAdapterOfCooperation.insertAndReturnId(cooperation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Cooperation cooperation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The rows-removed count from handle is discarded, so deleting a missing id returns
      // normally.
      __deletionAdapterOfCooperation.handle(cooperation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Cooperation> getAll() {
    // Sorted by createdAt, newest first; rows that share a createdAt value come back in no fixed
    // order.
    final String _sql = "SELECT * FROM cooperations ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      // An empty table gives an empty list, never null.
      final List<Cooperation> _result = new ArrayList<Cooperation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Cooperation _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item = new Cooperation(_tmpId,_tmpName,_tmpStatus,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws; the statement goes back to the pool only after the cursor is
      // closed.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because all four columns map to long or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
