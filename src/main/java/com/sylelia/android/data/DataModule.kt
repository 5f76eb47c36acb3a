/*
 * Holds app-wide settings and lazily builds the single Room database used by the data layer. init
 * must run first: it stores the Application, which the builder needs as its context, and builds
 * the database at once. Later getAppDatabase calls return that same instance.
 */
package com.sylelia.android.data

import android.app.Application
import androidx.room.Room

object DataModule {

    @JvmField
    var APPLICATION_ID: String? = null

    @JvmField
    var SYSTEM_EMAIL: String? = null

    @JvmField
    var SUPPORT_EMAIL: String? = null

    @JvmField
    var appDatabase: AppDatabase? = null

    @JvmField
    var application: Application? = null

    @JvmStatic
    fun getAppDatabase(): AppDatabase? {
        // The database is built only on the first call. Migrations step the schema from version 1
        // up to 15. Where no migration path fits, Room drops and recreates the tables, losing
        // stored data. Main-thread queries are permitted, so DAO calls from the UI thread do not
        // throw.
        if (appDatabase == null) appDatabase = Room.databaseBuilder(application!!, AppDatabase::class.java, "AppDatabase")
            .allowMainThreadQueries()
            .addMigrations(
                DbMigrations.MIGRATION_1_2,
                DbMigrations.MIGRATION_2_3,
                DbMigrations.MIGRATION_3_4,
                DbMigrations.MIGRATION_4_5,
                DbMigrations.MIGRATION_5_6,
                DbMigrations.MIGRATION_6_7,
                DbMigrations.MIGRATION_7_8,
                DbMigrations.MIGRATION_8_9,
                DbMigrations.MIGRATION_9_10,
                DbMigrations.MIGRATION_10_11,
                DbMigrations.MIGRATION_11_12,
                DbMigrations.MIGRATION_12_13,
                DbMigrations.MIGRATION_13_14,
                DbMigrations.MIGRATION_14_15
            ).fallbackToDestructiveMigration()
            .build()
        return appDatabase
    }

    @JvmStatic
    fun init(application: Application?) {
        DataModule.application = application
        getAppDatabase()
    }
}
