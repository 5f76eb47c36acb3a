/*
 * Implements SignedUserDao on the SignedUser table. saveUser inserts or replaces a row, delete
 * empties the table, and getSignedUser returns the first row SQLite yields, or null. On write the
 * user object becomes text through TypeConverters.userToString, and on read userFromString turns
 * it back. The message is stored as plain text. saveUser replaces a row only when its key
 * conflicts, so rows with other keys stay next to it.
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

import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.TypeConverters;

import java.util.Collections;
import java.util.List;

/**
 * Reads and writes rows of the SignedUser table. The user object is stored as JSON text in one
 * column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SignedUserDao_Impl implements SignedUserDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<SignedUser> __insertionAdapterOfSignedUser;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SignedUserDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSignedUser = new EntityInsertionAdapter<SignedUser>(__db) {
      @Override
      public String createQuery() {
        // Three placeholders, bound by position: id, the user as text, then message.
        return "INSERT OR REPLACE INTO `SignedUser` (`id`,`user`,`message`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SignedUser value) {
        stmt.bindLong(1, value.id);
        final String _tmp;
        // If userToString returns null, the column is bound as SQL NULL.
        _tmp = TypeConverters.userToString(value.user);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.message == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.message);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SignedUser";
        return _query;
      }
    };
  }

  @Override
  public void saveUser(final SignedUser signedUser) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs in its own transaction; if setTransactionSuccessful is not reached, endTransaction
      // rolls the insert back.
      __insertionAdapterOfSignedUser.insert(signedUser);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete() {
    db.assertNotSuspendingTransaction();
    // The shared DELETE statement is released in the finally block after the transaction ends, so
    // a failed delete does not keep it checked out.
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
  public SignedUser getSignedUser() {
    final String _sql = "SELECT * FROM SignedUser LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // The query runs without copying the cursor, and the finally block closes it.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final SignedUser _result;
      // With no row the result is null; with several rows, the first one returned is used.
      if(_cursor.moveToFirst()) {
        _result = new SignedUser();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUser);
        }
        // A NULL user column is passed to userFromString as null.
        _result.user = TypeConverters.userFromString(_tmp);
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _result.message = null;
        } else {
          _result.message = _cursor.getString(_cursorIndexOfMessage);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converter instances are needed because TypeConverters is used only through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
