package com.sylelia.android.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sylelia.android.data.SignedUser;

/**
 * The signed-in user is kept as a single row; callers delete before they save.
 */
@Dao
public interface SignedUserDao {
    @Query("SELECT * FROM SignedUser LIMIT 1")
    SignedUser getSignedUser();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveUser(SignedUser signedUser);

    @Query("DELETE FROM SignedUser")
    void delete();
}
