/*
 * Implements CollectionDao on a RoomDatabase with one reusable insert adapter and one shared
 * delete statement, both built in the constructor. Each write runs inside a transaction that
 * commits only once the statement has finished. Reads map each cursor row back into a new
 * Collection, with the diamonds column converted through TypeConverters and isSelected read back
 * from 0 or 1.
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

import com.sylelia.android.data.Collection;
import com.sylelia.android.data.TypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes rows of the Collection table, one per collection id. The item ids are stored
 * as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectionDao_Impl implements CollectionDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Collection> __insertionAdapterOfCollection;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CollectionDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // bind fills the four placeholders in the column order of the INSERT, and index 1 is the first
    // ?.
    this.__insertionAdapterOfCollection = new EntityInsertionAdapter<Collection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Collection` (`id`,`name`,`diamonds`,`isSelected`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Collection value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        final String _tmp;
        _tmp = TypeConverters.integerListToString(value.diamonds);
        // When the converter returns null, the column is stored as SQL NULL instead of text.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp_1 = value.isSelected ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    // This statement is compiled once and reused across delete calls through acquire and release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Collection";
        return _query;
      }
    };
  }

  @Override
  public void insertCollection(final Collection collection) {
    db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
    // back.
    db.beginTransaction();
    try {
      __insertionAdapterOfCollection.insert(collection);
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
      // The statement is released in finally after endTransaction, so it is handed back even when
      // the delete fails.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<Collection> getCollections() {
    final String _sql = "SELECT * FROM Collection";
    // The query has zero bind arguments, and it is released again in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDiamonds = CursorUtil.getColumnIndexOrThrow(_cursor, "diamonds");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      // The list is sized to the row count, so an empty table gives an empty list, never null.
      final List<Collection> _result = new ArrayList<Collection>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Collection _item;
        _item = new Collection();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDiamonds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDiamonds);
        }
        _item.diamonds = TypeConverters.stringToListInteger(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        // Any non-zero value reads as true, which matches the 1 that bind writes.
        _item.isSelected = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // This list is empty because the converters are called as static methods of TypeConverters, so
    // no instance has to be supplied.
    return Collections.emptyList();
  }
}
