package com.sylelia.android.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sylelia.android.data.Configuration;

import java.util.List;

/**
 * A new configuration gets its id from the table; saving a stored one again replaces its row.
 */
@Dao
public interface ConfigurationDao {
    @Query("SELECT * FROM Configuration")
    List<Configuration> getConfigurations();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertConfiguration(Configuration configuration);
}
