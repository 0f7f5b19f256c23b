/*
 * Persists Category records in an SQLite table through Room. It offers insert, update and delete
 * by id, plus two reads: the whole table ordered by sort and then id, and a lookup by exact name.
 * The constructor builds one prepared-statement adapter per write kind, all on the same
 * RoomDatabase. Each public write wraps its adapter call in a transaction that commits only if the
 * call returns without throwing. Reads acquire a pooled query, map every row by column name into a
 * new Category, then close the cursor and release the query in a finally block, so a failed
 * mapping still frees both.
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
 * Stores Category rows in `categories`. Each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // Shared by every adapter and method; all statements and transactions go through this one
  // database handle.
  private final RoomDatabase __db;

  // Binds id, name, sort and status in that order to the four placeholders of the insert, so the
  // bind indexes must follow the column list in createQuery.
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  // Deletes by id alone, so only the id of the passed Category matters; an id absent from the
  // table deletes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

  // Rewrites all four columns of the row whose id matches; because the SET id and the WHERE id
  // take the same value, an update never moves a row to another id.
  private final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;

  public CategoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a new rowid.
        return "INSERT OR ABORT INTO `categories` (`id`,`name`,`sort`,`status`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getSort());
        stmt.bindString(4, value.getStatus());
      }
    };
    this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `categories` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT a constraint failure throws and undoes this statement, while an id
        // matching no row simply changes zero rows.
        return "UPDATE OR ABORT `categories` SET `id` = ?,`name` = ?,`sort` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getSort());
        stmt.bindString(4, value.getStatus());
        // Parameter 5 is the WHERE id.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  // Returns the rowid SQLite assigned, or the explicit id if it was nonzero; for example, a
  // Category with id 0 inserted into an empty table yields 1. An explicit id already present
  // aborts under OR ABORT, and the exception leaves before setTransactionSuccessful, so
  // endTransaction rolls back.
  @Override
  public long insert(final Category c) {
    // Room rejects this blocking call when it runs inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCategory.insertAndReturnId(c);
      // Must come after the adapter call: endTransaction commits only when this was reached, so
      // any exception above leads to a rollback.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Category c) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of rows deleted, which is dropped here, so callers cannot tell a
      // missing row from a deleted one.
      __deletionAdapterOfCategory.handle(c);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Category c) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Also drops the affected-row count, so updating a row that was never inserted passes
      // silently.
      __updateAdapterOfCategory.handle(c);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list, not null, when the table has no rows. Ties in sort fall back to id, so
  // rows with sort 1 and ids 5 and 2 come back as id 2, then id 5.
  @Override
  public List<Category> getAll() {
    final String _sql = "SELECT * FROM categories ORDER BY sort, id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * gives no fixed column order, so each index is looked up by name once before the
      // loop; a missing column throws here rather than mid-read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Pre-sizes the list to the row count so adding each mapped row needs no regrowth.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item = new Category(_tmpId,_tmpName,_tmpSort,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception alike, so a failed column lookup still closes the cursor
      // and hands the query back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the first matching row; null when none match.
  @Override
  public Category getByName(final String name) {
    // There is no ORDER BY, so when several rows share the name, SQLite decides which one
    // moveToFirst yields.
    final String _sql = "SELECT * FROM categories WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Category _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result = new Category(_tmpId,_tmpName,_tmpSort,_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to a long, int or String, so no TypeConverter classes
  // are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
