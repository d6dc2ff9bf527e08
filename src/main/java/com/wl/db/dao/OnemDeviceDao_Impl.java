/*
 * Implements OnemDeviceDao on the OneodioDevice table with Room. The constructor builds reusable
 * statement holders for insert, delete and update. Each suspend write goes through
 * CoroutinesRoom.execute inside its own transaction. Each single-row read maps a cursor row into
 * an OnemDevice by column name, while queryAll returns LiveData that repeats its query whenever
 * the table is written. Dates are written as epoch milliseconds and read back as Date, and NULL
 * columns become null fields.
 */
package com.wl.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wl.db.model.OnemDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class OnemDeviceDao_Impl implements OnemDeviceDao {
  /**
   * The database that every statement, query and transaction below runs on.
   */
  private final RoomDatabase db;

  /**
   * Binds the nine OnemDevice fields in the same order as the INSERT's column list; adding a
   * column means changing both.
   */
  private final EntityInsertionAdapter<OnemDevice> __insertionAdapterOfOnemDevice;

  /**
   * Deletes by primary key only, so every other field of the passed device is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<OnemDevice> __deletionAdapterOfOnemDevice;

  /**
   * Each shared statement hands out one compiled statement at a time, so every acquire must be
   * paired with a release for the next caller to reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDkDevice;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOnemDeviceColor;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the statement holders; each statement is compiled the first time it is acquired.
   */
  public OnemDeviceDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfOnemDevice = new EntityInsertionAdapter<OnemDevice>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL so SQLite assigns the key; a known id replaces that row, which
        // is how a renamed copy of a saved device is stored.
        return "INSERT OR REPLACE INTO `OneodioDevice` (`id`,`name`,`deviceName`,`macAddress`,`classicAddress`,`type`,`color`,`createAt`,`updateAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnemDevice value) {
        // The SQL wraps this in nullif, so saving a device with id 0 twice adds two rows, while
        // saving one with id 5 twice leaves a single row.
        stmt.bindLong(1, value.getId());
        // bindString does not take null, so each nullable text column binds SQL NULL in its place.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMacAddress());
        }
        if (value.getClassicAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClassicAddress());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        // color is a primitive int and is bound without a null check.
        stmt.bindLong(7, value.getColor());
        // Dates are stored as epoch milliseconds.
        final Long _tmp = value.getCreateAt() == null ? null : value.getCreateAt().getTime();
        // For example, a createAt of 1000 ms past the epoch is stored as 1000, and a missing date
        // is stored as NULL and read back as null.
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final Long _tmp_1 = value.getUpdateAt() == null ? null : value.getUpdateAt().getTime();
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfOnemDevice = new EntityDeletionOrUpdateAdapter<OnemDevice>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OneodioDevice` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnemDevice value) {
        // Only the key is bound; a device whose id is not in the table deletes nothing and raises
        // no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteDkDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but takes a bare id, and the statement reports how
        // many rows were removed.
        final String _query = "delete from OneodioDevice where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOnemDeviceColor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the color and parameter 2 the id, matching the binding order in
        // updateOnemDeviceColor.
        final String _query = "UPDATE OneodioDevice set color =? WHERE id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: clears every saved device.
        final String _query = "DELETE FROM OneodioDevice";
        return _query;
      }
    };
  }

  @Override
  public Object insertOnemDevice(final OnemDevice onemDevice,
      final Continuation<? super Long> continuation) {
    // The true flag runs the callable as a write on Room's transaction path; the explicit
    // transaction below makes the insert commit only once setTransactionSuccessful is reached.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Returns the rowid of the written row, or -1 when the insert fails.
          long _result = __insertionAdapterOfOnemDevice.insertAndReturnId(onemDevice);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          // Ending the transaction without setTransactionSuccessful rolls it back, so an exception
          // from the insert leaves the table unchanged.
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteDkDevices(final List<OnemDevice> devices,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Each device is deleted by its id within one transaction, so a failure part-way rolls
          // back the earlier deletes; an empty list deletes nothing.
          __deletionAdapterOfOnemDevice.handleMultiple(devices);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteDkDevice(final long id, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction and released in finally, so it is
        // returned to the holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDkDevice.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        db.beginTransaction();
        try {
          // Rows removed: 1 for a saved id, 0 for an id that is not in the table.
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteDkDevice.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateOnemDeviceColor(final long id, final int color,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnemDeviceColor.acquire();
        int _argIndex = 1;
        // Binding order follows the SQL text, color first and id second; swapping them would write
        // the id into color on the row keyed by the color value.
        _stmt.bindLong(_argIndex, color);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        db.beginTransaction();
        try {
          // An id with no row updates nothing, and no error is raised.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateOnemDeviceColor.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No parameters to bind, so the statement is executed as acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<OnemDevice>> queryAll() {
    // Newest createAt first; rows whose createAt is NULL come last, because SQLite ranks NULL
    // below every other value.
    final String _sql = "SELECT * FROM OneodioDevice order by createAt desc";
    // Zero arguments. The pooled query stays held for as long as the LiveData can repeat it, and
    // is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData has active observers, it runs call() again each time a write invalidates
    // OneodioDevice; false means the read runs outside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"OneodioDevice"}, false, new Callable<List<OnemDevice>>() {
      @Override
      public List<OnemDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name, so the mapping does not depend on the column order that
          // SELECT * returns; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfClassicAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "classicAddress");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          // Sized to the row count. An empty table gives an empty list rather than null.
          final List<OnemDevice> _result = new ArrayList<OnemDevice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OnemDevice _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final String _tmpClassicAddress;
            if (_cursor.isNull(_cursorIndexOfClassicAddress)) {
              _tmpClassicAddress = null;
            } else {
              _tmpClassicAddress = _cursor.getString(_cursorIndexOfClassicAddress);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final Date _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = new Date(_cursor.getLong(_cursorIndexOfCreateAt));
            }
            final Date _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = new Date(_cursor.getLong(_cursorIndexOfUpdateAt));
            }
            // Arguments follow the order id, name, deviceName, macAddress, classicAddress, type,
            // color, createAt, updateAt, which must match the OnemDevice constructor.
            _item = new OnemDevice(_tmpId,_tmpName,_tmpDeviceName,_tmpMacAddress,_tmpClassicAddress,_tmpType,_tmpColor,_tmpCreateAt,_tmpUpdateAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a mapping error does not leak it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is reused for every repeat of call(), so it is only handed back to the pool
        // when this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object getOnemDeviceByAddress(final String address,
      final Continuation<? super OnemDevice> continuation) {
    // The SQL has no LIMIT or ORDER BY; below, only the first row returned is mapped when several
    // rows share an address.
    final String _sql = "select * from OneodioDevice where macAddress=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null address binds NULL, and macAddress=NULL never matches in SQL, so the method then
    // returns null.
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    // Cancelling the calling coroutine triggers this signal and aborts a query still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a plain read, with no transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<OnemDevice>() {
      @Override
      public OnemDevice call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfClassicAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "classicAddress");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final OnemDevice _result;
          // No saved device with this address gives null, which saveIfNewDevice reads as new.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final String _tmpClassicAddress;
            if (_cursor.isNull(_cursorIndexOfClassicAddress)) {
              _tmpClassicAddress = null;
            } else {
              _tmpClassicAddress = _cursor.getString(_cursorIndexOfClassicAddress);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final Date _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = new Date(_cursor.getLong(_cursorIndexOfCreateAt));
            }
            final Date _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = new Date(_cursor.getLong(_cursorIndexOfUpdateAt));
            }
            _result = new OnemDevice(_tmpId,_tmpName,_tmpDeviceName,_tmpMacAddress,_tmpClassicAddress,_tmpType,_tmpColor,_tmpCreateAt,_tmpUpdateAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Here the query serves a single call, so it goes back to the pool as soon as the cursor
          // has been read.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDkDeviceById(final long id,
      final Continuation<? super OnemDevice> continuation) {
    // id is the primary key, so at most one row can match.
    final String _sql = "select * from OneodioDevice where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // An id with no row, such as 0 for a device not yet saved, yields null.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<OnemDevice>() {
      @Override
      public OnemDevice call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfClassicAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "classicAddress");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final OnemDevice _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final String _tmpClassicAddress;
            if (_cursor.isNull(_cursorIndexOfClassicAddress)) {
              _tmpClassicAddress = null;
            } else {
              _tmpClassicAddress = _cursor.getString(_cursorIndexOfClassicAddress);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final Date _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = new Date(_cursor.getLong(_cursorIndexOfCreateAt));
            }
            final Date _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = new Date(_cursor.getLong(_cursorIndexOfUpdateAt));
            }
            _result = new OnemDevice(_tmpId,_tmpName,_tmpDeviceName,_tmpMacAddress,_tmpClassicAddress,_tmpType,_tmpColor,_tmpCreateAt,_tmpUpdateAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Empty because the Date fields are converted inline, with getTime on write and new Date on
   * read, rather than through a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
