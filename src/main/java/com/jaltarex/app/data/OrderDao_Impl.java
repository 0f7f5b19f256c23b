/*
 * Maps OrderItem objects to rows of the orders table and back for the OrderDao interface. The
 * constructor builds three statement adapters (insert, delete by id, update by id) once, and the
 * three write methods share them. Each write wraps its adapter call in the begin, mark-successful,
 * end sequence on the shared RoomDatabase. If the adapter throws, the mark is skipped and the
 * change is rolled back. getAll runs a raw SELECT, reads each column by name into a new OrderItem,
 * and returns them newest createdAt first.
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
 * Stores OrderItem rows in `orders`. Each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  // Shared by the adapters and getAll. Its transaction calls bracket every write below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderItem> __insertionAdapterOfOrderItem;

  private final EntityDeletionOrUpdateAdapter<OrderItem> __deletionAdapterOfOrderItem;

  private final EntityDeletionOrUpdateAdapter<OrderItem> __updateAdapterOfOrderItem;

  public OrderDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The INSERT OR ABORT clause makes a conflicting row, such as a reused non-zero id, throw
    // instead of overwriting. The enclosing transaction in insert then rolls back.
    this.__insertionAdapterOfOrderItem = new EntityInsertionAdapter<OrderItem>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a new rowid.
        return "INSERT OR ABORT INTO `orders` (`id`,`orderNo`,`accountNickname`,`product`,`unitPrice`,`months`,`amount`,`payStatus`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderItem value) {
        // Bind positions 1 to 9 follow the column list in createQuery. Changing one without the
        // other shifts values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getOrderNo());
        stmt.bindString(3, value.getAccountNickname());
        stmt.bindString(4, value.getProduct());
        // unitPrice and amount are bound as doubles, so fractional prices keep their fraction.
        stmt.bindDouble(5, value.getUnitPrice());
        stmt.bindLong(6, value.getMonths());
        stmt.bindDouble(7, value.getAmount());
        stmt.bindString(8, value.getPayStatus());
        stmt.bindLong(9, value.getCreatedAt());
      }
    };
    // Only the id is bound, so the other fields of the passed OrderItem don't affect which row is
    // deleted.
    this.__deletionAdapterOfOrderItem = new EntityDeletionOrUpdateAdapter<OrderItem>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `orders` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The same getId value fills both the SET id and the WHERE id. The row keeps its id, and an
    // OrderItem whose id matches no row changes nothing.
    this.__updateAdapterOfOrderItem = new EntityDeletionOrUpdateAdapter<OrderItem>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `orders` SET `id` = ?,`orderNo` = ?,`accountNickname` = ?,`product` = ?,`unitPrice` = ?,`months` = ?,`amount` = ?,`payStatus` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrderItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getOrderNo());
        stmt.bindString(3, value.getAccountNickname());
        stmt.bindString(4, value.getProduct());
        stmt.bindDouble(5, value.getUnitPrice());
        stmt.bindLong(6, value.getMonths());
        stmt.bindDouble(7, value.getAmount());
        stmt.bindString(8, value.getPayStatus());
        stmt.bindLong(9, value.getCreatedAt());
        // Parameter 10 is the WHERE id.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  @Override
  public long insert(final OrderItem order) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite stored. With id 0 that is the newly assigned one, and otherwise
      // it is the given id.
      final long _result = __insertionAdapterOfOrderItem.insertAndReturnId(order);
      // Reached only if the insert did not throw. Without this mark, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OrderItem order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows is dropped, so deleting an order that is already gone just does
      // nothing.
      __deletionAdapterOfOrderItem.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OrderItem order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrderItem.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OrderItem> getAll() {
    // Newest first by createdAt. Rows with equal createdAt come back in no order the SQL fixes.
    final String _sql = "SELECT * FROM orders ORDER BY createdAt DESC";
    // A pooled query with zero arguments. It must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, so the column order of SELECT * doesn't matter. A missing
      // column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfAccountNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNickname");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
      final int _cursorIndexOfMonths = CursorUtil.getColumnIndexOrThrow(_cursor, "months");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
      // The cursor starts before the first row, so an empty table gives an empty list.
      while (_cursor.moveToNext()) {
        final OrderItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        final String _tmpAccountNickname;
        _tmpAccountNickname = _cursor.getString(_cursorIndexOfAccountNickname);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        final double _tmpUnitPrice;
        _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        final int _tmpMonths;
        _tmpMonths = _cursor.getInt(_cursorIndexOfMonths);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final String _tmpPayStatus;
        _tmpPayStatus = _cursor.getString(_cursorIndexOfPayStatus);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        // Argument order must match OrderItem's constructor. Two swapped String or double fields
        // would compile and silently mix values.
        _item = new OrderItem(_tmpId,_tmpOrderNo,_tmpAccountNickname,_tmpProduct,_tmpUnitPrice,_tmpMonths,_tmpAmount,_tmpPayStatus,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a read throws, so the cursor is closed and the pooled statement returned in
      // every case.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column is a String, long, int or double that binds directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
