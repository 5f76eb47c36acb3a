/*
 * Implements CompanyGroupDao on a RoomDatabase. The constructor builds one insert adapter and one
 * shared delete statement, each write runs in its own transaction, and getCompanyGroups maps the
 * sorted rows back into CompanyGroup objects. productTypes is read and written through the public
 * field and TypeConverters, while every other column goes through getters and setters.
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

import com.sylelia.android.data.CompanyGroup;
import com.sylelia.android.data.TypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes rows of the CompanyGroup table, one per group id. The product types are
 * stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompanyGroupDao_Impl implements CompanyGroupDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<CompanyGroup> __insertionAdapterOfCompanyGroup;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CompanyGroupDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfCompanyGroup = new EntityInsertionAdapter<CompanyGroup>(__db) {
      @Override
      public String createQuery() {
        // The six columns named here must match the six bind indexes below, one for one.
        return "INSERT OR REPLACE INTO `CompanyGroup` (`id`,`insertion_order_id`,`name`,`productTypes`,`logoResId`,`logo_url`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyGroup value) {
        // id and insertion_order_id are bound as numbers with no null branch.
        stmt.bindLong(1, value.getId());
        // getCompanyGroups sorts by this value, so groups saved with 2, 0 and 1 come back in the
        // order 0, 1, 2.
        stmt.bindLong(2, value.getInsertion_order_id());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final String _tmp;
        // The list of product types becomes one text value, and a null result from the converter
        // is stored as SQL NULL.
        _tmp = TypeConverters.stringListToString(value.productTypes);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // logoResId is bound directly as a number, while logo_url may be stored as NULL.
        stmt.bindLong(5, value.getLogoResId());
        if (value.getLogo_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogo_url());
        }
      }
    };
    // This statement is compiled once and handed out through acquire and release on each delete.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CompanyGroup";
        return _query;
      }
    };
  }

  @Override
  public void insertCompanyGroup(final CompanyGroup companyGroup) {
    db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
    // insert back.
    db.beginTransaction();
    try {
      __insertionAdapterOfCompanyGroup.insert(companyGroup);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // The statement is released after endTransaction, inside finally, so it is returned even
      // when the delete fails.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<CompanyGroup> getCompanyGroups() {
    final String _sql = "SELECT * FROM CompanyGroup ORDER BY insertion_order_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // SQLite returns the rows already ordered, and the loop below keeps that order in the list.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Each column's index is looked up by name before any row is read, and a missing column
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsertionOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "insertion_order_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProductTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypes");
      final int _cursorIndexOfLogoResId = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResId");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final List<CompanyGroup> _result = new ArrayList<CompanyGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompanyGroup _item;
        _item = new CompanyGroup();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setInsertion_order_id(_cursor.getInt(_cursorIndexOfInsertionOrderId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfProductTypes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProductTypes);
        }
        // A NULL column reaches the converter as null rather than as text.
        _item.productTypes = TypeConverters.stringToStringList(_tmp);
        _item.setLogoResId(_cursor.getInt(_cursorIndexOfLogoResId));
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _item.setLogo_url(null);
        } else {
          _item.setLogo_url(_cursor.getString(_cursorIndexOfLogoUrl));
        }
        _result.add(_item);
      }
      // An empty table yields an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // This list is empty because TypeConverters is used only through static calls.
    return Collections.emptyList();
  }
}
