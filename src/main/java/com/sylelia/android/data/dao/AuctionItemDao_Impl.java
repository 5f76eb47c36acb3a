/*
 * Maps AuctionItem objects to and from rows of the AuctionItem table in a Room database,
 * implementing AuctionItemDao with one write path, one bulk delete and three reads. Writes go
 * through a reusable INSERT OR REPLACE statement that binds the object's fields to 23 columns in a
 * fixed order, turning the media list into a string through TypeConverters and the favorite flag
 * into 1 or 0. Reads run a SELECT, look up every column index by name, then rebuild each row into
 * a new AuctionItem, reversing both conversions. Each write runs in its own transaction; every
 * call blocks the calling thread, and all of them share the one database handed to the
 * constructor.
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

import com.sylelia.android.data.AuctionItem;
import com.sylelia.android.data.TypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each public method carries out one AuctionItemDao operation against the table; the compiled
 * statements held in the fields are tied to the database passed to the constructor and are reused
 * across calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuctionItemDao_Impl implements AuctionItemDao {
  // Database that every query, statement and transaction in this class runs against; the two
  // shared statements are also compiled on it.
  private final RoomDatabase db;

  // Holds the insert statement and its binding logic, so the statement text is prepared once and
  // reused for each insertItem call instead of being rebuilt.
  private final EntityInsertionAdapter<AuctionItem> __insertionAdapterOfAuctionItem;

  // Reusable statement for delete; acquire hands out the cached compiled statement, and a matching
  // release must follow so a later call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Builds both statement holders up front; at this point they only supply SQL text and binding
  // code, and the statements themselves are compiled when first acquired.
  public AuctionItemDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfAuctionItem = new EntityInsertionAdapter<AuctionItem>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides with an existing one on a primary or unique key is
        // removed and the new row is written in its place, so saving an item again overwrites it
        // instead of failing. The column list order is the contract for the bind indices below:
        // placeholder 1 is id, 14 is media and 23 is stock_item_size.
        return "INSERT OR REPLACE INTO `AuctionItem` (`id`,`item_id`,`item_type`,`item_detail`,`total_bids`,`item_status`,`starting_bid`,`short_title`,`user_bid`,`user_bid_last_updated`,`current_bid`,`incremental_bid_amount`,`current_bid_last_updated`,`media`,`is_favorite`,`bid_status`,`socket_room_name`,`end_time`,`donor_name`,`sku`,`price_per_carat`,`discount_percent`,`stock_item_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuctionItem value) {
        // Indices are 1-based and must match the column list above; adding or reordering a column
        // means renumbering every bind after it. id and item_id are primitives, so they are always
        // bound as integers and never as NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.item_id);
        // Every nullable String field gets the same treatment: a Java null becomes SQL NULL, and
        // anything else is bound as text. The check is needed because bindString does not accept
        // null.
        if (value.item_type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.item_type);
        }
        if (value.item_detail == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.item_detail);
        }
        // total_bids is a primitive count, so it is bound as an integer with no null case.
        stmt.bindLong(5, value.total_bids);
        if (value.item_status == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.item_status);
        }
        // starting_bid and the other bid, price and time fields are stored as text exactly as they
        // are held on the object, with no parsing or rounding here.
        if (value.starting_bid == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.starting_bid);
        }
        if (value.short_title == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.short_title);
        }
        if (value.user_bid == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.user_bid);
        }
        if (value.user_bid_last_updated == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.user_bid_last_updated);
        }
        if (value.current_bid == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.current_bid);
        }
        if (value.incremental_bid_amount == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.incremental_bid_amount);
        }
        if (value.current_bid_last_updated == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.current_bid_last_updated);
        }
        final String _tmp;
        // The media list has no column type of its own, so it is flattened to one string. If the
        // converter returns null, the column is written as NULL. The read methods use
        // stringToMediaList as the inverse, so the two must keep the same format.
        _tmp = TypeConverters.mediaListToString(value.media);
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so the flag is stored as an integer: true writes 1 and false
        // writes 0. The read methods treat any nonzero value as true.
        _tmp_1 = value.is_favorite ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        if (value.bid_status == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.bid_status);
        }
        if (value.socket_room_name == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.socket_room_name);
        }
        if (value.end_time == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.end_time);
        }
        if (value.donor_name == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.donor_name);
        }
        if (value.sku == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.sku);
        }
        if (value.price_per_carat == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.price_per_carat);
        }
        if (value.discount_percent == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.discount_percent);
        }
        if (value.stock_item_size == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.stock_item_size);
        }
      }
    };
    // Statement with no parameters that empties the table; because it has no WHERE clause, it
    // removes every row.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AuctionItem";
        return _query;
      }
    };
  }

  @Override
  public void insertItem(final AuctionItem auctionItem) {
    // Room checks that this thread is not inside a suspending coroutine transaction, where a
    // blocking call like this one is not allowed, and throws instead of letting the call run.
    db.assertNotSuspendingTransaction();
    // The insert runs inside its own transaction. If it throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back. When an outer transaction is already open,
    // this one nests inside it and the outer commit decides the outcome.
    db.beginTransaction();
    try {
      // The adapter acquires its shared statement, binds the object through bind above, executes
      // the insert and releases the statement.
      __insertionAdapterOfAuctionItem.insert(auctionItem);
      db.setTransactionSuccessful();
    } finally {
      // Being in finally, endTransaction closes the transaction on every path and commits only
      // when the success flag was set.
      db.endTransaction();
    }
  }

  @Override
  public void delete() {
    db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins so that the finally block can always
    // hand it back; release comes only after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    db.beginTransaction();
    try {
      // The deleted-row count that executeUpdateDelete returns is discarded, so an already empty
      // table looks the same to the caller as a full one.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Handing the statement back lets the next delete reuse the same compiled statement instead
      // of preparing a new one.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<AuctionItem> getAuctionItems() {
    // The query has no ORDER BY, so rows come back in whatever order SQLite scans the table, and
    // callers cannot rely on insertion order.
    final String _sql = "SELECT * FROM AuctionItem";
    // The query object is taken from Room's pool; the second argument is the number of bind
    // parameters, zero here, and the release in the finally block returns the object to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // The two trailing arguments ask for no copy of the cursor and no cancellation signal, so the
    // cursor reads straight from the database and must be closed, which the finally block does.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, so each row needs only index
      // lookups. If the result lacks any of these columns, getColumnIndexOrThrow throws and no
      // list is returned.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
      final int _cursorIndexOfItemDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "item_detail");
      final int _cursorIndexOfTotalBids = CursorUtil.getColumnIndexOrThrow(_cursor, "total_bids");
      final int _cursorIndexOfItemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "item_status");
      final int _cursorIndexOfStartingBid = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_bid");
      final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "short_title");
      final int _cursorIndexOfUserBid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_bid");
      final int _cursorIndexOfUserBidLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "user_bid_last_updated");
      final int _cursorIndexOfCurrentBid = CursorUtil.getColumnIndexOrThrow(_cursor, "current_bid");
      final int _cursorIndexOfIncrementalBidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "incremental_bid_amount");
      final int _cursorIndexOfCurrentBidLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "current_bid_last_updated");
      // media and is_favorite are the only columns that need conversion after reading; every other
      // column maps directly onto a field of the same name.
      final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfBidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bid_status");
      final int _cursorIndexOfSocketRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "socket_room_name");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDonorName = CursorUtil.getColumnIndexOrThrow(_cursor, "donor_name");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfPricePerCarat = CursorUtil.getColumnIndexOrThrow(_cursor, "price_per_carat");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfStockItemSize = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_item_size");
      // The list is sized to the row count up front; an empty table yields an empty list, never
      // null.
      final List<AuctionItem> _result = new ArrayList<AuctionItem>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once, the
      // first included, and builds one new AuctionItem for each.
      while(_cursor.moveToNext()) {
        final AuctionItem _item;
        _item = new AuctionItem();
        // Integer columns are read directly. The nullable text columns below first check isNull so
        // that SQL NULL becomes a Java null rather than being read as a string.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.item_id = _cursor.getInt(_cursorIndexOfItemId);
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _item.item_type = null;
        } else {
          _item.item_type = _cursor.getString(_cursorIndexOfItemType);
        }
        if (_cursor.isNull(_cursorIndexOfItemDetail)) {
          _item.item_detail = null;
        } else {
          _item.item_detail = _cursor.getString(_cursorIndexOfItemDetail);
        }
        _item.total_bids = _cursor.getInt(_cursorIndexOfTotalBids);
        if (_cursor.isNull(_cursorIndexOfItemStatus)) {
          _item.item_status = null;
        } else {
          _item.item_status = _cursor.getString(_cursorIndexOfItemStatus);
        }
        if (_cursor.isNull(_cursorIndexOfStartingBid)) {
          _item.starting_bid = null;
        } else {
          _item.starting_bid = _cursor.getString(_cursorIndexOfStartingBid);
        }
        if (_cursor.isNull(_cursorIndexOfShortTitle)) {
          _item.short_title = null;
        } else {
          _item.short_title = _cursor.getString(_cursorIndexOfShortTitle);
        }
        if (_cursor.isNull(_cursorIndexOfUserBid)) {
          _item.user_bid = null;
        } else {
          _item.user_bid = _cursor.getString(_cursorIndexOfUserBid);
        }
        if (_cursor.isNull(_cursorIndexOfUserBidLastUpdated)) {
          _item.user_bid_last_updated = null;
        } else {
          _item.user_bid_last_updated = _cursor.getString(_cursorIndexOfUserBidLastUpdated);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentBid)) {
          _item.current_bid = null;
        } else {
          _item.current_bid = _cursor.getString(_cursorIndexOfCurrentBid);
        }
        if (_cursor.isNull(_cursorIndexOfIncrementalBidAmount)) {
          _item.incremental_bid_amount = null;
        } else {
          _item.incremental_bid_amount = _cursor.getString(_cursorIndexOfIncrementalBidAmount);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentBidLastUpdated)) {
          _item.current_bid_last_updated = null;
        } else {
          _item.current_bid_last_updated = _cursor.getString(_cursorIndexOfCurrentBidLastUpdated);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMedia)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMedia);
        }
        // When the column holds NULL, the converter receives null, and whatever stringToMediaList
        // returns for null is what the item gets.
        _item.media = TypeConverters.stringToMediaList(_tmp);
        final boolean _tmp_1;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        // Any nonzero integer counts as true: a stored 1 gives true, a stored 0 gives false, and a
        // stored 2 would also give true.
        _tmp_1 = _tmp_2 != 0;
        _item.is_favorite = _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBidStatus)) {
          _item.bid_status = null;
        } else {
          _item.bid_status = _cursor.getString(_cursorIndexOfBidStatus);
        }
        if (_cursor.isNull(_cursorIndexOfSocketRoomName)) {
          _item.socket_room_name = null;
        } else {
          _item.socket_room_name = _cursor.getString(_cursorIndexOfSocketRoomName);
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _item.end_time = null;
        } else {
          _item.end_time = _cursor.getString(_cursorIndexOfEndTime);
        }
        if (_cursor.isNull(_cursorIndexOfDonorName)) {
          _item.donor_name = null;
        } else {
          _item.donor_name = _cursor.getString(_cursorIndexOfDonorName);
        }
        if (_cursor.isNull(_cursorIndexOfSku)) {
          _item.sku = null;
        } else {
          _item.sku = _cursor.getString(_cursorIndexOfSku);
        }
        if (_cursor.isNull(_cursorIndexOfPricePerCarat)) {
          _item.price_per_carat = null;
        } else {
          _item.price_per_carat = _cursor.getString(_cursorIndexOfPricePerCarat);
        }
        if (_cursor.isNull(_cursorIndexOfDiscountPercent)) {
          _item.discount_percent = null;
        } else {
          _item.discount_percent = _cursor.getString(_cursorIndexOfDiscountPercent);
        }
        if (_cursor.isNull(_cursorIndexOfStockItemSize)) {
          _item.stock_item_size = null;
        } else {
          _item.stock_item_size = _cursor.getString(_cursorIndexOfStockItemSize);
        }
        // Each fully filled item is appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released on every path, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AuctionItem findAuctionItemById(final int id) {
    // Uses the same row mapping as getAuctionItems, but only for rows whose id equals the
    // argument.
    final String _sql = "SELECT * FROM AuctionItem where id = ?";
    // One bind parameter, filled at index 1 before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to a long for binding, so every int value fits; an id of 42 is bound as
    // the integer 42.
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
      final int _cursorIndexOfItemDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "item_detail");
      final int _cursorIndexOfTotalBids = CursorUtil.getColumnIndexOrThrow(_cursor, "total_bids");
      final int _cursorIndexOfItemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "item_status");
      final int _cursorIndexOfStartingBid = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_bid");
      final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "short_title");
      final int _cursorIndexOfUserBid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_bid");
      final int _cursorIndexOfUserBidLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "user_bid_last_updated");
      final int _cursorIndexOfCurrentBid = CursorUtil.getColumnIndexOrThrow(_cursor, "current_bid");
      final int _cursorIndexOfIncrementalBidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "incremental_bid_amount");
      final int _cursorIndexOfCurrentBidLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "current_bid_last_updated");
      final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfBidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bid_status");
      final int _cursorIndexOfSocketRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "socket_room_name");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDonorName = CursorUtil.getColumnIndexOrThrow(_cursor, "donor_name");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfPricePerCarat = CursorUtil.getColumnIndexOrThrow(_cursor, "price_per_carat");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfStockItemSize = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_item_size");
      final AuctionItem _result;
      // Only the first row is used. moveToFirst returns false when nothing matched, which gives
      // null, and any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new AuctionItem();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.item_id = _cursor.getInt(_cursorIndexOfItemId);
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _result.item_type = null;
        } else {
          _result.item_type = _cursor.getString(_cursorIndexOfItemType);
        }
        if (_cursor.isNull(_cursorIndexOfItemDetail)) {
          _result.item_detail = null;
        } else {
          _result.item_detail = _cursor.getString(_cursorIndexOfItemDetail);
        }
        _result.total_bids = _cursor.getInt(_cursorIndexOfTotalBids);
        if (_cursor.isNull(_cursorIndexOfItemStatus)) {
          _result.item_status = null;
        } else {
          _result.item_status = _cursor.getString(_cursorIndexOfItemStatus);
        }
        if (_cursor.isNull(_cursorIndexOfStartingBid)) {
          _result.starting_bid = null;
        } else {
          _result.starting_bid = _cursor.getString(_cursorIndexOfStartingBid);
        }
        if (_cursor.isNull(_cursorIndexOfShortTitle)) {
          _result.short_title = null;
        } else {
          _result.short_title = _cursor.getString(_cursorIndexOfShortTitle);
        }
        if (_cursor.isNull(_cursorIndexOfUserBid)) {
          _result.user_bid = null;
        } else {
          _result.user_bid = _cursor.getString(_cursorIndexOfUserBid);
        }
        if (_cursor.isNull(_cursorIndexOfUserBidLastUpdated)) {
          _result.user_bid_last_updated = null;
        } else {
          _result.user_bid_last_updated = _cursor.getString(_cursorIndexOfUserBidLastUpdated);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentBid)) {
          _result.current_bid = null;
        } else {
          _result.current_bid = _cursor.getString(_cursorIndexOfCurrentBid);
        }
        if (_cursor.isNull(_cursorIndexOfIncrementalBidAmount)) {
          _result.incremental_bid_amount = null;
        } else {
          _result.incremental_bid_amount = _cursor.getString(_cursorIndexOfIncrementalBidAmount);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentBidLastUpdated)) {
          _result.current_bid_last_updated = null;
        } else {
          _result.current_bid_last_updated = _cursor.getString(_cursorIndexOfCurrentBidLastUpdated);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMedia)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMedia);
        }
        _result.media = TypeConverters.stringToMediaList(_tmp);
        final boolean _tmp_1;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmp_1 = _tmp_2 != 0;
        _result.is_favorite = _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBidStatus)) {
          _result.bid_status = null;
        } else {
          _result.bid_status = _cursor.getString(_cursorIndexOfBidStatus);
        }
        if (_cursor.isNull(_cursorIndexOfSocketRoomName)) {
          _result.socket_room_name = null;
        } else {
          _result.socket_room_name = _cursor.getString(_cursorIndexOfSocketRoomName);
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _result.end_time = null;
        } else {
          _result.end_time = _cursor.getString(_cursorIndexOfEndTime);
        }
        if (_cursor.isNull(_cursorIndexOfDonorName)) {
          _result.donor_name = null;
        } else {
          _result.donor_name = _cursor.getString(_cursorIndexOfDonorName);
        }
        if (_cursor.isNull(_cursorIndexOfSku)) {
          _result.sku = null;
        } else {
          _result.sku = _cursor.getString(_cursorIndexOfSku);
        }
        if (_cursor.isNull(_cursorIndexOfPricePerCarat)) {
          _result.price_per_carat = null;
        } else {
          _result.price_per_carat = _cursor.getString(_cursorIndexOfPricePerCarat);
        }
        if (_cursor.isNull(_cursorIndexOfDiscountPercent)) {
          _result.discount_percent = null;
        } else {
          _result.discount_percent = _cursor.getString(_cursorIndexOfDiscountPercent);
        }
        if (_cursor.isNull(_cursorIndexOfStockItemSize)) {
          _result.stock_item_size = null;
        } else {
          _result.stock_item_size = _cursor.getString(_cursorIndexOfStockItemSize);
        }
      } else {
        // A missing item is reported as null rather than as an exception, so callers must check
        // the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AuctionItem findAuctionItemById(final String id) {
    // Same query as the int overload, but the key arrives as a String and is bound as text rather
    // than as an integer.
    final String _sql = "SELECT * FROM AuctionItem where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Because "id = NULL" is never true in SQL, a null argument always
    // makes this method return null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The thread check comes after binding but before any database access, so a call from a
    // suspending transaction fails before a cursor is opened.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
      final int _cursorIndexOfItemDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "item_detail");
      final int _cursorIndexOfTotalBids = CursorUtil.getColumnIndexOrThrow(_cursor, "total_bids");
      final int _cursorIndexOfItemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "item_status");
      final int _cursorIndexOfStartingBid = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_bid");
      final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "short_title");
      final int _cursorIndexOfUserBid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_bid");
      final int _cursorIndexOfUserBidLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "user_bid_last_updated");
      final int _cursorIndexOfCurrentBid = CursorUtil.getColumnIndexOrThrow(_cursor, "current_bid");
      final int _cursorIndexOfIncrementalBidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "incremental_bid_amount");
      final int _cursorIndexOfCurrentBidLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "current_bid_last_updated");
      final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfBidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bid_status");
      final int _cursorIndexOfSocketRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "socket_room_name");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDonorName = CursorUtil.getColumnIndexOrThrow(_cursor, "donor_name");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfPricePerCarat = CursorUtil.getColumnIndexOrThrow(_cursor, "price_per_carat");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfStockItemSize = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_item_size");
      final AuctionItem _result;
      // The same first-row-only rule as the int overload applies. The field mapping that follows
      // must be kept in step with the other two readers whenever a column is added or renamed.
      if(_cursor.moveToFirst()) {
        _result = new AuctionItem();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.item_id = _cursor.getInt(_cursorIndexOfItemId);
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _result.item_type = null;
        } else {
          _result.item_type = _cursor.getString(_cursorIndexOfItemType);
        }
        if (_cursor.isNull(_cursorIndexOfItemDetail)) {
          _result.item_detail = null;
        } else {
          _result.item_detail = _cursor.getString(_cursorIndexOfItemDetail);
        }
        _result.total_bids = _cursor.getInt(_cursorIndexOfTotalBids);
        if (_cursor.isNull(_cursorIndexOfItemStatus)) {
          _result.item_status = null;
        } else {
          _result.item_status = _cursor.getString(_cursorIndexOfItemStatus);
        }
        if (_cursor.isNull(_cursorIndexOfStartingBid)) {
          _result.starting_bid = null;
        } else {
          _result.starting_bid = _cursor.getString(_cursorIndexOfStartingBid);
        }
        if (_cursor.isNull(_cursorIndexOfShortTitle)) {
          _result.short_title = null;
        } else {
          _result.short_title = _cursor.getString(_cursorIndexOfShortTitle);
        }
        if (_cursor.isNull(_cursorIndexOfUserBid)) {
          _result.user_bid = null;
        } else {
          _result.user_bid = _cursor.getString(_cursorIndexOfUserBid);
        }
        if (_cursor.isNull(_cursorIndexOfUserBidLastUpdated)) {
          _result.user_bid_last_updated = null;
        } else {
          _result.user_bid_last_updated = _cursor.getString(_cursorIndexOfUserBidLastUpdated);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentBid)) {
          _result.current_bid = null;
        } else {
          _result.current_bid = _cursor.getString(_cursorIndexOfCurrentBid);
        }
        if (_cursor.isNull(_cursorIndexOfIncrementalBidAmount)) {
          _result.incremental_bid_amount = null;
        } else {
          _result.incremental_bid_amount = _cursor.getString(_cursorIndexOfIncrementalBidAmount);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentBidLastUpdated)) {
          _result.current_bid_last_updated = null;
        } else {
          _result.current_bid_last_updated = _cursor.getString(_cursorIndexOfCurrentBidLastUpdated);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMedia)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMedia);
        }
        _result.media = TypeConverters.stringToMediaList(_tmp);
        final boolean _tmp_1;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmp_1 = _tmp_2 != 0;
        _result.is_favorite = _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBidStatus)) {
          _result.bid_status = null;
        } else {
          _result.bid_status = _cursor.getString(_cursorIndexOfBidStatus);
        }
        if (_cursor.isNull(_cursorIndexOfSocketRoomName)) {
          _result.socket_room_name = null;
        } else {
          _result.socket_room_name = _cursor.getString(_cursorIndexOfSocketRoomName);
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _result.end_time = null;
        } else {
          _result.end_time = _cursor.getString(_cursorIndexOfEndTime);
        }
        if (_cursor.isNull(_cursorIndexOfDonorName)) {
          _result.donor_name = null;
        } else {
          _result.donor_name = _cursor.getString(_cursorIndexOfDonorName);
        }
        if (_cursor.isNull(_cursorIndexOfSku)) {
          _result.sku = null;
        } else {
          _result.sku = _cursor.getString(_cursorIndexOfSku);
        }
        if (_cursor.isNull(_cursorIndexOfPricePerCarat)) {
          _result.price_per_carat = null;
        } else {
          _result.price_per_carat = _cursor.getString(_cursorIndexOfPricePerCarat);
        }
        if (_cursor.isNull(_cursorIndexOfDiscountPercent)) {
          _result.discount_percent = null;
        } else {
          _result.discount_percent = _cursor.getString(_cursorIndexOfDiscountPercent);
        }
        if (_cursor.isNull(_cursorIndexOfStockItemSize)) {
          _result.stock_item_size = null;
        } else {
          _result.stock_item_size = _cursor.getString(_cursorIndexOfStockItemSize);
        }
      } else {
        // No row matched, which includes every null-argument case, so null is returned.
        _result = null;
      }
      return _result;
    } finally {
      // As in the other readers, the cursor and the pooled query are released even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The TypeConverters calls above are static methods, so no converter instance has to be
  // supplied, and the returned list is empty and immutable.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
