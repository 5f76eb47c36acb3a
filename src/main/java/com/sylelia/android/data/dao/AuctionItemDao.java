/*
 * Room access to stored AuctionItem rows: insert or replace one, clear the table, list every row,
 * or find one row by id.
 */
package com.sylelia.android.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sylelia.android.data.AuctionItem;

import java.util.List;

@Dao
public interface AuctionItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertItem(AuctionItem auctionItem);

    @Query("DELETE FROM AuctionItem")
    void delete();

    @Query("SELECT * FROM AuctionItem")
    List<AuctionItem> getAuctionItems();

    @Query("SELECT * FROM AuctionItem where id = :id")
    AuctionItem findAuctionItemById(int id);

    /**
     * This is the same lookup with the id passed as a String, and both overloads return null when
     * no row matches.
     */
    @Query("SELECT * FROM AuctionItem where id = :id")
    AuctionItem findAuctionItemById(String id);
}
