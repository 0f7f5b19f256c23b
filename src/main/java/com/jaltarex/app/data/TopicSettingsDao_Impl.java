/*
 * Stores and reads a single settings row in the topic_settings table through Room. The constructor
 * builds two statement adapters over the shared RoomDatabase, one for insert-or-replace and one
 * for update by id. insert and update each run their adapter inside their own transaction, while
 * get reads the row with id 1 directly through a cursor. Both write paths turn the two boolean
 * flags into 1 or 0, and get turns any nonzero stored value back into true, so the flags come back
 * as booleans.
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

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TopicSettingsDao_Impl implements TopicSettingsDao {
  /**
   * Shared database handle; every method checks it is not inside a suspending transaction before
   * using it, and the write methods open and close their own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Its SQL and its bind method must list the same seven columns in the same order, since
   * placeholders are filled by position.
   */
  private final EntityInsertionAdapter<TopicSettings> __insertionAdapterOfTopicSettings;

  private final EntityDeletionOrUpdateAdapter<TopicSettings> __updateAdapterOfTopicSettings;

  public TopicSettingsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopicSettings = new EntityInsertionAdapter<TopicSettings>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means inserting a row whose id already exists deletes the old row and writes
        // the new one, so insert also overwrites the settings row.
        return "INSERT OR REPLACE INTO `topic_settings` (`id`,`filterTopics`,`autoCopy`,`copyText`,`topicsText`,`position`,`source`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final TopicSettings entity) {
        statement.bindLong(1, entity.getId());
        // SQLite has no boolean type, so true is stored as 1 and false as 0; get reverses this.
        final int _tmp = entity.getFilterTopics() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.getAutoCopy() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        statement.bindString(4, entity.getCopyText());
        statement.bindString(5, entity.getTopicsText());
        statement.bindString(6, entity.getPosition());
        statement.bindString(7, entity.getSource());
      }
    };
    this.__updateAdapterOfTopicSettings = new EntityDeletionOrUpdateAdapter<TopicSettings>(__db) {
      @Override
      protected String createQuery() {
        // The id is both set and matched, so binding the entity's id to both places keeps the key
        // and rewrites the other six columns; if no row has that id, nothing changes and no error
        // is raised.
        return "UPDATE OR ABORT `topic_settings` SET `id` = ?,`filterTopics` = ?,`autoCopy` = ?,`copyText` = ?,`topicsText` = ?,`position` = ?,`source` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final TopicSettings entity) {
        statement.bindLong(1, entity.getId());
        final int _tmp = entity.getFilterTopics() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.getAutoCopy() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        statement.bindString(4, entity.getCopyText());
        statement.bindString(5, entity.getTopicsText());
        statement.bindString(6, entity.getPosition());
        statement.bindString(7, entity.getSource());
        // The eighth placeholder is the WHERE id, bound again after the seven SET values.
        statement.bindLong(8, entity.getId());
      }
    };
  }

  @Override
  public void insert(final TopicSettings settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTopicSettings.insert(settings);
      // If the adapter throws, this line is skipped and endTransaction in the finally block rolls
      // the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TopicSettings settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTopicSettings.handle(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TopicSettings get() {
    // Only the row with id 1 is read, so rows with any other id are never returned here.
    final String _sql = "SELECT * FROM topic_settings WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; a missing column throws rather
      // than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilterTopics = CursorUtil.getColumnIndexOrThrow(_cursor, "filterTopics");
      final int _cursorIndexOfAutoCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "autoCopy");
      final int _cursorIndexOfCopyText = CursorUtil.getColumnIndexOrThrow(_cursor, "copyText");
      final int _cursorIndexOfTopicsText = CursorUtil.getColumnIndexOrThrow(_cursor, "topicsText");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final TopicSettings _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpFilterTopics;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFilterTopics);
        // Any nonzero integer counts as true: a stored 1 or 2 both give true, and only 0 gives
        // false.
        _tmpFilterTopics = _tmp != 0;
        final boolean _tmpAutoCopy;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoCopy);
        _tmpAutoCopy = _tmp_1 != 0;
        final String _tmpCopyText;
        _tmpCopyText = _cursor.getString(_cursorIndexOfCopyText);
        final String _tmpTopicsText;
        _tmpTopicsText = _cursor.getString(_cursorIndexOfTopicsText);
        final String _tmpPosition;
        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result = new TopicSettings(_tmpId,_tmpFilterTopics,_tmpAutoCopy,_tmpCopyText,_tmpTopicsText,_tmpPosition,_tmpSource);
      } else {
        // A table without the id 1 row gives the caller null rather than a default object.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The empty list reports that these queries need no type converters, since every column maps
   * directly to a long, int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
