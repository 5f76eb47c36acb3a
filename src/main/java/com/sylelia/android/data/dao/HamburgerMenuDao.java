/*
 * Declares the Room data access for the HamburgerMenu table: read at most one row, insert a row or
 * replace it on a key conflict, and delete every row.
 */
package com.sylelia.android.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sylelia.android.data.HamburgerMenu;

@Dao
public interface HamburgerMenuDao {
    @Query("SELECT * FROM HamburgerMenu LIMIT 1")
    HamburgerMenu getHamburgerMenu();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HamburgerMenu hamburgerMenu);

    @Query("DELETE FROM HamburgerMenu")
    void delete();
}
