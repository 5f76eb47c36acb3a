/*
 * Builds and checks the SQLite schema behind the app's Room database and hands out its DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate in the configured SQLite helper. On a new file
 * the delegate creates all eight tables and records the identity hash. On every open it starts
 * change tracking, and after a migration Room has it compare each table in the file against the
 * columns declared here. createInvalidationTracker names the same eight tables so observers learn
 * of writes, clearAllTables empties them in one transaction, and each DAO getter builds its _Impl
 * lazily, once per database object.
 */
package com.sylelia.android.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sylelia.android.data.dao.ConfigurationDao;
import com.sylelia.android.data.dao.ConfigurationDao_Impl;
import com.sylelia.android.data.dao.CustomMenuDao;
import com.sylelia.android.data.dao.CustomMenuDao_Impl;
import com.sylelia.android.data.dao.CompanyGroupDao;
import com.sylelia.android.data.dao.CompanyGroupDao_Impl;
import com.sylelia.android.data.dao.HamburgerMenuDao;
import com.sylelia.android.data.dao.HamburgerMenuDao_Impl;
import com.sylelia.android.data.dao.SignedUserDao;
import com.sylelia.android.data.dao.SignedUserDao_Impl;
import com.sylelia.android.data.dao.CollectionDao;
import com.sylelia.android.data.dao.CollectionDao_Impl;
import com.sylelia.android.data.dao.AuctionItemDao;
import com.sylelia.android.data.dao.AuctionItemDao_Impl;
import com.sylelia.android.data.dao.CustomAppDao;
import com.sylelia.android.data.dao.CustomAppDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of {@link AppDatabase}: one table per entity, created at version 2.
 * Room.databaseBuilder finds this class by name. The tables have to stay in step with the DAO
 * _Impl classes and with DbMigrations, which creates the same tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled once by its getter below; volatile lets the getter's
  // first, unlocked read see a DAO that another thread has finished building.
  private volatile ConfigurationDao _configurationDao;

  private volatile CustomMenuDao _customMenuDao;

  private volatile CompanyGroupDao _companyGroupDao;

  private volatile HamburgerMenuDao _hamburgerMenuDao;

  private volatile SignedUserDao _signedUserDao;

  private volatile CollectionDao _collectionDao;

  private volatile AuctionItemDao _auctionItemDao;

  private volatile CustomAppDao _customAppDao;

  // Called while RoomDatabase is being set up from the builder's configuration; the delegate
  // callbacks below run only when the returned helper actually opens the file.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 2 is compared with the file's stored version. A new file goes through
    // createAllTables and then onCreate. A file at an older version goes through the builder's
    // migrations and is then checked by onValidateSchema. If no migration path exists and
    // destructive fallback is allowed, dropAllTables and createAllTables run instead.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves any table already in the file untouched, so its shape is still
        // judged only by onValidateSchema; Configuration's id is AUTOINCREMENT, so SQLite never
        // hands out a deleted row's id again in that table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Configuration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mInstallId` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomMenu` (`id` INTEGER NOT NULL, `allowCustomMenuTypes` TEXT, `response` TEXT, `isDefaultMenu` INTEGER NOT NULL, `diamond` TEXT, `labgrown` TEXT, `gemstone` TEXT, `jewelry` TEXT, `global` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CompanyGroup` (`id` INTEGER NOT NULL, `insertion_order_id` INTEGER NOT NULL, `name` TEXT, `productTypes` TEXT, `logoResId` INTEGER NOT NULL, `logo_url` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `HamburgerMenu` (`id` INTEGER NOT NULL, `menus` TEXT, `response` TEXT, `isDefaultMenu` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SignedUser` (`id` INTEGER NOT NULL, `user` TEXT, `message` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Collection` (`id` INTEGER NOT NULL, `name` TEXT, `diamonds` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Counters and flags such as item_id, total_bids and is_favorite are INTEGER NOT NULL,
        // while bid amounts, statuses and times are nullable TEXT; onValidateSchema expects
        // exactly these 23 columns with the same types and nullability.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AuctionItem` (`id` INTEGER NOT NULL, `socket_room_name` TEXT, `item_id` INTEGER NOT NULL, `item_detail` TEXT, `total_bids` INTEGER NOT NULL, `item_status` TEXT, `starting_bid` TEXT, `short_title` TEXT, `user_bid` TEXT, `user_bid_last_updated` TEXT, `current_bid` TEXT, `current_bid_last_updated` TEXT, `media` TEXT, `is_favorite` INTEGER NOT NULL, `incremental_bid_amount` TEXT, `bid_status` TEXT, `end_time` TEXT, `donor_name` TEXT, `sku` TEXT, `item_type` TEXT, `price_per_carat` TEXT, `discount_percent` TEXT, `stock_item_size` TEXT, PRIMARY KEY(`id`))");
        // onValidateSchema expects auction_item_index as a non-unique index on id ascending, so
        // this statement and that expectation must change together or every validation of
        // AuctionItem fails.
        db.execSQL("CREATE INDEX IF NOT EXISTS `auction_item_index` ON `AuctionItem` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomApp` (`id` INTEGER NOT NULL, `company_name` TEXT, `customHomePageTitle` TEXT, `organizationResponse` TEXT, `allowedCustomThemeResponse` TEXT, `requiredFieldsResponse` TEXT, `showPoweredByVdb` INTEGER NOT NULL, `message` TEXT, `logo_url` TEXT, `theme` TEXT, `gemstone_theme` TEXT, `jewelry_theme` TEXT, `lab_grown_theme` TEXT, `isDefault` INTEGER NOT NULL, `pre_login_keys` TEXT, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table sits apart from the entity tables: dropAllTables leaves it in place,
        // and the next createAllTables overwrites its row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row key 42 keeps a single row, so recreating tables never
        // adds a second hash; the stored value must equal the hash passed to RoomOpenHelper after
        // the delegate, which Room compares on open before it will use the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)", new Object[] {42, "370676c084531abdd145e815e1dfd30d"});
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on a destructive fallback, which loses all rows and is followed by createAllTables.
        // The drop order is free because no table declares a foreign key, as the empty foreign-key
        // sets in onValidateSchema show.
        db.execSQL("DROP TABLE IF EXISTS `Configuration`");
        db.execSQL("DROP TABLE IF EXISTS `CustomMenu`");
        db.execSQL("DROP TABLE IF EXISTS `CompanyGroup`");
        db.execSQL("DROP TABLE IF EXISTS `HamburgerMenu`");
        db.execSQL("DROP TABLE IF EXISTS `SignedUser`");
        db.execSQL("DROP TABLE IF EXISTS `Collection`");
        db.execSQL("DROP TABLE IF EXISTS `AuctionItem`");
        db.execSQL("DROP TABLE IF EXISTS `CustomApp`");
        // The callback list is read once into a local and checked for null, which covers a builder
        // that was given no callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file, so builder callbacks see the empty tables and
      // can seed them.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open database on RoomDatabase and starts change tracking on it before any
        // builder callback runs, so a callback that writes already triggers invalidation.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room drops its FTS sync triggers before migrating; this database has no FTS tables (the
        // shadow-table map in createInvalidationTracker is empty), so nothing is rebuilt
        // afterwards.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to do after migrating, since no FTS triggers need restoring.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each table read from the file with the expected TableInfo built here, in the same
      // order the tables are created, and stops at the first mismatch. A false result makes Room
      // reject the migrated file, and the message shows the expected and found schemas one after
      // the other.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsConfiguration = new HashMap<String, TableInfo.Column>(2);
        // TableInfo.Column takes the name, SQL type, not-null flag, position in the primary key (1
        // for id, 0 outside it), default value and source. Each must agree with the matching
        // CREATE TABLE statement in createAllTables.
        _columnsConfiguration.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguration.put("mInstallId", new TableInfo.Column("mInstallId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfiguration = new TableInfo("Configuration", _columnsConfiguration, _foreignKeysConfiguration, _indicesConfiguration);
        // TableInfo.read takes columns, foreign keys and indices from the file itself; a table
        // missing from the file reads back with no columns and so fails the equals check.
        final TableInfo _existingConfiguration = TableInfo.read(db, "Configuration");
        // Equality covers the table name, every column's type, nullability and key position, the
        // foreign keys and the indices, so a single renamed or retyped column fails the whole
        // table.
        if (!_infoConfiguration.equals(_existingConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "Configuration(com.sylelia.android.data.Configuration).\n"
                  + " Expected:\n" + _infoConfiguration + "\n"
                  + " Found:\n" + _existingConfiguration);
        }

        // CustomMenu has nine columns, of which only id and isDefaultMenu are NOT NULL; the map
        // capacity of 9 matches that count.
        final HashMap<String, TableInfo.Column> _columnsCustomMenu = new HashMap<String, TableInfo.Column>(9);
        _columnsCustomMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomMenu.put("allowCustomMenuTypes", new TableInfo.Column("allowCustomMenuTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomMenu.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomMenu.put("isDefaultMenu", new TableInfo.Column("isDefaultMenu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomMenu.put("diamond", new TableInfo.Column("diamond", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomMenu.put("labgrown", new TableInfo.Column("labgrown", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomMenu.put("gemstone", new TableInfo.Column("gemstone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomMenu.put("jewelry", new TableInfo.Column("jewelry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomMenu.put("global", new TableInfo.Column("global", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomMenu = new TableInfo("CustomMenu", _columnsCustomMenu, _foreignKeysCustomMenu, _indicesCustomMenu);
        final TableInfo _existingCustomMenu = TableInfo.read(db, "CustomMenu");
        if (!_infoCustomMenu.equals(_existingCustomMenu)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomMenu(com.sylelia.android.data.CustomMenu).\n"
                  + " Expected:\n" + _infoCustomMenu + "\n"
                  + " Found:\n" + _existingCustomMenu);
        }

        // CompanyGroup has six columns; besides id, insertion_order_id and logoResId are the only
        // NOT NULL ones, matching createAllTables.
        final HashMap<String, TableInfo.Column> _columnsCompanyGroup = new HashMap<String, TableInfo.Column>(6);
        _columnsCompanyGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyGroup.put("insertion_order_id", new TableInfo.Column("insertion_order_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyGroup.put("productTypes", new TableInfo.Column("productTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyGroup.put("logoResId", new TableInfo.Column("logoResId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyGroup.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompanyGroup = new TableInfo("CompanyGroup", _columnsCompanyGroup, _foreignKeysCompanyGroup, _indicesCompanyGroup);
        final TableInfo _existingCompanyGroup = TableInfo.read(db, "CompanyGroup");
        if (!_infoCompanyGroup.equals(_existingCompanyGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "CompanyGroup(com.sylelia.android.data.CompanyGroup).\n"
                  + " Expected:\n" + _infoCompanyGroup + "\n"
                  + " Found:\n" + _existingCompanyGroup);
        }

        // HamburgerMenu has four columns, with isDefaultMenu as its only NOT NULL column besides
        // id.
        final HashMap<String, TableInfo.Column> _columnsHamburgerMenu = new HashMap<String, TableInfo.Column>(4);
        _columnsHamburgerMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHamburgerMenu.put("menus", new TableInfo.Column("menus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHamburgerMenu.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHamburgerMenu.put("isDefaultMenu", new TableInfo.Column("isDefaultMenu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHamburgerMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHamburgerMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHamburgerMenu = new TableInfo("HamburgerMenu", _columnsHamburgerMenu, _foreignKeysHamburgerMenu, _indicesHamburgerMenu);
        final TableInfo _existingHamburgerMenu = TableInfo.read(db, "HamburgerMenu");
        if (!_infoHamburgerMenu.equals(_existingHamburgerMenu)) {
          return new RoomOpenHelper.ValidationResult(false, "HamburgerMenu(com.sylelia.android.data.HamburgerMenu).\n"
                  + " Expected:\n" + _infoHamburgerMenu + "\n"
                  + " Found:\n" + _existingHamburgerMenu);
        }

        // SignedUser has three columns, with user and message both nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsSignedUser = new HashMap<String, TableInfo.Column>(3);
        _columnsSignedUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignedUser.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignedUser.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignedUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSignedUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSignedUser = new TableInfo("SignedUser", _columnsSignedUser, _foreignKeysSignedUser, _indicesSignedUser);
        final TableInfo _existingSignedUser = TableInfo.read(db, "SignedUser");
        if (!_infoSignedUser.equals(_existingSignedUser)) {
          return new RoomOpenHelper.ValidationResult(false, "SignedUser(com.sylelia.android.data.SignedUser).\n"
                  + " Expected:\n" + _infoSignedUser + "\n"
                  + " Found:\n" + _existingSignedUser);
        }

        // Collection has four columns, with isSelected stored as INTEGER NOT NULL beside nullable
        // name and diamonds.
        final HashMap<String, TableInfo.Column> _columnsCollection = new HashMap<String, TableInfo.Column>(4);
        _columnsCollection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("diamonds", new TableInfo.Column("diamonds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollection = new TableInfo("Collection", _columnsCollection, _foreignKeysCollection, _indicesCollection);
        final TableInfo _existingCollection = TableInfo.read(db, "Collection");
        if (!_infoCollection.equals(_existingCollection)) {
          return new RoomOpenHelper.ValidationResult(false, "Collection(com.sylelia.android.data.Collection).\n"
                  + " Expected:\n" + _infoCollection + "\n"
                  + " Found:\n" + _existingCollection);
        }

        // AuctionItem has 23 columns, the count the map capacity is sized for; item_id, total_bids
        // and is_favorite are the only NOT NULL columns besides id.
        final HashMap<String, TableInfo.Column> _columnsAuctionItem = new HashMap<String, TableInfo.Column>(23);
        _columnsAuctionItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("socket_room_name", new TableInfo.Column("socket_room_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("item_detail", new TableInfo.Column("item_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("total_bids", new TableInfo.Column("total_bids", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("item_status", new TableInfo.Column("item_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("starting_bid", new TableInfo.Column("starting_bid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("short_title", new TableInfo.Column("short_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("user_bid", new TableInfo.Column("user_bid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("user_bid_last_updated", new TableInfo.Column("user_bid_last_updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("current_bid", new TableInfo.Column("current_bid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("current_bid_last_updated", new TableInfo.Column("current_bid_last_updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("media", new TableInfo.Column("media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("incremental_bid_amount", new TableInfo.Column("incremental_bid_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("bid_status", new TableInfo.Column("bid_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("donor_name", new TableInfo.Column("donor_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("item_type", new TableInfo.Column("item_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("price_per_carat", new TableInfo.Column("price_per_carat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("discount_percent", new TableInfo.Column("discount_percent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionItem.put("stock_item_size", new TableInfo.Column("stock_item_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuctionItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuctionItem = new HashSet<TableInfo.Index>(1);
        // Index arguments are the name, unique set to false, the column list and one sort order
        // per column; they mirror the CREATE INDEX statement in createAllTables.
        _indicesAuctionItem.add(new TableInfo.Index("auction_item_index", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoAuctionItem = new TableInfo("AuctionItem", _columnsAuctionItem, _foreignKeysAuctionItem, _indicesAuctionItem);
        final TableInfo _existingAuctionItem = TableInfo.read(db, "AuctionItem");
        if (!_infoAuctionItem.equals(_existingAuctionItem)) {
          return new RoomOpenHelper.ValidationResult(false, "AuctionItem(com.sylelia.android.data.AuctionItem).\n"
                  + " Expected:\n" + _infoAuctionItem + "\n"
                  + " Found:\n" + _existingAuctionItem);
        }

        // CustomApp has 16 columns; showPoweredByVdb, isDefault and version are its INTEGER NOT
        // NULL columns besides id.
        final HashMap<String, TableInfo.Column> _columnsCustomApp = new HashMap<String, TableInfo.Column>(16);
        _columnsCustomApp.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomApp.put("company_name", new TableInfo.Column("company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomApp.put("customHomePageTitle", new TableInfo.Column("customHomePageTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomApp.put("organizationResponse", new TableInfo.Column("organizationResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomApp.put("allowedCustomThemeResponse", new TableInfo.Column("allowedCustomThemeResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomApp.put("requiredFieldsResponse", new TableInfo.Column("requiredFieldsResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomApp.put("showPoweredByVdb", new TableInfo.Column("showPoweredByVdb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomApp.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomApp.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomApp.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomApp.put("gemstone_theme", new TableInfo.Column("gemstone_theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomApp.put("jewelry_theme", new TableInfo.Column("jewelry_theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomApp.put("lab_grown_theme", new TableInfo.Column("lab_grown_theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomApp.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomApp.put("pre_login_keys", new TableInfo.Column("pre_login_keys", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomApp.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomApp = new TableInfo("CustomApp", _columnsCustomApp, _foreignKeysCustomApp, _indicesCustomApp);
        final TableInfo _existingCustomApp = TableInfo.read(db, "CustomApp");
        if (!_infoCustomApp.equals(_existingCustomApp)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomApp(com.sylelia.android.data.CustomApp).\n"
                  + " Expected:\n" + _infoCustomApp + "\n"
                  + " Found:\n" + _existingCustomApp);
        }
        // Reached only when all eight tables match, which lets Room go on using the file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "370676c084531abdd145e815e1dfd30d");
    // The helper takes the builder's context, file name and SQLite factory, with the
    // RoomOpenHelper above as its callback; a null name, as from an in-memory builder, gives a
    // database that is never written to a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. The table list that
    // follows must name every entity table, or writes to a missing one never reach the observers
    // of that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Configuration","CustomMenu","CompanyGroup","HamburgerMenu","SignedUser","Collection","AuctionItem","CustomApp");
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    // Getting the writable database may first open the file, which runs the create or migrate
    // callbacks above before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight DELETE statements commit together or not at all, so a failure in one leaves
      // every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Configuration`");
      _db.execSQL("DELETE FROM `CustomMenu`");
      _db.execSQL("DELETE FROM `CompanyGroup`");
      _db.execSQL("DELETE FROM `HamburgerMenu`");
      _db.execSQL("DELETE FROM `SignedUser`");
      _db.execSQL("DELETE FROM `Collection`");
      _db.execSQL("DELETE FROM `AuctionItem`");
      _db.execSQL("DELETE FROM `CustomApp`");
      // Without this mark, endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction closes even when a DELETE throws.
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file before VACUUM; the returned
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when clearAllTables was
      // called inside an outer transaction that endTransaction did not close.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its _Impl needs, which Room uses to match
    // them against converters added on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigurationDao.class, ConfigurationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomMenuDao.class, CustomMenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CompanyGroupDao.class, CompanyGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HamburgerMenuDao.class, HamburgerMenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SignedUserDao.class, SignedUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CollectionDao.class, CollectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuctionItemDao.class, AuctionItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomAppDao.class, CustomAppDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, because every version change relies on migrations supplied to the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazy, double-checked creation. If two threads call at first use, both see null and one enters
  // synchronized(this) and builds ConfigurationDao_Impl. The other then finds the field set and
  // returns the same object. Later calls return at the unlocked read.
  @Override
  public ConfigurationDao configurationDao() {
    if (_configurationDao != null) {
      return _configurationDao;
    } else {
      synchronized(this) {
        if(_configurationDao == null) {
          _configurationDao = new ConfigurationDao_Impl(this);
        }
        return _configurationDao;
      }
    }
  }

  // Same pattern as configurationDao; every getter locks the database object itself, so first
  // calls to different DAOs briefly wait on one another.
  @Override
  public CustomMenuDao customMenuDao() {
    if (_customMenuDao != null) {
      return _customMenuDao;
    } else {
      synchronized(this) {
        if(_customMenuDao == null) {
          _customMenuDao = new CustomMenuDao_Impl(this);
        }
        return _customMenuDao;
      }
    }
  }

  // Same lazy pattern, returning the single CompanyGroupDao_Impl built for this database.
  @Override
  public CompanyGroupDao companyGroupDao() {
    if (_companyGroupDao != null) {
      return _companyGroupDao;
    } else {
      synchronized(this) {
        if(_companyGroupDao == null) {
          _companyGroupDao = new CompanyGroupDao_Impl(this);
        }
        return _companyGroupDao;
      }
    }
  }

  // Same lazy pattern, returning the single HamburgerMenuDao_Impl built for this database.
  @Override
  public HamburgerMenuDao hamburgerMenuDao() {
    if (_hamburgerMenuDao != null) {
      return _hamburgerMenuDao;
    } else {
      synchronized(this) {
        if(_hamburgerMenuDao == null) {
          _hamburgerMenuDao = new HamburgerMenuDao_Impl(this);
        }
        return _hamburgerMenuDao;
      }
    }
  }

  // Same lazy pattern, returning the single SignedUserDao_Impl built for this database.
  @Override
  public SignedUserDao signedUserDao() {
    if (_signedUserDao != null) {
      return _signedUserDao;
    } else {
      synchronized(this) {
        if(_signedUserDao == null) {
          _signedUserDao = new SignedUserDao_Impl(this);
        }
        return _signedUserDao;
      }
    }
  }

  // Same lazy pattern, returning the single CollectionDao_Impl built for this database.
  @Override
  public CollectionDao collectionDao() {
    if (_collectionDao != null) {
      return _collectionDao;
    } else {
      synchronized(this) {
        if(_collectionDao == null) {
          _collectionDao = new CollectionDao_Impl(this);
        }
        return _collectionDao;
      }
    }
  }

  // The name auctionItemdDao must match the abstract method it overrides in AppDatabase; callers
  // reach the single AuctionItemDao_Impl through it.
  @Override
  public AuctionItemDao auctionItemdDao() {
    if (_auctionItemDao != null) {
      return _auctionItemDao;
    } else {
      synchronized(this) {
        if(_auctionItemDao == null) {
          _auctionItemDao = new AuctionItemDao_Impl(this);
        }
        return _auctionItemDao;
      }
    }
  }

  // Same lazy pattern, returning the single CustomAppDao_Impl built for this database.
  @Override
  public CustomAppDao customAppDao() {
    if (_customAppDao != null) {
      return _customAppDao;
    } else {
      synchronized(this) {
        if(_customAppDao == null) {
          _customAppDao = new CustomAppDao_Impl(this);
        }
        return _customAppDao;
      }
    }
  }
}
