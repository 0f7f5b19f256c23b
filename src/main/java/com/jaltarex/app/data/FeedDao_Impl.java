/*
 * Keeps the post queue in an SQLite table through Room, with single-row insert, update and delete
 * keyed on id. It also has two reads ordered by scheduled publish time: one over all rows and one
 * over rows whose status equals a fixed literal. Each write wraps one prepared-statement adapter
 * call in its own transaction, which commits only if the call returns. Both reads build a pooled
 * query and pass it to one shared mapper, which turns every row into a FeedItem and then closes
 * the cursor and releases the query. The ten columns are bound by position in the same order in
 * the insert and the update, so adding a column means changing the SQL, both bind methods and the
 * mapper together.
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
 * Stores FeedItem rows in `feed_items`, the queue of posts. Each write runs in its own
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedDao_Impl implements FeedDao {
  // The single database handle behind every adapter, transaction and query in this class.
  private final RoomDatabase __db;

  // Binds ten values by position; index 1 is the id that nullif turns into a fresh rowid when it
  // is 0.
  private final EntityInsertionAdapter<FeedItem> __insertionAdapterOfFeedItem;

  // Matches on id only, so the other nine fields of the passed FeedItem are ignored.
  private final EntityDeletionOrUpdateAdapter<FeedItem> __deletionAdapterOfFeedItem;

  // Writes all ten columns of the row matched by id; since the SET id equals the matched id, the
  // row keeps its id.
  private final EntityDeletionOrUpdateAdapter<FeedItem> __updateAdapterOfFeedItem;

  public FeedDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedItem = new EntityInsertionAdapter<FeedItem>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a new rowid.
        return "INSERT OR ABORT INTO `feed_items` (`id`,`accountId`,`groupId`,`contentId`,`text`,`mode`,`publishAt`,`publishedAt`,`status`,`source`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FeedItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccountId());
        stmt.bindLong(3, value.getGroupId());
        stmt.bindLong(4, value.getContentId());
        stmt.bindString(5, value.getText());
        stmt.bindString(6, value.getMode());
        // publishAt and publishedAt are stored as raw longs with no conversion, and the read side
        // returns them unchanged.
        stmt.bindLong(7, value.getPublishAt());
        stmt.bindLong(8, value.getPublishedAt());
        stmt.bindString(9, value.getStatus());
        stmt.bindString(10, value.getSource());
      }
    };
    this.__deletionAdapterOfFeedItem = new EntityDeletionOrUpdateAdapter<FeedItem>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `feed_items` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FeedItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFeedItem = new EntityDeletionOrUpdateAdapter<FeedItem>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `feed_items` SET `id` = ?,`accountId` = ?,`groupId` = ?,`contentId` = ?,`text` = ?,`mode` = ?,`publishAt` = ?,`publishedAt` = ?,`status` = ?,`source` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FeedItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccountId());
        stmt.bindLong(3, value.getGroupId());
        stmt.bindLong(4, value.getContentId());
        stmt.bindString(5, value.getText());
        stmt.bindString(6, value.getMode());
        stmt.bindLong(7, value.getPublishAt());
        stmt.bindLong(8, value.getPublishedAt());
        stmt.bindString(9, value.getStatus());
        stmt.bindString(10, value.getSource());
        // Parameter 11 is the WHERE id.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  // Returns the new rowid; for example, a FeedItem with id 0 inserted after rows 1 to 4 typically
  // gets 5, from SQLite's max-plus-one rowid choice. A duplicate explicit id throws under OR
  // ABORT, so setTransactionSuccessful is skipped and endTransaction rolls back.
  @Override
  public long insert(final FeedItem f) {
    // Room rejects this blocking call when it runs inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFeedItem.insertAndReturnId(f);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FeedItem f) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Drops the deleted-row count, so deleting an item that is not in the table does nothing and
      // reports nothing.
      __deletionAdapterOfFeedItem.handle(f);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FeedItem f) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no stored row updates nothing and raises no error, so update cannot add a queue
      // entry; only insert can.
      __updateAdapterOfFeedItem.handle(f);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Earliest publishAt comes first, and equal times have no tie-breaker, so SQLite decides their
  // relative order. An empty table gives an empty list.
  @Override
  public List<FeedItem> getAll() {
    final String _sql = "SELECT * FROM feed_items ORDER BY publishAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __readAll(_statement);
  }

  @Override
  public List<FeedItem> getPending() {
    // Returns only rows whose status text equals the literal exactly; any other status value,
    // including a variant spelling, is excluded. It uses the same publishAt ordering as getAll.
    final String _sql = "SELECT * FROM feed_items WHERE status = '未发布' ORDER BY publishAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __readAll(_statement);
  }

  // Both queries select every column of feed_items, so they share this row mapping.
  private List<FeedItem> __readAll(final RoomSQLiteQuery _statement) {
    // Takes ownership of the passed query and releases it in the finally block, so callers must
    // neither reuse nor release it themselves.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once per query, so a renamed or missing column throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfPublishAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAt");
      final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      // Pre-sized to the row count; an empty cursor skips the loop and yields an empty list.
      final List<FeedItem> _result = new ArrayList<FeedItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FeedItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final long _tmpContentId;
        _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        final long _tmpPublishAt;
        _tmpPublishAt = _cursor.getLong(_cursorIndexOfPublishAt);
        final long _tmpPublishedAt;
        _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        // The argument order must match FeedItem's constructor parameters, since several adjacent
        // arguments share the long or String type and a swap would still compile.
        _item = new FeedItem(_tmpId,_tmpAccountId,_tmpGroupId,_tmpContentId,_tmpText,_tmpMode,_tmpPublishAt,_tmpPublishedAt,_tmpStatus,_tmpSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the query returned to Room's
      // pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty since every column maps directly to a long or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
