/*
 * Stores and reads custom equalizer presets in the Room table custom_eq, where each row holds an
 * id, a nullable name and seven integer points. The constructor builds one insertion adapter, one
 * update adapter and two reusable delete statements against the same RoomDatabase, and every write
 * method runs inside its own transaction. insertEqPoint and deleteAll are suspending calls run
 * through CoroutinesRoom. updateData, deleteEqPoint, sumData and getById run on the caller's
 * thread and first assert that they are not inside a suspending transaction. queryAll returns
 * LiveData that runs its query again whenever the invalidation tracker reports a change to
 * custom_eq.
 */
package com.wl.db.dao;

import android.database.Cursor;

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

import com.wl.db.model.EqualizerPointCustom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class EqPointDao_Impl implements EqPointDao {
  /**
   * Every statement here runs against this database, and its transactions and invalidation tracker
   * are used by the methods below.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<EqualizerPointCustom> __insertionAdapterOfEqualizerPointCustom;

  private final EntityDeletionOrUpdateAdapter<EqualizerPointCustom> __updateAdapterOfEqualizerPointCustom;

  /**
   * Compiled once and shared between calls: each use must acquire it and then release it in a
   * finally block, or later calls cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEqPoint;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EqPointDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfEqualizerPointCustom = new EntityInsertionAdapter<EqualizerPointCustom>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, so the database picks the key; any other id is
        // stored as given. OR REPLACE overwrites an existing row that conflicts with the new one
        // instead of failing.
        return "INSERT OR REPLACE INTO `custom_eq` (`id`,`eqName`,`point0`,`point1`,`point2`,`point3`,`point4`,`point5`,`point6`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EqualizerPointCustom value) {
        // Bind positions follow the column list in the query: 1 is id, 2 is eqName, and 3 to 9 are
        // point0 to point6.
        stmt.bindLong(1, value.getId());
        if (value.getEqName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEqName());
        }
        stmt.bindLong(3, value.getPoint0());
        stmt.bindLong(4, value.getPoint1());
        stmt.bindLong(5, value.getPoint2());
        stmt.bindLong(6, value.getPoint3());
        stmt.bindLong(7, value.getPoint4());
        stmt.bindLong(8, value.getPoint5());
        stmt.bindLong(9, value.getPoint6());
      }
    };
    this.__updateAdapterOfEqualizerPointCustom = new EntityDeletionOrUpdateAdapter<EqualizerPointCustom>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, at position 1 as a new value and at position 10 in the WHERE
        // clause. OR ABORT makes a constraint conflict fail the statement instead of replacing
        // rows.
        return "UPDATE OR ABORT `custom_eq` SET `id` = ?,`eqName` = ?,`point0` = ?,`point1` = ?,`point2` = ?,`point3` = ?,`point4` = ?,`point5` = ?,`point6` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EqualizerPointCustom value) {
        stmt.bindLong(1, value.getId());
        if (value.getEqName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEqName());
        }
        stmt.bindLong(3, value.getPoint0());
        stmt.bindLong(4, value.getPoint1());
        stmt.bindLong(5, value.getPoint2());
        stmt.bindLong(6, value.getPoint3());
        stmt.bindLong(7, value.getPoint4());
        stmt.bindLong(8, value.getPoint5());
        stmt.bindLong(9, value.getPoint6());
        // Position 10 selects the row by the object's id. An object whose id is not in the table
        // matches nothing, and it counts as zero rows updated.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteEqPoint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM custom_eq WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM custom_eq";
        return _query;
      }
    };
  }

  @Override
  public Object insertEqPoint(final EqualizerPointCustom eqPoint,
      Continuation<? super Long> continuation) {
    // The second argument, true, marks the work as transactional for CoroutinesRoom, and the Long
    // returned by call() resumes the continuation.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Returns the row id of the inserted row. For an object with id 0, that is the key the
          // database just assigned.
          long _result = __insertionAdapterOfEqualizerPointCustom.insertAndReturnId(eqPoint);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public int updateData(final EqualizerPointCustom... pointCustom) {
    // This call is blocking, so it is rejected when made from inside a suspending transaction on
    // the same database.
    db.assertNotSuspendingTransaction();
    int _result = 0;
    db.beginTransaction();
    try {
      // handleMultiple runs the update once for each element and adds up the affected rows. For
      // example, three presets of which only two ids exist give 2, and an empty array gives 0. All
      // of them commit or roll back together.
      _result += __updateAdapterOfEqualizerPointCustom.handleMultiple(pointCustom);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _result;
  }

  @Override
  public int deleteEqPoint(final long id) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEqPoint.acquire();
    // The argument is bound before the transaction opens. A fresh value replaces any binding left
    // over from earlier uses of the shared statement.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      // The result is the number of rows removed, which is 0 when no row has that id.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteEqPoint.release(_stmt);
    }
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          // The count of deleted rows is discarded; callers only learn that the call finished.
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
  public LiveData<List<EqualizerPointCustom>> queryAll() {
    // Descending id puts the most recently inserted presets first, as long as keys were assigned
    // by the database.
    final String _sql = "SELECT * FROM custom_eq ORDER BY id DESC";
    // The query is acquired once here and reused on every rerun of the callable below. For that
    // reason it is released only in finalize, not after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to custom_eq trigger a rerun. The false flag means the query is not wrapped in
    // a transaction, and each rerun produces a new list.
    return db.getInvalidationTracker().createLiveData(new String[]{"custom_eq"}, false, new Callable<List<EqualizerPointCustom>>() {
      @Override
      public List<EqualizerPointCustom> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEqName = CursorUtil.getColumnIndexOrThrow(_cursor, "eqName");
          final int _cursorIndexOfPoint0 = CursorUtil.getColumnIndexOrThrow(_cursor, "point0");
          final int _cursorIndexOfPoint1 = CursorUtil.getColumnIndexOrThrow(_cursor, "point1");
          final int _cursorIndexOfPoint2 = CursorUtil.getColumnIndexOrThrow(_cursor, "point2");
          final int _cursorIndexOfPoint3 = CursorUtil.getColumnIndexOrThrow(_cursor, "point3");
          final int _cursorIndexOfPoint4 = CursorUtil.getColumnIndexOrThrow(_cursor, "point4");
          final int _cursorIndexOfPoint5 = CursorUtil.getColumnIndexOrThrow(_cursor, "point5");
          final int _cursorIndexOfPoint6 = CursorUtil.getColumnIndexOrThrow(_cursor, "point6");
          // The list is pre-sized from the row count. An empty table yields an empty list, not
          // null.
          final List<EqualizerPointCustom> _result = new ArrayList<EqualizerPointCustom>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EqualizerPointCustom _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEqName;
            // A NULL name in the table becomes a null eqName on the object.
            if (_cursor.isNull(_cursorIndexOfEqName)) {
              _tmpEqName = null;
            } else {
              _tmpEqName = _cursor.getString(_cursorIndexOfEqName);
            }
            final int _tmpPoint0;
            _tmpPoint0 = _cursor.getInt(_cursorIndexOfPoint0);
            final int _tmpPoint1;
            _tmpPoint1 = _cursor.getInt(_cursorIndexOfPoint1);
            final int _tmpPoint2;
            _tmpPoint2 = _cursor.getInt(_cursorIndexOfPoint2);
            final int _tmpPoint3;
            _tmpPoint3 = _cursor.getInt(_cursorIndexOfPoint3);
            final int _tmpPoint4;
            _tmpPoint4 = _cursor.getInt(_cursorIndexOfPoint4);
            final int _tmpPoint5;
            _tmpPoint5 = _cursor.getInt(_cursorIndexOfPoint5);
            final int _tmpPoint6;
            _tmpPoint6 = _cursor.getInt(_cursorIndexOfPoint6);
            // The constructor arguments follow the column order, so the values read here must stay
            // in the same order as the columns.
            _item = new EqualizerPointCustom(_tmpId,_tmpEqName,_tmpPoint0,_tmpPoint1,_tmpPoint2,_tmpPoint3,_tmpPoint4,_tmpPoint5,_tmpPoint6);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when the callable is garbage-collected, because
        // the LiveData may need it for any later rerun.
        _statement.release();
      }
    });
  }

  @Override
  public int sumData() {
    final String _sql = "SELECT COUNT(*) FROM custom_eq";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This assertion runs after the query object is acquired but before any database access.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns exactly one row, so the else branch guards a cursor that is
      // unexpectedly empty. On an empty table the first branch reads 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EqualizerPointCustom getById(final long id) {
    // Unlike queryAll, this read is blocking and does not observe later changes. It sees only the
    // state of the table at the time of the call.
    final String _sql = "SELECT * FROM custom_eq WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEqName = CursorUtil.getColumnIndexOrThrow(_cursor, "eqName");
      final int _cursorIndexOfPoint0 = CursorUtil.getColumnIndexOrThrow(_cursor, "point0");
      final int _cursorIndexOfPoint1 = CursorUtil.getColumnIndexOrThrow(_cursor, "point1");
      final int _cursorIndexOfPoint2 = CursorUtil.getColumnIndexOrThrow(_cursor, "point2");
      final int _cursorIndexOfPoint3 = CursorUtil.getColumnIndexOrThrow(_cursor, "point3");
      final int _cursorIndexOfPoint4 = CursorUtil.getColumnIndexOrThrow(_cursor, "point4");
      final int _cursorIndexOfPoint5 = CursorUtil.getColumnIndexOrThrow(_cursor, "point5");
      final int _cursorIndexOfPoint6 = CursorUtil.getColumnIndexOrThrow(_cursor, "point6");
      final EqualizerPointCustom _result;
      // id is the key, so at most one row can match; when none matches this returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpEqName;
        if (_cursor.isNull(_cursorIndexOfEqName)) {
          _tmpEqName = null;
        } else {
          _tmpEqName = _cursor.getString(_cursorIndexOfEqName);
        }
        final int _tmpPoint0;
        _tmpPoint0 = _cursor.getInt(_cursorIndexOfPoint0);
        final int _tmpPoint1;
        _tmpPoint1 = _cursor.getInt(_cursorIndexOfPoint1);
        final int _tmpPoint2;
        _tmpPoint2 = _cursor.getInt(_cursorIndexOfPoint2);
        final int _tmpPoint3;
        _tmpPoint3 = _cursor.getInt(_cursorIndexOfPoint3);
        final int _tmpPoint4;
        _tmpPoint4 = _cursor.getInt(_cursorIndexOfPoint4);
        final int _tmpPoint5;
        _tmpPoint5 = _cursor.getInt(_cursorIndexOfPoint5);
        final int _tmpPoint6;
        _tmpPoint6 = _cursor.getInt(_cursorIndexOfPoint6);
        _result = new EqualizerPointCustom(_tmpId,_tmpEqName,_tmpPoint0,_tmpPoint1,_tmpPoint2,_tmpPoint3,_tmpPoint4,_tmpPoint5,_tmpPoint6);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column maps directly to a long, String or int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
