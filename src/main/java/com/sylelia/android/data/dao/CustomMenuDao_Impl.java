/*
 * Implements CustomMenuDao with three operations on the CustomMenu table: insert or replace a row,
 * delete every row, and read at most one row. The constructor builds the insert adapter and the
 * delete statement once, and every call reuses them. Each call first checks that it is not running
 * inside a suspending transaction. Writes turn the JSON field and the menus into text with the
 * static TypeConverters methods and store the boolean as 0 or 1. The read undoes each of these
 * steps, column by column, and nothing is cached between calls.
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

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.TypeConverters;

import java.util.Collections;
import java.util.List;

/**
 * Reads and writes the row of the CustomMenu table. Each product menu is stored as JSON text;
 * readers re-parse the raw response column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomMenuDao_Impl implements CustomMenuDao {
  private final RoomDatabase db;

  // Builds the INSERT OR REPLACE statement and binds one row to it; its insert call acquires,
  // binds, executes and releases that statement.
  private final EntityInsertionAdapter<CustomMenu> __insertionAdapterOfCustomMenu;

  // A compiled DELETE that calls share; every acquire must be paired with a release so the next
  // delete can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CustomMenuDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfCustomMenu = new EntityInsertionAdapter<CustomMenu>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders, filled by bind in this order; when a row's key conflicts with an
        // existing row, that row is replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `CustomMenu` (`id`,`allowCustomMenuTypes`,`response`,`isDefaultMenu`,`diamond`,`labgrown`,`gemstone`,`jewelry`,`global`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomMenu value) {
        // Positions are 1-based and follow the column list above, so reordering either side puts
        // values into the wrong columns.
        stmt.bindLong(1, value.id);
        final String _tmp;
        _tmp = TypeConverters.jsonObjectToString(value.allowCustomMenuTypes);
        // A null from the converter is stored as SQL NULL, and the read passes that null back to
        // the matching converter.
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
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp_1 = value.isDefaultMenu ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final String _tmp_2;
        _tmp_2 = TypeConverters.menuToString(value.diamond);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = TypeConverters.menuToString(value.labgrown);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = TypeConverters.menuToString(value.gemstone);
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = TypeConverters.menuToString(value.jewelry);
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final String _tmp_6;
        // global goes through its getter here and its setter on read, while the other fields are
        // accessed directly.
        _tmp_6 = TypeConverters.menuToString(value.getGlobal());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CustomMenu";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CustomMenu customMenu) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfCustomMenu.insert(customMenu);
      // Marked successful only after the insert returns; if the insert throws, endTransaction
      // rolls the write back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete() {
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally block, so
    // the shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    db.beginTransaction();
    try {
      // The statement has no WHERE clause, so it removes every row of the table.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public CustomMenu getCustomMenu() {
    final String _sql = "SELECT * FROM CustomMenu LIMIT 1";
    // A pooled query with zero bind arguments; it is released in the finally block so it goes back
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Passing false means the cursor is read directly, not copied into memory first.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Each lookup throws if its column is absent, so a table missing any of these nine columns
      // fails here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAllowCustomMenuTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowCustomMenuTypes");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final int _cursorIndexOfIsDefaultMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultMenu");
      final int _cursorIndexOfDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "diamond");
      final int _cursorIndexOfLabgrown = CursorUtil.getColumnIndexOrThrow(_cursor, "labgrown");
      final int _cursorIndexOfGemstone = CursorUtil.getColumnIndexOrThrow(_cursor, "gemstone");
      final int _cursorIndexOfJewelry = CursorUtil.getColumnIndexOrThrow(_cursor, "jewelry");
      final int _cursorIndexOfGlobal = CursorUtil.getColumnIndexOrThrow(_cursor, "global");
      final CustomMenu _result;
      // With LIMIT 1 and no ORDER BY, SQLite chooses which of several rows comes back; an empty
      // table gives null.
      if(_cursor.moveToFirst()) {
        _result = new CustomMenu();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAllowCustomMenuTypes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAllowCustomMenuTypes);
        }
        _result.allowCustomMenuTypes = TypeConverters.stringToJsonObject(_tmp);
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _result.response = null;
        } else {
          _result.response = _cursor.getString(_cursorIndexOfResponse);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefaultMenu);
        // Any nonzero value reads as true, so a stored 1 comes back as true and 0 as false.
        _result.isDefaultMenu = _tmp_1 != 0;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDiamond)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDiamond);
        }
        _result.diamond = TypeConverters.stringToMenu(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLabgrown)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfLabgrown);
        }
        _result.labgrown = TypeConverters.stringToMenu(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfGemstone)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfGemstone);
        }
        _result.gemstone = TypeConverters.stringToMenu(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfJewelry)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfJewelry);
        }
        _result.jewelry = TypeConverters.stringToMenu(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfGlobal)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfGlobal);
        }
        _result.setGlobal(TypeConverters.stringToMenu(_tmp_6));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including a failed column
      // lookup.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because the static TypeConverters methods are called directly, so no
  // converter instances have to be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
