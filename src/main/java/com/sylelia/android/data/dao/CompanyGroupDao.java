/*
 * Room interface for the CompanyGroup table: list all groups, save one group and replace any row
 * it conflicts with, or delete every row. Groups that share an insertion_order_id come back in no
 * fixed order relative to each other.
 */
package com.sylelia.android.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sylelia.android.data.CompanyGroup;

import java.util.List;

/**
 * Groups come back in the order they were saved in (insertion_order_id).
 */
@Dao
public interface CompanyGroupDao {
    @Query("SELECT * FROM CompanyGroup ORDER BY insertion_order_id")
    List<CompanyGroup> getCompanyGroups();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCompanyGroup(CompanyGroup companyGroup);

    @Query("DELETE FROM CompanyGroup")
    void delete();
}
