/*
 * Defines fourteen Room migrations, one for each step from version 1 to 15. One factory builds
 * them all, and each step drops a fixed list of tables and then runs a fixed list of create
 * statements. Every step therefore ends at the same schema whatever version it starts from. When
 * Room chains several steps during one upgrade, each step wipes and rebuilds the tables again. The
 * migrations hold no state of their own and only read the two private arrays.
 */
package com.sylelia.android.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The migrations DataModule registers. The table layouts of the earlier versions are not known,
 * so every step drops the app's tables and creates them as AppDatabase_Impl does; the stored
 * user, menus and settings are fetched from the server again afterwards. Keep the statements
 * below in step with AppDatabase_Impl.createAllTables.
 */
object DbMigrations {

    /**
     * These are built while the object initializes, before TABLES and CREATE_STATEMENTS are
     * assigned. That works because the arrays are read only inside migrate, which runs after
     * initialization has finished.
     */
    @JvmField
    val MIGRATION_1_2: Migration = recreateTables(1, 2)

    @JvmField
    val MIGRATION_2_3: Migration = recreateTables(2, 3)

    @JvmField
    val MIGRATION_3_4: Migration = recreateTables(3, 4)

    @JvmField
    val MIGRATION_4_5: Migration = recreateTables(4, 5)

    @JvmField
    val MIGRATION_5_6: Migration = recreateTables(5, 6)

    @JvmField
    val MIGRATION_6_7: Migration = recreateTables(6, 7)

    @JvmField
    val MIGRATION_7_8: Migration = recreateTables(7, 8)

    @JvmField
    val MIGRATION_8_9: Migration = recreateTables(8, 9)

    @JvmField
    val MIGRATION_9_10: Migration = recreateTables(9, 10)

    @JvmField
    val MIGRATION_10_11: Migration = recreateTables(10, 11)

    @JvmField
    val MIGRATION_11_12: Migration = recreateTables(11, 12)

    @JvmField
    val MIGRATION_12_13: Migration = recreateTables(12, 13)

    @JvmField
    val MIGRATION_13_14: Migration = recreateTables(13, 14)

    @JvmField
    val MIGRATION_14_15: Migration = recreateTables(14, 15)

    /**
     * Eight tables, one per CREATE TABLE statement below. A table created there but missing here
     * would not be dropped, so IF NOT EXISTS would keep its old layout.
     */
    private val TABLES = arrayOf("Configuration", "CustomMenu", "CompanyGroup", "HamburgerMenu", "SignedUser", "Collection", "AuctionItem", "CustomApp")

    /**
     * Nine statements: the eight tables plus the index on AuctionItem, which sits after its table
     * because array order is run order.
     */
    private val CREATE_STATEMENTS = arrayOf(
        "CREATE TABLE IF NOT EXISTS `Configuration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mInstallId` TEXT)",
        "CREATE TABLE IF NOT EXISTS `CustomMenu` (`id` INTEGER NOT NULL, `allowCustomMenuTypes` TEXT, `response` TEXT, `isDefaultMenu` INTEGER NOT NULL, `diamond` TEXT, `labgrown` TEXT, `gemstone` TEXT, `jewelry` TEXT, `global` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `CompanyGroup` (`id` INTEGER NOT NULL, `insertion_order_id` INTEGER NOT NULL, `name` TEXT, `productTypes` TEXT, `logoResId` INTEGER NOT NULL, `logo_url` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `HamburgerMenu` (`id` INTEGER NOT NULL, `menus` TEXT, `response` TEXT, `isDefaultMenu` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `SignedUser` (`id` INTEGER NOT NULL, `user` TEXT, `message` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `Collection` (`id` INTEGER NOT NULL, `name` TEXT, `diamonds` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `AuctionItem` (`id` INTEGER NOT NULL, `socket_room_name` TEXT, `item_id` INTEGER NOT NULL, `item_detail` TEXT, `total_bids` INTEGER NOT NULL, `item_status` TEXT, `starting_bid` TEXT, `short_title` TEXT, `user_bid` TEXT, `user_bid_last_updated` TEXT, `current_bid` TEXT, `current_bid_last_updated` TEXT, `media` TEXT, `is_favorite` INTEGER NOT NULL, `incremental_bid_amount` TEXT, `bid_status` TEXT, `end_time` TEXT, `donor_name` TEXT, `sku` TEXT, `item_type` TEXT, `price_per_carat` TEXT, `discount_percent` TEXT, `stock_item_size` TEXT, PRIMARY KEY(`id`))",
        "CREATE INDEX IF NOT EXISTS `auction_item_index` ON `AuctionItem` (`id`)",
        "CREATE TABLE IF NOT EXISTS `CustomApp` (`id` INTEGER NOT NULL, `company_name` TEXT, `customHomePageTitle` TEXT, `organizationResponse` TEXT, `allowedCustomThemeResponse` TEXT, `requiredFieldsResponse` TEXT, `showPoweredByVdb` INTEGER NOT NULL, `message` TEXT, `logo_url` TEXT, `theme` TEXT, `gemstone_theme` TEXT, `jewelry_theme` TEXT, `lab_grown_theme` TEXT, `isDefault` INTEGER NOT NULL, `pre_login_keys` TEXT, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))"
    )

    /**
     * The version pair only tells Room which step this object serves; the body ignores it, so
     * every step runs identical SQL.
     */
    private fun recreateTables(startVersion: Int, endVersion: Int): Migration {
        return object : Migration(startVersion, endVersion) {
            override fun migrate(db: SupportSQLiteDatabase) {
                for (table in TABLES) {
                    // IF EXISTS lets the step pass when an older version lacks some table, and in
                    // SQLite dropping AuctionItem also removes auction_item_index.
                    db.execSQL("DROP TABLE IF EXISTS `$table`")
                }
                for (statement in CREATE_STATEMENTS) {
                    db.execSQL(statement)
                }
            }
        }
    }
}
