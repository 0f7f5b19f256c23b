/*
 * Gives create, read, update and delete access to rows of the weibo_accounts table, each mapped to
 * a WeiboAccount. The constructor builds three statement adapters over one RoomDatabase: insert
 * with a database-assigned id, delete by id, and update by id. Each write method wraps one adapter
 * call in its own transaction. The two readers run a query, copy each cursor row column by column
 * into a WeiboAccount, and close the cursor and release the query in finally. insert returns the
 * row id, so a caller can reread the new row with getById.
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

@SuppressWarnings("unchecked")
public final class WeiboAccountDao_Impl implements WeiboAccountDao {
  /**
   * Shared database handle; each write method opens and ends its own transaction on it, and each
   * method first checks it is not inside a suspending transaction.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WeiboAccount> __insertionAdapterOfWeiboAccount;

  /**
   * Deletion only needs the key, so this adapter binds the id alone and ignores every other field.
   */
  private final EntityDeletionOrUpdateAdapter<WeiboAccount> __deletionAdapterOfWeiboAccount;

  private final EntityDeletionOrUpdateAdapter<WeiboAccount> __updateAdapterOfWeiboAccount;

  /**
   * All three adapters are built once here and reused for every call, so their SQL is prepared per
   * adapter rather than per call.
   */
  public WeiboAccountDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeiboAccount = new EntityInsertionAdapter<WeiboAccount>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so SQLite picks a new rowid. For example, id 0 creates
        // a fresh row, while id 5 aborts with a conflict when row 5 exists, because of OR ABORT.
        return "INSERT OR ABORT INTO `weibo_accounts` (`id`,`nickname`,`version`,`authExpiresAt`,`postCount`,`status`,`skipHours`,`watermark`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final WeiboAccount entity) {
        // Binding follows the column list in the SQL above by position; adding or reordering a
        // column means changing both places together.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getNickname());
        statement.bindString(3, entity.getVersion());
        statement.bindString(4, entity.getAuthExpiresAt());
        statement.bindLong(5, entity.getPostCount());
        statement.bindString(6, entity.getStatus());
        statement.bindString(7, entity.getSkipHours());
        statement.bindString(8, entity.getWatermark());
        statement.bindLong(9, entity.getCreatedAt());
      }
    };
    this.__deletionAdapterOfWeiboAccount = new EntityDeletionOrUpdateAdapter<WeiboAccount>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched only by id, so an account object with stale nickname or status still
        // deletes the stored row with the same id.
        return "DELETE FROM `weibo_accounts` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final WeiboAccount entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfWeiboAccount = new EntityDeletionOrUpdateAdapter<WeiboAccount>(__db) {
      @Override
      protected String createQuery() {
        // Because OR ABORT is used, a constraint failure throws, and the caller's transaction is
        // rolled back by endTransaction.
        return "UPDATE OR ABORT `weibo_accounts` SET `id` = ?,`nickname` = ?,`version` = ?,`authExpiresAt` = ?,`postCount` = ?,`status` = ?,`skipHours` = ?,`watermark` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final WeiboAccount entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getNickname());
        statement.bindString(3, entity.getVersion());
        statement.bindString(4, entity.getAuthExpiresAt());
        statement.bindLong(5, entity.getPostCount());
        statement.bindString(6, entity.getStatus());
        statement.bindString(7, entity.getSkipHours());
        statement.bindString(8, entity.getWatermark());
        statement.bindLong(9, entity.getCreatedAt());
        // The tenth placeholder is the WHERE id; since SET id uses the same value, the key never
        // changes through update.
        statement.bindLong(10, entity.getId());
      }
    };
  }

  @Override
  public long insert(final WeiboAccount account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For an id of 0 the result is the rowid SQLite assigned, and for a nonzero id it is that
      // same id once the insert succeeds; a conflict throws before setTransactionSuccessful, so
      // nothing is committed.
      final long _result = __insertionAdapterOfWeiboAccount.insertAndReturnId(account);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WeiboAccount account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the account's id, the delete affects zero rows and completes without error.
      __deletionAdapterOfWeiboAccount.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WeiboAccount account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An account whose id matches no row leaves the table unchanged and raises no error.
      __updateAdapterOfWeiboAccount.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WeiboAccount> getAll() {
    // Newest rows come first: createdAt values 300, 100, 200 are returned in the order 300, 200,
    // 100.
    final String _sql = "SELECT * FROM weibo_accounts ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfAuthExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "authExpiresAt");
      final int _cursorIndexOfPostCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postCount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSkipHours = CursorUtil.getColumnIndexOrThrow(_cursor, "skipHours");
      final int _cursorIndexOfWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      // Presizing to the cursor's row count avoids regrowing the list; an empty table gives an
      // empty list, never null.
      final List<WeiboAccount> _result = new ArrayList<WeiboAccount>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once and stops after
      // the last.
      while (_cursor.moveToNext()) {
        final WeiboAccount _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        final String _tmpAuthExpiresAt;
        _tmpAuthExpiresAt = _cursor.getString(_cursorIndexOfAuthExpiresAt);
        final int _tmpPostCount;
        // postCount is read as an int while id and createdAt are read as longs, matching the
        // constructor's parameter types.
        _tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpSkipHours;
        _tmpSkipHours = _cursor.getString(_cursorIndexOfSkipHours);
        final String _tmpWatermark;
        _tmpWatermark = _cursor.getString(_cursorIndexOfWatermark);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item = new WeiboAccount(_tmpId,_tmpNickname,_tmpVersion,_tmpAuthExpiresAt,_tmpPostCount,_tmpStatus,_tmpSkipHours,_tmpWatermark,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WeiboAccount getById(final long id) {
    final String _sql = "SELECT * FROM weibo_accounts WHERE id = ?";
    // The second argument is the number of placeholders, one here for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Query arguments are 1-based, so the single id goes at index 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfAuthExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "authExpiresAt");
      final int _cursorIndexOfPostCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postCount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSkipHours = CursorUtil.getColumnIndexOrThrow(_cursor, "skipHours");
      final int _cursorIndexOfWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final WeiboAccount _result;
      // Only the first row is used; since id is the key matched above, at most one row can match.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        final String _tmpAuthExpiresAt;
        _tmpAuthExpiresAt = _cursor.getString(_cursorIndexOfAuthExpiresAt);
        final int _tmpPostCount;
        _tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpSkipHours;
        _tmpSkipHours = _cursor.getString(_cursorIndexOfSkipHours);
        final String _tmpWatermark;
        _tmpWatermark = _cursor.getString(_cursorIndexOfWatermark);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result = new WeiboAccount(_tmpId,_tmpNickname,_tmpVersion,_tmpAuthExpiresAt,_tmpPostCount,_tmpStatus,_tmpSkipHours,_tmpWatermark,_tmpCreatedAt);
      } else {
        // An id with no stored row returns null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Releasing the statement returns it to Room's query pool, so it must not be used after this
      // point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room uses this empty list to know that no type converter classes back this class's queries.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
