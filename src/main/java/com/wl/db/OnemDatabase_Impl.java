/*
 * Backs a Room database of two tables, OneodioDevice and custom_eq. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and checks those tables and stores a schema hash in
 * room_master_table. The invalidation tracker watches the same two table names. clearAllTables
 * empties both tables inside one transaction. Each DAO is built lazily, once per database
 * instance, and cached in a volatile field.
 */
package com.wl.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.wl.db.dao.EqPointDao;
import com.wl.db.dao.EqPointDao_Impl;
import com.wl.db.dao.OnemDeviceDao;
import com.wl.db.dao.OnemDeviceDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OnemDatabase_Impl extends OnemDatabase {
  // Volatile, so a DAO assigned inside the synchronized block is fully visible to threads that
  // read it in the getter without taking the lock.
  private volatile OnemDeviceDao _onemDeviceDao;

  private volatile EqPointDao _eqPointDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The first hash passed after this delegate is the same value written into
    // room_master_table below, and Room compares the stored value against it when an existing file
    // is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, and id is filled by AUTOINCREMENT when an insert leaves it
        // out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OneodioDevice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `macAddress` TEXT NOT NULL, `classicAddress` TEXT NOT NULL, `type` TEXT NOT NULL, `color` INTEGER NOT NULL, `createAt` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_eq` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eqName` TEXT NOT NULL, `point0` INTEGER NOT NULL, `point1` INTEGER NOT NULL, `point2` INTEGER NOT NULL, `point3` INTEGER NOT NULL, `point4` INTEGER NOT NULL, `point5` INTEGER NOT NULL, `point6` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row with id 42 holds the identity hash; INSERT OR REPLACE overwrites that row
        // instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '326f5c3ffb370fd2bcbf7c22a98d4017')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here. Callbacks are told about the destructive
        // migration only after both tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `OneodioDevice`");
        _db.execSQL("DROP TABLE IF EXISTS `custom_eq`");
        // mCallbacks is null when no callbacks were registered, so each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker is set up on it before user onOpen
        // callbacks run, so those callbacks see a ready instance.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table, reads the real one from the database and
      // compares them. OneodioDevice is checked first, and the first mismatch returns a failure
      // whose message holds both descriptions.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsOneodioDevice = new HashMap<String, TableInfo.Column>(9);
        // The fourth argument is the primary-key position: 1 for id, 0 for every column that is
        // not part of the key.
        _columnsOneodioDevice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneodioDevice.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneodioDevice.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneodioDevice.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneodioDevice.put("classicAddress", new TableInfo.Column("classicAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneodioDevice.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneodioDevice.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneodioDevice.put("createAt", new TableInfo.Column("createAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneodioDevice.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOneodioDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOneodioDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOneodioDevice = new TableInfo("OneodioDevice", _columnsOneodioDevice, _foreignKeysOneodioDevice, _indicesOneodioDevice);
        final TableInfo _existingOneodioDevice = TableInfo.read(_db, "OneodioDevice");
        // TableInfo equality covers the table name, columns, foreign keys and indices, so an extra
        // index in the file also fails here.
        if (!_infoOneodioDevice.equals(_existingOneodioDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "OneodioDevice(com.wl.db.model.OnemDevice).\n"
                  + " Expected:\n" + _infoOneodioDevice + "\n"
                  + " Found:\n" + _existingOneodioDevice);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomEq = new HashMap<String, TableInfo.Column>(9);
        _columnsCustomEq.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEq.put("eqName", new TableInfo.Column("eqName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEq.put("point0", new TableInfo.Column("point0", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEq.put("point1", new TableInfo.Column("point1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEq.put("point2", new TableInfo.Column("point2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEq.put("point3", new TableInfo.Column("point3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEq.put("point4", new TableInfo.Column("point4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEq.put("point5", new TableInfo.Column("point5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEq.put("point6", new TableInfo.Column("point6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomEq = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomEq = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomEq = new TableInfo("custom_eq", _columnsCustomEq, _foreignKeysCustomEq, _indicesCustomEq);
        final TableInfo _existingCustomEq = TableInfo.read(_db, "custom_eq");
        if (!_infoCustomEq.equals(_existingCustomEq)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_eq(com.wl.db.model.EqualizerPointCustom).\n"
                  + " Expected:\n" + _infoCustomEq + "\n"
                  + " Found:\n" + _existingCustomEq);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "326f5c3ffb370fd2bcbf7c22a98d4017", "158f0d2ddf3f8a8edc6fb49e2964dd8d");
    // The database file name comes from the configuration, and the configured factory decides
    // which SupportSQLiteOpenHelper implementation is created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views; only the two
    // named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OneodioDevice","custom_eq");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OneodioDevice`");
      _db.execSQL("DELETE FROM `custom_eq`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint writes the write-ahead log back into the main file. VACUUM cannot run
      // inside a transaction, so it is skipped while an outer transaction is still open on this
      // connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface; each value is the converter list reported by that DAO's
    // implementation.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OnemDeviceDao.class, OnemDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EqPointDao.class, EqPointDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set together with the empty list below: this schema declares no auto-migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked locking. The unlocked read is the fast path, and the second null check under
  // the lock ensures two racing threads still create only one OnemDeviceDao_Impl.
  @Override
  public OnemDeviceDao getDkDeviceDao() {
    if (_onemDeviceDao != null) {
      return _onemDeviceDao;
    } else {
      synchronized(this) {
        if(_onemDeviceDao == null) {
          _onemDeviceDao = new OnemDeviceDao_Impl(this);
        }
        return _onemDeviceDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as getDkDeviceDao, cached in _eqPointDao.
  @Override
  public EqPointDao getEqPointDao() {
    if (_eqPointDao != null) {
      return _eqPointDao;
    } else {
      synchronized(this) {
        if(_eqPointDao == null) {
          _eqPointDao = new EqPointDao_Impl(this);
        }
        return _eqPointDao;
      }
    }
  }
}
