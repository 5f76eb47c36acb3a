/*
 * Implements CustomAppDao on a RoomDatabase with one insert adapter and one shared delete
 * statement, both built in the constructor. insert binds sixteen columns in a single statement
 * inside a transaction, and delete clears the table the same way. getCustomApp reads the first row
 * returned and rebuilds the four theme objects and pre_login_keys through TypeConverters, and the
 * two flags from 0 or 1. Plain string fields keep NULL as null in both directions, so a field
 * saved as null is still null after a round trip.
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

import com.sylelia.android.data.CustomApp;
import com.sylelia.android.data.TypeConverters;

import java.util.Collections;
import java.util.List;

/**
 * Reads and writes the row of the CustomApp table. The organization, theme-type and
 * required-field objects are stored through their *Response strings, the themes and the
 * pre-login keys as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomAppDao_Impl implements CustomAppDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<CustomApp> __insertionAdapterOfCustomApp;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CustomAppDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // bind must fill the sixteen placeholders in the column order given by createQuery, so adding
    // a column means changing the column list, the ? count and the indexes together.
    this.__insertionAdapterOfCustomApp = new EntityInsertionAdapter<CustomApp>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CustomApp` (`id`,`company_name`,`customHomePageTitle`,`organizationResponse`,`allowedCustomThemeResponse`,`requiredFieldsResponse`,`showPoweredByVdb`,`message`,`logo_url`,`theme`,`gemstone_theme`,`jewelry_theme`,`lab_grown_theme`,`isDefault`,`pre_login_keys`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomApp value) {
        // id is bound as a number with no null branch.
        stmt.bindLong(1, value.id);
        if (value.company_name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.company_name);
        }
        if (value.customHomePageTitle == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.customHomePageTitle);
        }
        // The three *Response fields are stored exactly as the strings held on the object, and
        // this class does not parse them.
        if (value.organizationResponse == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.organizationResponse);
        }
        if (value.allowedCustomThemeResponse == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.allowedCustomThemeResponse);
        }
        if (value.requiredFieldsResponse == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.requiredFieldsResponse);
        }
        final int _tmp;
        // Booleans become 1 or 0 because SQLite has no boolean type.
        _tmp = value.showPoweredByVdb ? 1 : 0;
        // For example, showPoweredByVdb set to true binds 1 at index 7, and getCustomApp reads
        // that 1 back as true.
        stmt.bindLong(7, _tmp);
        if (value.message == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.message);
        }
        if (value.logo_url == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.logo_url);
        }
        final String _tmp_1;
        // Each theme is turned into text by the same converter, so a null result for
        // gemstone_theme, for example, leaves column 11 NULL.
        _tmp_1 = TypeConverters.customThemeToString(value.theme);
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = TypeConverters.customThemeToString(value.gemstone_theme);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = TypeConverters.customThemeToString(value.jewelry_theme);
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = TypeConverters.customThemeToString(value.lab_grown_theme);
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        final int _tmp_5;
        // isDefault is stored the same way as showPoweredByVdb, as 1 or 0.
        _tmp_5 = value.isDefault ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final String _tmp_6;
        // pre_login_keys is stored as the converter's text form of the JSON object.
        _tmp_6 = TypeConverters.jsonObjectToString(value.pre_login_keys);
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_6);
        }
        // version is bound as a number and read back with getInt.
        stmt.bindLong(16, value.version);
      }
    };
    // This single statement is reused for every delete call.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CustomApp";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CustomApp customApp) {
    db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached, and a thrown bind or insert
    // is rolled back in endTransaction.
    db.beginTransaction();
    try {
      __insertionAdapterOfCustomApp.insert(customApp);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it is returned even if the delete throws.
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
  public CustomApp getCustomApp() {
    // Because of LIMIT 1, at most one row is mapped, however many rows the table holds.
    final String _sql = "SELECT * FROM CustomApp LIMIT 1";
    // The query has no arguments, so no bind slots are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // All sixteen column indexes are looked up by name before the row is read, and a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfCustomHomePageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "customHomePageTitle");
      final int _cursorIndexOfOrganizationResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationResponse");
      final int _cursorIndexOfAllowedCustomThemeResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCustomThemeResponse");
      final int _cursorIndexOfRequiredFieldsResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredFieldsResponse");
      final int _cursorIndexOfShowPoweredByVdb = CursorUtil.getColumnIndexOrThrow(_cursor, "showPoweredByVdb");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfGemstoneTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "gemstone_theme");
      final int _cursorIndexOfJewelryTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "jewelry_theme");
      final int _cursorIndexOfLabGrownTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "lab_grown_theme");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfPreLoginKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_login_keys");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final CustomApp _result;
      // moveToFirst returns false on an empty result, and that makes this method return null.
      if(_cursor.moveToFirst()) {
        _result = new CustomApp();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _result.company_name = null;
        } else {
          _result.company_name = _cursor.getString(_cursorIndexOfCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfCustomHomePageTitle)) {
          _result.customHomePageTitle = null;
        } else {
          _result.customHomePageTitle = _cursor.getString(_cursorIndexOfCustomHomePageTitle);
        }
        if (_cursor.isNull(_cursorIndexOfOrganizationResponse)) {
          _result.organizationResponse = null;
        } else {
          _result.organizationResponse = _cursor.getString(_cursorIndexOfOrganizationResponse);
        }
        if (_cursor.isNull(_cursorIndexOfAllowedCustomThemeResponse)) {
          _result.allowedCustomThemeResponse = null;
        } else {
          _result.allowedCustomThemeResponse = _cursor.getString(_cursorIndexOfAllowedCustomThemeResponse);
        }
        if (_cursor.isNull(_cursorIndexOfRequiredFieldsResponse)) {
          _result.requiredFieldsResponse = null;
        } else {
          _result.requiredFieldsResponse = _cursor.getString(_cursorIndexOfRequiredFieldsResponse);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowPoweredByVdb);
        // Any non-zero stored value reads back as true.
        _result.showPoweredByVdb = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _result.message = null;
        } else {
          _result.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _result.logo_url = null;
        } else {
          _result.logo_url = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        // For each converted column, SQL NULL is passed to the converter as null rather than as
        // text.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTheme)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTheme);
        }
        // The same stringToCustomTheme call rebuilds theme, gemstone_theme, jewelry_theme and
        // lab_grown_theme, each from its own column.
        _result.theme = TypeConverters.stringToCustomTheme(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGemstoneTheme)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfGemstoneTheme);
        }
        _result.gemstone_theme = TypeConverters.stringToCustomTheme(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfJewelryTheme)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfJewelryTheme);
        }
        _result.jewelry_theme = TypeConverters.stringToCustomTheme(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLabGrownTheme)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLabGrownTheme);
        }
        _result.lab_grown_theme = TypeConverters.stringToCustomTheme(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDefault);
        // isDefault follows the same rule: 0 is false and any other value is true.
        _result.isDefault = _tmp_5 != 0;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPreLoginKeys)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPreLoginKeys);
        }
        // The stored text is turned back into a JSON object by the converter paired with
        // jsonObjectToString in insert.
        _result.pre_login_keys = TypeConverters.stringToJsonObject(_tmp_6);
        _result.version = _cursor.getInt(_cursorIndexOfVersion);
      } else {
        // Callers must handle null when no CustomApp has been saved yet or when delete has cleared
        // the table.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the query are both released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converter instances are needed, because TypeConverters is called through static methods.
    return Collections.emptyList();
  }
}
