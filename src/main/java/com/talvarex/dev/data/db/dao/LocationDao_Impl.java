/*
 * Implements LocationDao over a RoomDatabase. The constructor prepares three write statements: an
 * insert-or-replace adapter, an update adapter keyed on id and a shared delete statement.
 * bindLocation and readLocation map a Location to and from the nine columns. Each write wraps its
 * statement in a transaction inside a Completable, while each read runs a pooled RoomSQLiteQuery
 * through RxRoom.
 */
package com.talvarex.dev.data.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvarex.dev.domain.model.Location;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data-access implementation for the `locations` table, written in the style of Room's
 * generated code. Writes run when the returned Completable is subscribed to; reads run on Room's
 * query executor (Flowable) or on the subscribing thread (Single).
 */
@SuppressWarnings("unchecked")
public final class LocationDao_Impl implements LocationDao {
  /**
   * The database that owns every statement and transaction below.
   */
  private final RoomDatabase __db;

  /**
   * Holds one compiled INSERT OR REPLACE statement, reused across calls.
   */
  private final EntityInsertionAdapter<Location> __insertionAdapterOfLocation;

  private final EntityDeletionOrUpdateAdapter<Location> __updateAdapterOfLocation;

  /**
   * A single compiled DELETE, reused while free; every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocation = new EntityInsertionAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // REPLACE deletes any row with the same id before inserting, which gives addLocation its
        // replace behaviour.
        return "INSERT OR REPLACE INTO `locations` (`id`,`latitude`,`longitude`,`locality`,`countryCode`,`country`,`isDeviceLocation`,`isInWidget`,`isInStatusbar`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        bindLocation(stmt, value);
      }
    };
    this.__updateAdapterOfLocation = new EntityDeletionOrUpdateAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement, which reaches the Completable
        // as an error.
        return "UPDATE OR ABORT `locations` SET `id` = ?,`latitude` = ?,`longitude` = ?,`locality` = ?,`countryCode` = ?,`country` = ?,`isDeviceLocation` = ?,`isInWidget` = ?,`isInStatusbar` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        bindLocation(stmt, value);
        // Parameter 10 is the WHERE id; parameters 1 to 9 set every column, id included, to the
        // location's values.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM locations WHERE id = ?";
        return _query;
      }
    };
  }

  // Binds the nine columns in table order to the parameters 1..9. Booleans are stored as 1 or 0.
  private static void bindLocation(SupportSQLiteStatement stmt, Location value) {
    stmt.bindLong(1, value.getId());
    stmt.bindDouble(2, value.getLatitude());
    stmt.bindDouble(3, value.getLongitude());
    // bindString rejects null, so locality, country code and country must all be set.
    stmt.bindString(4, value.getLocality());
    stmt.bindString(5, value.getCountryCode());
    stmt.bindString(6, value.getCountry());
    stmt.bindLong(7, value.isDeviceLocation() ? 1 : 0);
    stmt.bindLong(8, value.isInWidget() ? 1 : 0);
    stmt.bindLong(9, value.isInStatusbar() ? 1 : 0);
  }

  @Override
  public Completable addLocation(final Location location) {
    // fromCallable runs the insert on every subscription, on the subscriber's thread, so
    // subscribing twice writes twice.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLocation.insert(location);
          // Without this mark endTransaction rolls back, so an exception before it undoes the
          // insert and reaches the Completable as an error.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateLocation(final Location location) {
    // A location whose id is not in the table changes nothing and still completes.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfLocation.handle(location);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final int locationId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is bound before the transaction starts and is released in finally even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, locationId);
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded, so deleting zero rows still completes.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<Location>> getLocations() {
    final String _sql = "SELECT * FROM locations";
    // Taken from Room's pool once per getLocations call and reused for every re-run of the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is re-run each time the `locations` table is invalidated.
    return RxRoom.createFlowable(__db, false, new String[]{"locations"}, new Callable<List<Location>>() {
      @Override
      public List<Location> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count; an empty table gives an empty list, not an error.
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(readLocation(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement, which happens only when the garbage collector finalizes
        // the callable.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Location> getLocation(final int locationId) {
    final String _sql = "SELECT * FROM locations WHERE id = ?";
    // The id is bound here once, so every subscription to the returned Single queries the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, locationId);
    return RxRoom.createSingle(new Callable<Location>() {
      @Override
      public Location call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first matching row is read.
          if(_cursor.moveToFirst()) {
            return readLocation(_cursor);
          }
          // The message includes the SQL text, with ? in place of the id.
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private static Location readLocation(Cursor _cursor) {
    // Columns are found by name, so the column order of SELECT * does not matter; a missing column
    // makes getColumnIndexOrThrow throw IllegalArgumentException.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
    final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
    final int _cursorIndexOfIsDeviceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeviceLocation");
    final int _cursorIndexOfIsInWidget = CursorUtil.getColumnIndexOrThrow(_cursor, "isInWidget");
    final int _cursorIndexOfIsInStatusbar = CursorUtil.getColumnIndexOrThrow(_cursor, "isInStatusbar");
    // Non-zero integers map to true, matching the 1 and 0 that bindLocation writes.
    return new Location(
        _cursor.getInt(_cursorIndexOfId),
        _cursor.getDouble(_cursorIndexOfLatitude),
        _cursor.getDouble(_cursorIndexOfLongitude),
        _cursor.getString(_cursorIndexOfLocality),
        _cursor.getString(_cursorIndexOfCountryCode),
        _cursor.getString(_cursorIndexOfCountry),
        _cursor.getInt(_cursorIndexOfIsDeviceLocation) != 0,
        _cursor.getInt(_cursorIndexOfIsInWidget) != 0,
        _cursor.getInt(_cursorIndexOfIsInStatusbar) != 0);
  }
}
