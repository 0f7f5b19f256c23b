/*
 * Maps ContentItem objects to rows of the content_items table and back. The constructor builds
 * three statement adapters over one shared RoomDatabase, and insert, delete and update each wrap a
 * single adapter call in their own transaction. The three read methods walk a cursor, resolve each
 * column index by name once, and copy the eleven columns into the ContentItem constructor in a
 * fixed order. The column order in the adapter SQL, the bind indexes and the constructor argument
 * order must stay in step, because moving one without the others puts values in the wrong columns
 * or fields.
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
 * Data access for the `content_items` table. Every method runs on the calling thread and blocks
 * until SQLite finishes, so callers keep these calls off the main thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDao_Impl implements ContentDao {
  // Database that every adapter and query in this class runs against; the constructor hands the
  // same instance to all three adapters.
  private final RoomDatabase __db;

  // Built once and reused for every insert; the adapter keeps its compiled statement and rebinds
  // it on each call instead of compiling the SQL again.
  private final EntityInsertionAdapter<ContentItem> __insertionAdapterOfContentItem;

  // Deletes by id alone; the item's other fields are never bound, so they play no part in choosing
  // the row.
  private final EntityDeletionOrUpdateAdapter<ContentItem> __deletionAdapterOfContentItem;

  // Rewrites every column of the row whose id matches the item's id.
  private final EntityDeletionOrUpdateAdapter<ContentItem> __updateAdapterOfContentItem;

  public ContentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentItem = new EntityInsertionAdapter<ContentItem>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. Any other id
        // is used as given, and OR ABORT fails the insert with a conflict when a row with that id
        // exists.
        return "INSERT OR ABORT INTO `content_items` (`id`,`text`,`originalText`,`categoryId`,`mediaType`,`imageUrls`,`videoUrl`,`source`,`author`,`topics`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContentItem value) {
        // Indexes 1 to 11 follow the column list in createQuery one for one. categoryId and
        // createdAt go in as longs and the rest as strings, and no branch binds NULL for a missing
        // string.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getText());
        stmt.bindString(3, value.getOriginalText());
        stmt.bindLong(4, value.getCategoryId());
        stmt.bindString(5, value.getMediaType());
        stmt.bindString(6, value.getImageUrls());
        stmt.bindString(7, value.getVideoUrl());
        stmt.bindString(8, value.getSource());
        stmt.bindString(9, value.getAuthor());
        stmt.bindString(10, value.getTopics());
        stmt.bindLong(11, value.getCreatedAt());
      }
    };
    this.__deletionAdapterOfContentItem = new EntityDeletionOrUpdateAdapter<ContentItem>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `content_items` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContentItem value) {
        // Only the id is bound, so an id with no stored row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfContentItem = new EntityDeletionOrUpdateAdapter<ContentItem>(__db) {
      @Override
      protected String createQuery() {
        // SET includes id itself, bound to the item's own id, so the matched row keeps its key. An
        // id that is not stored makes the statement change nothing, and a constraint conflict
        // aborts it.
        return "UPDATE OR ABORT `content_items` SET `id` = ?,`text` = ?,`originalText` = ?,`categoryId` = ?,`mediaType` = ?,`imageUrls` = ?,`videoUrl` = ?,`source` = ?,`author` = ?,`topics` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ContentItem value) {
        // Indexes 1 to 11 mirror the insert binding. Index 12 binds the id again for the WHERE
        // clause, so the same value both selects the row and is written back.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getText());
        stmt.bindString(3, value.getOriginalText());
        stmt.bindLong(4, value.getCategoryId());
        stmt.bindString(5, value.getMediaType());
        stmt.bindString(6, value.getImageUrls());
        stmt.bindString(7, value.getVideoUrl());
        stmt.bindString(8, value.getSource());
        stmt.bindString(9, value.getAuthor());
        stmt.bindString(10, value.getTopics());
        stmt.bindLong(11, value.getCreatedAt());
        stmt.bindLong(12, value.getId());
      }
    };
  }

  @Override
  public long insert(final ContentItem contentItem) {
    // Guards against a blocking call made from a coroutine context inherited from a suspending
    // transaction; Room throws IllegalStateException in that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's rowid, which is the id SQLite picked when the item's id was 0 and
      // the given id otherwise. An OR ABORT conflict throws here and skips
      // setTransactionSuccessful.
      final long _result = __insertionAdapterOfContentItem.insertAndReturnId(contentItem);
      // Must follow the adapter call: if that call throws, this line never runs and endTransaction
      // rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, committing when the transaction was marked successful and rolling back
      // otherwise, so no transaction stays open after an exception.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ContentItem contentItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, and that count is dropped here, so a caller
      // cannot tell a missing row from a deleted one.
      __deletionAdapterOfContentItem.handle(contentItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ContentItem contentItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the count of changed rows is discarded, so updating an item that is not
      // stored returns normally.
      __updateAdapterOfContentItem.handle(contentItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ContentItem> getAll() {
    // Sorted by id, highest first, rather than by createdAt as the cooperation list is.
    final String _sql = "SELECT * FROM content_items ORDER BY id DESC";
    // Takes no bind arguments. Statements come from a shared pool, so each one acquired here is
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, so it stays backed by the database
    // until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop. A renamed or dropped column
      // throws IllegalArgumentException here rather than letting the loop read the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrls");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTopics = CursorUtil.getColumnIndexOrThrow(_cursor, "topics");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      // Pre-sized to the row count; an empty table yields an empty list, never null.
      final List<ContentItem> _result = new ArrayList<ContentItem>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
      while (_cursor.moveToNext()) {
        final ContentItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpOriginalText;
        _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final String _tmpMediaType;
        _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        final String _tmpImageUrls;
        _tmpImageUrls = _cursor.getString(_cursorIndexOfImageUrls);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final String _tmpTopics;
        _tmpTopics = _cursor.getString(_cursorIndexOfTopics);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        // Argument order must match the ContentItem constructor. Only the types are checked at
        // compile time, so swapping two String columns would go unnoticed.
        _item = new ContentItem(_tmpId,_tmpText,_tmpOriginalText,_tmpCategoryId,_tmpMediaType,_tmpImageUrls,_tmpVideoUrl,_tmpSource,_tmpAuthor,_tmpTopics,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps run even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ContentItem getById(final long id) {
    final String _sql = "SELECT * FROM content_items WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a parameter of the pooled statement, not concatenated into the SQL.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrls");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTopics = CursorUtil.getColumnIndexOrThrow(_cursor, "topics");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final ContentItem _result;
      // Only the first row is read, and no row gives null, so callers must handle an id that is
      // not stored.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpOriginalText;
        _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final String _tmpMediaType;
        _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        final String _tmpImageUrls;
        _tmpImageUrls = _cursor.getString(_cursorIndexOfImageUrls);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final String _tmpTopics;
        _tmpTopics = _cursor.getString(_cursorIndexOfTopics);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result = new ContentItem(_tmpId,_tmpText,_tmpOriginalText,_tmpCategoryId,_tmpMediaType,_tmpImageUrls,_tmpVideoUrl,_tmpSource,_tmpAuthor,_tmpTopics,_tmpCreatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ContentItem getByText(final String text) {
    // Exact match on text. With no ORDER BY, which row comes back when several share the same text
    // is not fixed; two items with identical text may return either one.
    final String _sql = "SELECT * FROM content_items WHERE text = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, text);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrls");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTopics = CursorUtil.getColumnIndexOrThrow(_cursor, "topics");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final ContentItem _result;
      // A miss returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpOriginalText;
        _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final String _tmpMediaType;
        _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        final String _tmpImageUrls;
        _tmpImageUrls = _cursor.getString(_cursorIndexOfImageUrls);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final String _tmpTopics;
        _tmpTopics = _cursor.getString(_cursorIndexOfTopics);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result = new ContentItem(_tmpId,_tmpText,_tmpOriginalText,_tmpCategoryId,_tmpMediaType,_tmpImageUrls,_tmpVideoUrl,_tmpSource,_tmpAuthor,_tmpTopics,_tmpCreatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps straight to long or String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
