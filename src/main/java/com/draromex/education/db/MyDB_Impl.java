/*
 * Concrete MyDB that builds the SQLite open helper, creates and validates both tables, and hands
 * out cached DAOs. When the file is opened, RoomOpenHelper runs createAllTables for a new
 * database; for an existing one it uses the identity hash and onValidateSchema to check the live
 * table layout against the expected columns. A mismatch returns a failing result that describes
 * both layouts. The open callback stores the handle and starts the invalidation tracker, which
 * observes the same two tables that clearAllTables empties. DAOs are built lazily, once per
 * database instance, and shared across threads.
 */
package com.draromex.education.db;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import money.db.MoneyDao;
import money.db.MoneyDaoImpl;
import money.db.TypeDaoImpl;
import money.db.TypeDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDB_Impl extends MyDB {
  // Volatile so that the unlocked null check in typeDao sees an instance fully published by
  // another thread.
  private volatile TypeDao typeDao;

  private volatile MoneyDao moneyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 matches the @Database annotation; RoomOpenHelper compares the two hash strings
    // after the delegate with the value stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // is_income is NOT NULL because the entity field is a primitive int, while title and image
        // stay nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TypeData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `image` TEXT, `is_income` INTEGER NOT NULL)");
        // typeId is a plain integer with no foreign key, so deleting a TypeData row leaves
        // MoneyData rows that point at it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MoneyData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typeId` INTEGER NOT NULL, `date` INTEGER NOT NULL, `value` REAL NOT NULL, `remark` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The schema identity is kept under the fixed row id 42, and INSERT OR REPLACE keeps that
        // a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ece3b3568ee6fe7c395a8dbe864a970b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TypeData`");
        _db.execSQL("DROP TABLE IF EXISTS `MoneyData`");
        // The callback list can be null, so it is checked before each registered callback is told
        // about the destructive drop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened handle is saved and change tracking is set up before user callbacks run, so
        // those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any FTS sync triggers before a migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // In each Column, the third argument is not-null and the fourth is the primary-key
        // position, 1 only for id, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTypeData = new HashMap<String, TableInfo.Column>(4);
        _columnsTypeData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTypeData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTypeData.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTypeData.put("is_income", new TableInfo.Column("is_income", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTypeData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTypeData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTypeData = new TableInfo("TypeData", _columnsTypeData, _foreignKeysTypeData, _indicesTypeData);
        // TableInfo.read loads the real columns from the open file, and equals also compares
        // foreign keys and indices, so an added or retyped column fails validation.
        final TableInfo _existingTypeData = TableInfo.read(_db, "TypeData");
        if (!_infoTypeData.equals(_existingTypeData)) {
          return new RoomOpenHelper.ValidationResult(false, "TypeData(com.draromex.education.db.TypeData).\n"
                  + " Expected:\n" + _infoTypeData + "\n"
                  + " Found:\n" + _existingTypeData);
        }
        // This runs only after TypeData passed, so a failing result names just the first
        // mismatched table.
        final HashMap<String, TableInfo.Column> _columnsMoneyData = new HashMap<String, TableInfo.Column>(5);
        _columnsMoneyData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoneyData.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoneyData.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoneyData.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoneyData.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoneyData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoneyData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoneyData = new TableInfo("MoneyData", _columnsMoneyData, _foreignKeysMoneyData, _indicesMoneyData);
        final TableInfo _existingMoneyData = TableInfo.read(_db, "MoneyData");
        if (!_infoMoneyData.equals(_existingMoneyData)) {
          return new RoomOpenHelper.ValidationResult(false, "MoneyData(money.db.MoneyData).\n"
                  + " Expected:\n" + _infoMoneyData + "\n"
                  + " Found:\n" + _existingMoneyData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ece3b3568ee6fe7c395a8dbe864a970b", "679ed4056eaa5f6be03b84fa4e6da62f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views exist; only the two entity tables
    // are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TypeData","MoneyData");
  }

  @Override
  public void clearAllTables() {
    // Calling this on the main thread is rejected unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TypeData`");
      _db.execSQL("DELETE FROM `MoneyData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes pending pages back to the main file before VACUUM shrinks it;
      // VACUUM is skipped while an outer transaction is still open because SQLite cannot vacuum
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports as required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TypeDao.class, TypeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MoneyDao.class, MoneyDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both this set and the list below are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public TypeDao typeDao() {
    // The fast path skips the lock once the DAO exists, and the second check under the lock stops
    // two threads from each building one.
    if (typeDao != null) {
      return typeDao;
    } else {
      synchronized(this) {
        if(typeDao == null) {
          typeDao = new TypeDaoImpl(this);
        }
        return typeDao;
      }
    }
  }

  @Override
  public MoneyDao moneyDao() {
    // Same lazy pattern as typeDao, locking on this database instance.
    if (moneyDao != null) {
      return moneyDao;
    } else {
      synchronized(this) {
        if(moneyDao == null) {
          moneyDao = new MoneyDaoImpl(this);
        }
        return moneyDao;
      }
    }
  }
}
