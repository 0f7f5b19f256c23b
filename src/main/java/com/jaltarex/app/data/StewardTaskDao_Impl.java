/*
 * Persists StewardTask rows in the steward_tasks table through a shared RoomDatabase. Three
 * statement adapters are built once in the constructor: one for insert-or-replace, one for delete
 * by id and one for update by id. Each write method runs one adapter call inside its own
 * transaction. The two read methods acquire a pooled query, copy cursor rows into entities column
 * by column, and then free both the cursor and the query. The column order in the insert and
 * update strings must stay in step with the bind positions and with both readers, so a new field
 * means changing all four places.
 */
package com.jaltarex.app.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
public final class StewardTaskDao_Impl implements StewardTaskDao {
  // Shared database handle that every method runs its statements and transactions on; apart from
  // the three adapters, this DAO keeps no state of its own.
  private final RoomDatabase __db;

  // Prepares and binds the insert-or-replace statement; what its insertAndReturnId returns is
  // passed straight back by insert.
  private final EntityInsertionAdapter<StewardTask> __insertionAdapterOfStewardTask;

  private final EntityDeletionOrUpdateAdapter<StewardTask> __deletionAdapterOfStewardTask;

  // Binds all 23 columns plus the id again for the WHERE clause, so an update rewrites every
  // column rather than only changed ones.
  private final EntityDeletionOrUpdateAdapter<StewardTask> __updateAdapterOfStewardTask;

  // Builds the adapters once so every later call on this DAO reuses the same statement builders
  // instead of creating new ones.
  public StewardTaskDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStewardTask = new EntityInsertionAdapter<StewardTask>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that clashes with the new one on a key or unique constraint is
        // deleted and the new row written, so inserting a task with an existing id overwrites it
        // rather than failing. nullif(?, 0) turns an id of 0 into NULL: a new task with id 0 is
        // inserted with a NULL id, leaving the key to the table, while id 7 stays 7.
        return "INSERT OR REPLACE INTO `steward_tasks` (`id`,`name`,`categoryId`,`groupId`,`startDate`,`endDate`,`postsPerDay`,`intervalSeconds`,`collectComments`,`commentIntervalSeconds`,`commentCount`,`status`,`previewDays`,`targetType`,`accountIds`,`mainCategoryIds`,`secondaryCategoryIds`,`mediaTypes`,`skipHours`,`topicPosition`,`topicText`,`autoComment`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StewardTask entity) {
        // Positions 1 to 23 follow the column list in createQuery exactly; SQLite will store a
        // swapped pair of compatible values in the wrong columns without any error.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getCategoryId());
        statement.bindLong(4, entity.getGroupId());
        statement.bindString(5, entity.getStartDate());
        statement.bindString(6, entity.getEndDate());
        statement.bindLong(7, entity.getPostsPerDay());
        statement.bindLong(8, entity.getIntervalSeconds());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false, and the
        // readers map it back with != 0.
        final int _tmp = entity.getCollectComments() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindLong(10, entity.getCommentIntervalSeconds());
        statement.bindLong(11, entity.getCommentCount());
        statement.bindString(12, entity.getStatus());
        statement.bindLong(13, entity.getPreviewDays());
        statement.bindString(14, entity.getTargetType());
        statement.bindString(15, entity.getAccountIds());
        statement.bindString(16, entity.getMainCategoryIds());
        statement.bindString(17, entity.getSecondaryCategoryIds());
        statement.bindString(18, entity.getMediaTypes());
        statement.bindString(19, entity.getSkipHours());
        statement.bindString(20, entity.getTopicPosition());
        statement.bindString(21, entity.getTopicText());
        statement.bindString(22, entity.getAutoComment());
        statement.bindLong(23, entity.getCreatedAt());
      }
    };
    this.__deletionAdapterOfStewardTask = new EntityDeletionOrUpdateAdapter<StewardTask>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is matched, so the other fields of the entity passed in do not matter, and
        // an id with no row deletes nothing and raises no error.
        return "DELETE FROM `steward_tasks` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StewardTask entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfStewardTask = new EntityDeletionOrUpdateAdapter<StewardTask>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement, and the write
        // method's transaction then ends without being marked successful. The id is both set from
        // position 1 and matched at position 24, both from the same getter, so an update never
        // moves a row to a new id.
        return "UPDATE OR ABORT `steward_tasks` SET `id` = ?,`name` = ?,`categoryId` = ?,`groupId` = ?,`startDate` = ?,`endDate` = ?,`postsPerDay` = ?,`intervalSeconds` = ?,`collectComments` = ?,`commentIntervalSeconds` = ?,`commentCount` = ?,`status` = ?,`previewDays` = ?,`targetType` = ?,`accountIds` = ?,`mainCategoryIds` = ?,`secondaryCategoryIds` = ?,`mediaTypes` = ?,`skipHours` = ?,`topicPosition` = ?,`topicText` = ?,`autoComment` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StewardTask entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getCategoryId());
        statement.bindLong(4, entity.getGroupId());
        statement.bindString(5, entity.getStartDate());
        statement.bindString(6, entity.getEndDate());
        statement.bindLong(7, entity.getPostsPerDay());
        statement.bindLong(8, entity.getIntervalSeconds());
        final int _tmp = entity.getCollectComments() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindLong(10, entity.getCommentIntervalSeconds());
        statement.bindLong(11, entity.getCommentCount());
        statement.bindString(12, entity.getStatus());
        statement.bindLong(13, entity.getPreviewDays());
        statement.bindString(14, entity.getTargetType());
        statement.bindString(15, entity.getAccountIds());
        statement.bindString(16, entity.getMainCategoryIds());
        statement.bindString(17, entity.getSecondaryCategoryIds());
        statement.bindString(18, entity.getMediaTypes());
        statement.bindString(19, entity.getSkipHours());
        statement.bindString(20, entity.getTopicPosition());
        statement.bindString(21, entity.getTopicText());
        statement.bindString(22, entity.getAutoComment());
        statement.bindLong(23, entity.getCreatedAt());
        // Value for the WHERE clause; if no row has this id the update changes nothing and does
        // not throw.
        statement.bindLong(24, entity.getId());
      }
    };
  }

  // Returns the row id reported by the insertion adapter; for a task passed with id 0 that is the
  // id the table assigned, which callers need since the entity itself is not changed here.
  @Override
  public long insert(final StewardTask t) {
    // Throws if this blocking call is made from inside a suspending Room transaction, where it
    // would not share that transaction's connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfStewardTask.insertAndReturnId(t);
      // Reached only after the write returned; if the write throws, this line is skipped and the
      // finally block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, committing when the transaction was marked successful and rolling back
      // otherwise, so no transaction is left open.
      __db.endTransaction();
    }
  }

  // Removes the row matching the task's id in its own transaction; handle reports how many rows
  // were affected, but that count is dropped here, so callers cannot tell whether a row was
  // removed.
  @Override
  public void delete(final StewardTask t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStewardTask.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row with the task's id; a missing row is a silent no-op, unlike
  // insert, which would create it.
  @Override
  public void update(final StewardTask t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStewardTask.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  @NonNull
  public List<StewardTask> getAll() {
    // Ordered by id so results come back in ascending id order; with no rows the loop never runs
    // and an empty list, not null, is returned.
    final String _sql = "SELECT * FROM steward_tasks ORDER BY id";
    // Takes a query object from a shared pool with zero bind arguments; the finally block must
    // release it so the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false returns the cursor as it is rather than copying it, and null means no cancellation
    // signal; the cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the reads do not depend on
      // the column order of SELECT *; a missing column throws IllegalArgumentException before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfPostsPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "postsPerDay");
      final int _cursorIndexOfIntervalSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalSeconds");
      final int _cursorIndexOfCollectComments = CursorUtil.getColumnIndexOrThrow(_cursor, "collectComments");
      final int _cursorIndexOfCommentIntervalSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "commentIntervalSeconds");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPreviewDays = CursorUtil.getColumnIndexOrThrow(_cursor, "previewDays");
      final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "targetType");
      final int _cursorIndexOfAccountIds = CursorUtil.getColumnIndexOrThrow(_cursor, "accountIds");
      final int _cursorIndexOfMainCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "mainCategoryIds");
      final int _cursorIndexOfSecondaryCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryCategoryIds");
      final int _cursorIndexOfMediaTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaTypes");
      final int _cursorIndexOfSkipHours = CursorUtil.getColumnIndexOrThrow(_cursor, "skipHours");
      final int _cursorIndexOfTopicPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "topicPosition");
      final int _cursorIndexOfTopicText = CursorUtil.getColumnIndexOrThrow(_cursor, "topicText");
      final int _cursorIndexOfAutoComment = CursorUtil.getColumnIndexOrThrow(_cursor, "autoComment");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      // Sized from the row count so adding every row needs no regrowth.
      final List<StewardTask> _result = new ArrayList<StewardTask>(_cursor.getCount());
      // The cursor starts before the first row, so each pass reads exactly one row and the loop
      // ends after the last.
      while (_cursor.moveToNext()) {
        final StewardTask _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final int _tmpPostsPerDay;
        _tmpPostsPerDay = _cursor.getInt(_cursorIndexOfPostsPerDay);
        final int _tmpIntervalSeconds;
        _tmpIntervalSeconds = _cursor.getInt(_cursorIndexOfIntervalSeconds);
        final boolean _tmpCollectComments;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollectComments);
        // Any nonzero value reads as true: a stored 1 or 2 both give true, and only 0 gives false.
        _tmpCollectComments = _tmp != 0;
        final int _tmpCommentIntervalSeconds;
        _tmpCommentIntervalSeconds = _cursor.getInt(_cursorIndexOfCommentIntervalSeconds);
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final int _tmpPreviewDays;
        _tmpPreviewDays = _cursor.getInt(_cursorIndexOfPreviewDays);
        final String _tmpTargetType;
        _tmpTargetType = _cursor.getString(_cursorIndexOfTargetType);
        final String _tmpAccountIds;
        _tmpAccountIds = _cursor.getString(_cursorIndexOfAccountIds);
        final String _tmpMainCategoryIds;
        _tmpMainCategoryIds = _cursor.getString(_cursorIndexOfMainCategoryIds);
        final String _tmpSecondaryCategoryIds;
        _tmpSecondaryCategoryIds = _cursor.getString(_cursorIndexOfSecondaryCategoryIds);
        final String _tmpMediaTypes;
        _tmpMediaTypes = _cursor.getString(_cursorIndexOfMediaTypes);
        final String _tmpSkipHours;
        _tmpSkipHours = _cursor.getString(_cursorIndexOfSkipHours);
        final String _tmpTopicPosition;
        _tmpTopicPosition = _cursor.getString(_cursorIndexOfTopicPosition);
        final String _tmpTopicText;
        _tmpTopicText = _cursor.getString(_cursorIndexOfTopicText);
        final String _tmpAutoComment;
        _tmpAutoComment = _cursor.getString(_cursorIndexOfAutoComment);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        // The 23 values are passed by position, so this order must match the StewardTask
        // constructor's parameter order.
        _item = new StewardTask(_tmpId,_tmpName,_tmpCategoryId,_tmpGroupId,_tmpStartDate,_tmpEndDate,_tmpPostsPerDay,_tmpIntervalSeconds,_tmpCollectComments,_tmpCommentIntervalSeconds,_tmpCommentCount,_tmpStatus,_tmpPreviewDays,_tmpTargetType,_tmpAccountIds,_tmpMainCategoryIds,_tmpSecondaryCategoryIds,_tmpMediaTypes,_tmpSkipHours,_tmpTopicPosition,_tmpTopicText,_tmpAutoComment,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a read throws; the released query goes back to the shared pool and must not
      // be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  @Nullable
  public StewardTask getById(final long id) {
    final String _sql = "SELECT * FROM steward_tasks WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is position 1 and takes the requested id.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfPostsPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "postsPerDay");
      final int _cursorIndexOfIntervalSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalSeconds");
      final int _cursorIndexOfCollectComments = CursorUtil.getColumnIndexOrThrow(_cursor, "collectComments");
      final int _cursorIndexOfCommentIntervalSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "commentIntervalSeconds");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPreviewDays = CursorUtil.getColumnIndexOrThrow(_cursor, "previewDays");
      final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "targetType");
      final int _cursorIndexOfAccountIds = CursorUtil.getColumnIndexOrThrow(_cursor, "accountIds");
      final int _cursorIndexOfMainCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "mainCategoryIds");
      final int _cursorIndexOfSecondaryCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryCategoryIds");
      final int _cursorIndexOfMediaTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaTypes");
      final int _cursorIndexOfSkipHours = CursorUtil.getColumnIndexOrThrow(_cursor, "skipHours");
      final int _cursorIndexOfTopicPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "topicPosition");
      final int _cursorIndexOfTopicText = CursorUtil.getColumnIndexOrThrow(_cursor, "topicText");
      final int _cursorIndexOfAutoComment = CursorUtil.getColumnIndexOrThrow(_cursor, "autoComment");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final StewardTask _result;
      // Reads only the first row; if no row matches, moveToFirst returns false and the method
      // returns null, so callers must handle a missing id.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final int _tmpPostsPerDay;
        _tmpPostsPerDay = _cursor.getInt(_cursorIndexOfPostsPerDay);
        final int _tmpIntervalSeconds;
        _tmpIntervalSeconds = _cursor.getInt(_cursorIndexOfIntervalSeconds);
        final boolean _tmpCollectComments;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCollectComments);
        // Same 0/1 mapping as in getAll, so both readers agree on how the flag is decoded.
        _tmpCollectComments = _tmp != 0;
        final int _tmpCommentIntervalSeconds;
        _tmpCommentIntervalSeconds = _cursor.getInt(_cursorIndexOfCommentIntervalSeconds);
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final int _tmpPreviewDays;
        _tmpPreviewDays = _cursor.getInt(_cursorIndexOfPreviewDays);
        final String _tmpTargetType;
        _tmpTargetType = _cursor.getString(_cursorIndexOfTargetType);
        final String _tmpAccountIds;
        _tmpAccountIds = _cursor.getString(_cursorIndexOfAccountIds);
        final String _tmpMainCategoryIds;
        _tmpMainCategoryIds = _cursor.getString(_cursorIndexOfMainCategoryIds);
        final String _tmpSecondaryCategoryIds;
        _tmpSecondaryCategoryIds = _cursor.getString(_cursorIndexOfSecondaryCategoryIds);
        final String _tmpMediaTypes;
        _tmpMediaTypes = _cursor.getString(_cursorIndexOfMediaTypes);
        final String _tmpSkipHours;
        _tmpSkipHours = _cursor.getString(_cursorIndexOfSkipHours);
        final String _tmpTopicPosition;
        _tmpTopicPosition = _cursor.getString(_cursorIndexOfTopicPosition);
        final String _tmpTopicText;
        _tmpTopicText = _cursor.getString(_cursorIndexOfTopicText);
        final String _tmpAutoComment;
        _tmpAutoComment = _cursor.getString(_cursorIndexOfAutoComment);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result = new StewardTask(_tmpId,_tmpName,_tmpCategoryId,_tmpGroupId,_tmpStartDate,_tmpEndDate,_tmpPostsPerDay,_tmpIntervalSeconds,_tmpCollectComments,_tmpCommentIntervalSeconds,_tmpCommentCount,_tmpStatus,_tmpPreviewDays,_tmpTargetType,_tmpAccountIds,_tmpMainCategoryIds,_tmpSecondaryCategoryIds,_tmpMediaTypes,_tmpSkipHours,_tmpTopicPosition,_tmpTopicText,_tmpAutoComment,_tmpCreatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool on every path, including when the
      // method returns null.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a long, int, String or the 0/1
  // flag, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
