/*
 * Room interface for the Collection table: read every row, save one row and replace any row it
 * conflicts with, or delete all rows.
 */
package com.sylelia.android.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sylelia.android.data.Collection;

import java.util.List;

@Dao
public interface CollectionDao {
    @Query("SELECT * FROM Collection")
    List<Collection> getCollections();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCollection(Collection collection);

    @Query("DELETE FROM Collection")
    void delete();
}
