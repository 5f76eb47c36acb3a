/*
 * Declares the Room data access for the CustomMenu table: read at most one row, insert a row or
 * replace it on a key conflict, and delete every row.
 */
package com.sylelia.android.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sylelia.android.data.CustomMenu;

@Dao
public interface CustomMenuDao {
    @Query("SELECT * FROM CustomMenu LIMIT 1")
    CustomMenu getCustomMenu();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CustomMenu customMenu);

    @Query("DELETE FROM CustomMenu")
    void delete();
}
