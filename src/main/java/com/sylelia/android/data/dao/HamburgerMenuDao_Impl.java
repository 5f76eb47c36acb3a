/*
 * Implements HamburgerMenuDao with the same three operations on the HamburgerMenu table: insert or
 * replace a row, delete every row, and read at most one row. The constructor creates the insert
 * and delete statements once, and later calls reuse them. The menu item list is converted to and
 * from text by static TypeConverters methods. The response text is stored as it is, and the
 * boolean is stored as 0 or 1.
 */
package com.sylelia.android.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sylelia.android.data.HamburgerMenu;
import com.sylelia.android.data.TypeConverters;

import java.util.Collections;
import java.util.List;

/**
 * Reads and writes the row of the HamburgerMenu table. The menu items are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HamburgerMenuDao_Impl implements HamburgerMenuDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<HamburgerMenu> __insertionAdapterOfHamburgerMenu;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public HamburgerMenuDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfHamburgerMenu = new EntityInsertionAdapter<HamburgerMenu>(__db) {
      @Override
      public String createQuery() {
        // Four placeholders, which bind fills in this order: id, menus, response, isDefaultMenu.
        return "INSERT OR REPLACE INTO `HamburgerMenu` (`id`,`menus`,`response`,`isDefaultMenu`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HamburgerMenu value) {
        stmt.bindLong(1, value.id);
        final String _tmp;
        // When the converter returns null, the column gets SQL NULL.
        _tmp = TypeConverters.hamburgerMenuItemListToString(value.menus);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.response == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.response);
        }
        final int _tmp_1;
        // true is bound as 1 and false as 0, and the read treats any nonzero value as true.
        _tmp_1 = value.isDefaultMenu ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HamburgerMenu";
        return _query;
      }
    };
  }

  @Override
  public void insert(final HamburgerMenu hamburgerMenu) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The adapter acquires its statement, binds the row, executes it and releases it; if that
      // throws before setTransactionSuccessful, the transaction rolls back.
      __insertionAdapterOfHamburgerMenu.insert(hamburgerMenu);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete() {
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally block, so
    // the shared statement is freed even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public HamburgerMenu getHamburgerMenu() {
    final String _sql = "SELECT * FROM HamburgerMenu LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // The cursor is read directly, without an in-memory copy.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenus = CursorUtil.getColumnIndexOrThrow(_cursor, "menus");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final int _cursorIndexOfIsDefaultMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultMenu");
      final HamburgerMenu _result;
      // On an empty table moveToFirst returns false and the caller gets null, not an empty menu.
      if(_cursor.moveToFirst()) {
        _result = new HamburgerMenu();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMenus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMenus);
        }
        // A NULL menus column reaches the converter as null.
        _result.menus = TypeConverters.stringToHamburgerMenuItemList(_tmp);
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _result.response = null;
        } else {
          _result.response = _cursor.getString(_cursorIndexOfResponse);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefaultMenu);
        _result.isDefaultMenu = _tmp_1 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because only static converter methods are used.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
