/*
 * Persists SuperTopic rows, each holding an id, a name and a status, in the super_topics table of
 * a shared RoomDatabase. The constructor builds three reusable adapters for insert-or-replace,
 * delete by id and update by id. insert, delete and update each run one adapter call in its own
 * transaction, and getAll reads every row back in id order. The bind positions in each adapter
 * must match the column order in its SQL string.
 */
package com.jaltarex.app.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
public final class SuperTopicDao_Impl implements SuperTopicDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SuperTopic> __insertionAdapterOfSuperTopic;

  private final EntityDeletionOrUpdateAdapter<SuperTopic> __deletionAdapterOfSuperTopic;

  private final EntityDeletionOrUpdateAdapter<SuperTopic> __updateAdapterOfSuperTopic;

  public SuperTopicDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuperTopic = new EntityInsertionAdapter<SuperTopic>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, leaving the key to the table, while an existing id
        // makes OR REPLACE overwrite that whole row.
        return "INSERT OR REPLACE INTO `super_topics` (`id`,`name`,`status`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SuperTopic entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getStatus());
      }
    };
    this.__deletionAdapterOfSuperTopic = new EntityDeletionOrUpdateAdapter<SuperTopic>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches by id alone, so the name and status of the passed topic are ignored.
        return "DELETE FROM `super_topics` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SuperTopic entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfSuperTopic = new EntityDeletionOrUpdateAdapter<SuperTopic>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT throws on a constraint violation; the id is both set and matched from the same
        // getter, so a row never changes id.
        return "UPDATE OR ABORT `super_topics` SET `id` = ?,`name` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SuperTopic entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getStatus());
        // WHERE value; an id with no row makes the update change nothing without an error.
        statement.bindLong(4, entity.getId());
      }
    };
  }

  // Returns the id of the written row, which for a topic passed with id 0 is the key the table
  // chose.
  @Override
  public long insert(final SuperTopic t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSuperTopic.insertAndReturnId(t);
      // Skipped if the write throws, so the finally block then rolls the transaction back instead
      // of committing it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The affected-row count from handle is dropped, so deleting a missing topic looks the same to
  // callers as deleting an existing one.
  @Override
  public void delete(final SuperTopic t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSuperTopic.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SuperTopic t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSuperTopic.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  @NonNull
  public List<SuperTopic> getAll() {
    // Ascending by id; an empty table gives an empty list rather than null.
    final String _sql = "SELECT * FROM super_topics ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once before reading rows, and a missing column throws before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<SuperTopic> _result = new ArrayList<SuperTopic>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SuperTopic _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item = new SuperTopic(_tmpId,_tmpName,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a read throws, returning the query to its pool so it is not used again.
      _cursor.close();
      _statement.release();
    }
  }

  // No converters are needed because id, name and status are a long and two Strings.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
