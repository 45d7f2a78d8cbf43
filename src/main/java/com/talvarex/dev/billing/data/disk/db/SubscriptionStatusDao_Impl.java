/*
 * Stores and reads subscription rows in a Room database through SupportSQLite statements.
 * insertAll binds each SubscriptionStatus into an INSERT OR REPLACE statement inside one
 * transaction. deleteAll empties the table with a reusable shared statement. getAll returns
 * LiveData that reruns its SELECT whenever Room's invalidation tracker sees the subscriptions
 * table change. isAcknowledged is written as 1 or 0 and read back as nonzero-means-true, so the
 * bind order and the column names read back must stay in step.
 */
package com.talvarex.dev.billing.data.disk.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvarex.dev.billing.data.SubscriptionStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SubscriptionStatusDao_Impl implements
        SubscriptionStatusDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<SubscriptionStatus> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public SubscriptionStatusDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SubscriptionStatus>(database) {
      @Override
      public void bind(SupportSQLiteStatement stmt, SubscriptionStatus value) {
        // The query wraps this value in nullif(?, 0), so a primaryKey of 0 is stored as NULL while
        // any other key, such as 7, is stored as given.
        stmt.bindLong(1, value.getPrimaryKey());
        // Nullable text columns go through bindNull when empty of a value; the same check repeats
        // for sku and purchaseToken at indexes 3 and 4.
        if (value.getSubscriptionStatusJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubscriptionStatusJson());
        }
        if (value.getSku() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSku());
        }
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPurchaseToken());
        }
        stmt.bindLong(5, value.isAcknowledged() ? 1 : 0);
      }

      @Override
      public String createQuery() {
        // Placeholders 1 to 5 match the bind indexes above, and a conflicting row is replaced
        // rather than making the insert fail.
        return "INSERT OR REPLACE INTO `subscriptions` (`primaryKey`,`subscriptionStatusJson`,`sku`,`purchaseToken`,`isAcknowledged`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String query = "DELETE FROM subscriptions";
        return query;
      }
    };
  }

  @Override
  public void insertAll(final List<SubscriptionStatus> subscriptions) {
    // All rows go in one transaction, so a failure on any row rolls back the whole list.
    // endTransaction in finally commits only if setTransactionSuccessful was reached, and an empty
    // list commits nothing.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(subscriptions);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after it ends, so
    // later calls can reuse it.
    final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(stmt);
    }
  }

  @Override
  public LiveData<List<SubscriptionStatus>> getAll() {
    final String _sql = "SELECT * FROM subscriptions";
    // No arguments are bound. The same query object serves every rerun of the callable below and
    // is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs the query outside a transaction, and naming the subscriptions table
    // makes the LiveData recompute after any write to it.
    return database.getInvalidationTracker().createLiveData(new String[]{"subscriptions"}, false, new Callable<List<SubscriptionStatus>>() {
      @Override
      public List<SubscriptionStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not per row, and a missing column
          // throws here.
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfSubscriptionStatusJson = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatusJson");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
          final int _cursorIndexOfIsAcknowledged = CursorUtil.getColumnIndexOrThrow(_cursor, "isAcknowledged");
          final List<SubscriptionStatus> _result = new ArrayList<SubscriptionStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubscriptionStatus _item;
            final int _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
            final String _tmpSubscriptionStatusJson;
            _tmpSubscriptionStatusJson = _cursor.getString(_cursorIndexOfSubscriptionStatusJson);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpPurchaseToken;
            _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
            final boolean _tmpIsAcknowledged;
            // Any nonzero stored value reads as true, matching the 1 or 0 written by bind.
            _tmpIsAcknowledged = _cursor.getInt(_cursorIndexOfIsAcknowledged) != 0;
            _item = new SubscriptionStatus(_tmpPrimaryKey,_tmpSubscriptionStatusJson,_tmpSku,_tmpPurchaseToken,_tmpIsAcknowledged);
            _result.add(_item);
          }
          return _result;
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
}
