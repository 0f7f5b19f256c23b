/*
 * Moves AccountGroup objects into and out of account_groups through the RoomDatabase handed to the
 * constructor. The constructor builds three statement adapters once, for insert, delete by id and
 * full-row update. insert, delete and update each call one of them between beginTransaction and
 * endTransaction, and mark success only after the statement returns, so a thrown error leaves the
 * table unchanged. getAll and getById run a pooled query, look up the five columns by name and
 * build AccountGroup in the order id, name, intervalMinutes, accountIds, status, closing the
 * cursor and releasing the query in a finally block.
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

/**
 * Stores AccountGroup rows in `account_groups`. Each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountGroupDao_Impl implements AccountGroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccountGroup> __insertionAdapterOfAccountGroup;

  private final EntityDeletionOrUpdateAdapter<AccountGroup> __deletionAdapterOfAccountGroup;

  private final EntityDeletionOrUpdateAdapter<AccountGroup> __updateAdapterOfAccountGroup;

  public AccountGroupDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The column order in this INSERT fixes bind indexes 1 to 5. OR ABORT makes an id clash throw
    // and undoes only this statement.
    this.__insertionAdapterOfAccountGroup = new EntityInsertionAdapter<AccountGroup>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a new rowid.
        return "INSERT OR ABORT INTO `account_groups` (`id`,`name`,`intervalMinutes`,`accountIds`,`status`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AccountGroup value) {
        // Any id but 0 is stored as given, so inserting id 5 when row 5 already exists throws.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getIntervalMinutes());
        stmt.bindString(4, value.getAccountIds());
        stmt.bindString(5, value.getStatus());
      }
    };
    // Only the id is bound, so the other fields of the passed group play no part. An id that
    // matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfAccountGroup = new EntityDeletionOrUpdateAdapter<AccountGroup>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `account_groups` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AccountGroup value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAccountGroup = new EntityDeletionOrUpdateAdapter<AccountGroup>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `account_groups` SET `id` = ?,`name` = ?,`intervalMinutes` = ?,`accountIds` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AccountGroup value) {
        // SET and WHERE bind the same id, so update can never change a row's id. An id that
        // matches no row leaves the table as it was.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getIntervalMinutes());
        stmt.bindString(4, value.getAccountIds());
        stmt.bindString(5, value.getStatus());
        // Parameter 6 is the WHERE id.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  // The returned value is the row's id. For id 0 it is the new AUTOINCREMENT id, which is above
  // any id the table has used, even ids of deleted rows.
  @Override
  public long insert(final AccountGroup g) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAccountGroup.insertAndReturnId(g);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // handle reports how many rows it removed, but that count is dropped here, so the caller cannot
  // tell a deleted row from a missing one.
  @Override
  public void delete(final AccountGroup g) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAccountGroup.handle(g);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AccountGroup g) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAccountGroup.handle(g);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rows come back in ascending id order. An empty table gives an empty list, never null.
  @Override
  public List<AccountGroup> getAll() {
    final String _sql = "SELECT * FROM account_groups ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The indexes are resolved once, before the loop, so a renamed or missing column throws here
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIntervalMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalMinutes");
      final int _cursorIndexOfAccountIds = CursorUtil.getColumnIndexOrThrow(_cursor, "accountIds");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<AccountGroup> _result = new ArrayList<AccountGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AccountGroup _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpIntervalMinutes;
        _tmpIntervalMinutes = _cursor.getInt(_cursorIndexOfIntervalMinutes);
        final String _tmpAccountIds;
        _tmpAccountIds = _cursor.getString(_cursorIndexOfAccountIds);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item = new AccountGroup(_tmpId,_tmpName,_tmpIntervalMinutes,_tmpAccountIds,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs even when building a row throws. release hands the query back to Room's pool for
      // reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null when no row has this id.
  @Override
  public AccountGroup getById(final long id) {
    final String _sql = "SELECT * FROM account_groups WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIntervalMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalMinutes");
      final int _cursorIndexOfAccountIds = CursorUtil.getColumnIndexOrThrow(_cursor, "accountIds");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final AccountGroup _result;
      // id is the primary key, so at most one row matches, and the first row is the only one read.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpIntervalMinutes;
        _tmpIntervalMinutes = _cursor.getInt(_cursorIndexOfIntervalMinutes);
        final String _tmpAccountIds;
        _tmpAccountIds = _cursor.getString(_cursorIndexOfAccountIds);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result = new AccountGroup(_tmpId,_tmpName,_tmpIntervalMinutes,_tmpAccountIds,_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The empty list means this DAO uses no type converters. AppDatabase_Impl puts it in its
  // converter map.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
