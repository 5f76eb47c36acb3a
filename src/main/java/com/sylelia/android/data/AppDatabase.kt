/*
 * Room database that declares eight entity tables at schema version 2. Room generates the
 * implementation, and each abstract method returns the DAO for one entity. Changing an entity's
 * columns requires raising the version number and handling the schema change.
 */
package com.sylelia.android.data

import androidx.room.Database
import androidx.room.RoomDatabase

import com.sylelia.android.data.dao.AuctionItemDao
import com.sylelia.android.data.dao.CollectionDao
import com.sylelia.android.data.dao.CompanyGroupDao
import com.sylelia.android.data.dao.ConfigurationDao
import com.sylelia.android.data.dao.CustomAppDao
import com.sylelia.android.data.dao.CustomMenuDao
import com.sylelia.android.data.dao.HamburgerMenuDao
import com.sylelia.android.data.dao.SignedUserDao

@Database(
    entities = [Configuration::class, CustomMenu::class, CompanyGroup::class, HamburgerMenu::class, SignedUser::class, Collection::class, AuctionItem::class, CustomApp::class],
    version = 2
)
abstract class AppDatabase : RoomDatabase() {

    /* DAOs for each entity */
    abstract fun configurationDao(): ConfigurationDao
    abstract fun customMenuDao(): CustomMenuDao
    abstract fun companyGroupDao(): CompanyGroupDao
    abstract fun hamburgerMenuDao(): HamburgerMenuDao
    abstract fun signedUserDao(): SignedUserDao
    abstract fun collectionDao(): CollectionDao
    /**
     * AuctionItem.find and findByAuctionItemId call this method by this exact name, so a rename
     * must update them too.
     */
    abstract fun auctionItemdDao(): AuctionItemDao
    abstract fun customAppDao(): CustomAppDao
}
