/*
 * Room interface for the CustomApp table: read at most one row, save one row and replace any row
 * it conflicts with, or delete every row.
 */
package com.sylelia.android.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sylelia.android.data.CustomApp;

@Dao
public interface CustomAppDao {
    @Query("SELECT * FROM CustomApp LIMIT 1")
    CustomApp getCustomApp();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CustomApp customApp);

    @Query("DELETE FROM CustomApp")
    void delete();
}
