/*
 * Stores messages in an SQLite table through Room, with insert, update by id and one read that
 * lists all rows newest first by createdAt. The constructor builds an insert adapter and an update
 * adapter on the same database. Each write runs its adapter inside its own transaction. The read
 * maps each row into a MessageItem and frees the cursor and pooled query in a finally block. The
 * read flag becomes an integer on write and a boolean again on read, so both directions must
 * change together.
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
 * Stores MessageItem rows in `messages`. Each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // One handle shared by both adapters and all three methods.
  private final RoomDatabase __db;

  // Binds six values; index 1 is the id that becomes a new rowid when 0, and index 6 is the read
  // flag as an integer.
  private final EntityInsertionAdapter<MessageItem> __insertionAdapterOfMessageItem;

  // Updates every column of the row matched by id; an id with no row updates nothing, silently.
  private final EntityDeletionOrUpdateAdapter<MessageItem> __updateAdapterOfMessageItem;

  public MessageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageItem = new EntityInsertionAdapter<MessageItem>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a new rowid.
        return "INSERT OR ABORT INTO `messages` (`id`,`title`,`type`,`body`,`createdAt`,`isRead`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MessageItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getType());
        stmt.bindString(4, value.getBody());
        stmt.bindLong(5, value.getCreatedAt());
        // Stored as 1 or 0.
        final int _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfMessageItem = new EntityDeletionOrUpdateAdapter<MessageItem>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `messages` SET `id` = ?,`title` = ?,`type` = ?,`body` = ?,`createdAt` = ?,`isRead` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MessageItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getType());
        stmt.bindString(4, value.getBody());
        stmt.bindLong(5, value.getCreatedAt());
        // Uses the same conversion as the insert, so a flag written here reads back unchanged
        // through getAll.
        final int _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // Parameter 7 is the WHERE id.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  // Returns the rowid of the new message; an explicit id already in the table throws under OR
  // ABORT and the transaction rolls back.
  @Override
  public long insert(final MessageItem m) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMessageItem.insertAndReturnId(m);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // To mark a message read, pass the whole item with isRead true, because every other column is
  // rewritten from the passed object too.
  @Override
  public void update(final MessageItem m) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMessageItem.handle(m);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MessageItem> getAll() {
    // Newest createdAt comes first, and equal createdAt values have no tie-breaker.
    final String _sql = "SELECT * FROM messages ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      // An empty table yields an empty list, not null.
      final List<MessageItem> _result = new ArrayList<MessageItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        // Any nonzero stored value, not just 1, maps to true; for example, 2 reads as true and 0
        // as false.
        _tmpIsRead = _tmp != 0;
        _item = new MessageItem(_tmpId,_tmpTitle,_tmpType,_tmpBody,_tmpCreatedAt,_tmpIsRead);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Always runs, closing the cursor and returning the pooled query even if a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the boolean is converted inline and the other columns are longs or Strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
