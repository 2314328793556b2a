/*
 * Implements EntitlementsDao on a Room database, storing Entitlement rows in the entitlements
 * table and Consumable rows in the consumable table. The constructor builds one statement adapter
 * per write operation, and each adapter pairs SQL text with a bind step that copies object fields
 * into numbered placeholders. Write methods run these adapters inside a transaction on the shared
 * database. Reads return LiveData from the database's invalidation tracker, which reruns a
 * callable that maps cursor rows to objects whenever the watched table changes. Booleans are
 * written as 1 or 0 and read back as true for any nonzero value.
 */
package com.pelsalor.cardkeeper.billing.localdb;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class EntitlementsDao_Impl implements EntitlementsDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against; all
   * transactions begin and end on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Entitlement> __insertionAdapterOfEntitlement;

  private final EntityInsertionAdapter<Consumable> __insertionAdapterOfConsumable;

  private final EntityDeletionOrUpdateAdapter<Entitlement> __deletionAdapterOfEntitlement;

  private final EntityDeletionOrUpdateAdapter<Entitlement> __updateAdapterOfEntitlement;

  private final EntityDeletionOrUpdateAdapter<Consumable> __updateAdapterOfConsumable;

  /**
   * Holds one reusable compiled statement that empties the consumable table. It is acquired and
   * released around each clearConsumable call rather than compiled every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearConsumable;

  public EntitlementsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntitlement = new EntityInsertionAdapter<Entitlement>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose skuId key already exists is overwritten rather than raising
        // a conflict. Inserting ("a", true) over an existing ("a", false) leaves one row, ("a",
        // true).
        return "INSERT OR REPLACE INTO `entitlements` (`skuId`,`entitled`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entitlement value) {
        // A null skuId is bound as SQL NULL, because bindString is given only non-null text.
        if (value.getSkuId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSkuId());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0, because SQLite has no
        // boolean column type.
        _tmp = value.getEntitled() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__insertionAdapterOfConsumable = new EntityInsertionAdapter<Consumable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `consumable` (`id`,`skuId`,`isConsumed`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Consumable value) {
        // The id is always bound as given, so an existing id is replaced by the OR REPLACE rule
        // instead of a new row being added.
        stmt.bindLong(1, value.getId());
        if (value.getSkuId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSkuId());
        }
        final int _tmp;
        _tmp = value.isConsumed() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__deletionAdapterOfEntitlement = new EntityDeletionOrUpdateAdapter<Entitlement>(__db) {
      @Override
      public String createQuery() {
        // Only the skuId is bound, so deletion matches on the key alone and ignores the entitled
        // value of the passed object.
        return "DELETE FROM `entitlements` WHERE `skuId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entitlement value) {
        if (value.getSkuId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSkuId());
        }
      }
    };
    this.__updateAdapterOfEntitlement = new EntityDeletionOrUpdateAdapter<Entitlement>(__db) {
      @Override
      public String createQuery() {
        // The same skuId fills both the SET value and the WHERE key, so an update never changes a
        // row's key. If no row has that key, nothing changes. OR ABORT makes a constraint conflict
        // throw, which ends the transaction without marking it successful.
        return "UPDATE OR ABORT `entitlements` SET `skuId` = ?,`entitled` = ? WHERE `skuId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entitlement value) {
        if (value.getSkuId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSkuId());
        }
        final int _tmp;
        _tmp = value.getEntitled() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // The third placeholder repeats the key from the first so that the WHERE clause targets
        // the row being rewritten.
        if (value.getSkuId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSkuId());
        }
      }
    };
    this.__updateAdapterOfConsumable = new EntityDeletionOrUpdateAdapter<Consumable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `consumable` SET `id` = ?,`skuId` = ?,`isConsumed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Consumable value) {
        stmt.bindLong(1, value.getId());
        if (value.getSkuId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSkuId());
        }
        final int _tmp;
        _tmp = value.isConsumed() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // The fourth placeholder is the WHERE id, matching the first, so the row keeps its id.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfClearConsumable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM consumable";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Entitlement entitlement) {
    // Fails if called from inside a suspending Room transaction, because this method blocks the
    // thread while it runs its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEntitlement.insert(entitlement);
      // Marking success only after the adapter returns means an exception skips this line, and
      // endTransaction then rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction begun above is always closed.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Consumable consumable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConsumable.insert(consumable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Entitlement entitlement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entitlement and runs the DELETE; an entitlement whose skuId has no row
      // deletes nothing.
      __deletionAdapterOfEntitlement.handle(entitlement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Entitlement entitlement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEntitlement.handle(entitlement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Consumable consumable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConsumable.handle(consumable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearConsumable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, after endTransaction, so the shared
    // statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearConsumable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row from consumable, with no WHERE clause.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearConsumable.release(_stmt);
    }
  }

  @Override
  public LiveData<Entitlement> getGoldStatus(final String skuId) {
    final String _sql = "SELECT * FROM entitlements WHERE skuId = ? LIMIT 1";
    // Acquires a pooled query with one argument slot, filled below with the skuId or NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (skuId == null) {
      // With a null skuId the query compares skuId = NULL, which SQL never treats as true, so the
      // LiveData yields null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuId);
    }
    // Passing the entitlements table ties refreshes to writes on that table. The false argument
    // runs the callable outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"entitlements"}, false, new Callable<Entitlement>() {
      @Override
      public Entitlement call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
          final int _cursorIndexOfEntitled = CursorUtil.getColumnIndexOrThrow(_cursor, "entitled");
          final Entitlement _result;
          // LIMIT 1 returns at most one row. An empty result makes the LiveData value null rather
          // than throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpSkuId;
            if (_cursor.isNull(_cursorIndexOfSkuId)) {
              _tmpSkuId = null;
            } else {
              _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
            }
            final boolean _tmpEntitled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEntitled);
            // Any nonzero stored integer reads as entitled, so 1 gives true and 0 gives false.
            _tmpEntitled = _tmp != 0;
            _result = new Entitlement(_tmpSkuId,_tmpEntitled);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive every rerun of call, so it is released back to the pool only
      // when the callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Entitlement> getNonConsumable(final String skuId) {
    // Runs the same single-row lookup by skuId as getGoldStatus, with the same null handling and
    // refresh behaviour.
    final String _sql = "SELECT * FROM entitlements WHERE skuId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (skuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"entitlements"}, false, new Callable<Entitlement>() {
      @Override
      public Entitlement call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
          final int _cursorIndexOfEntitled = CursorUtil.getColumnIndexOrThrow(_cursor, "entitled");
          final Entitlement _result;
          if (_cursor.moveToFirst()) {
            final String _tmpSkuId;
            if (_cursor.isNull(_cursorIndexOfSkuId)) {
              _tmpSkuId = null;
            } else {
              _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
            }
            final boolean _tmpEntitled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEntitled);
            _tmpEntitled = _tmp != 0;
            _result = new Entitlement(_tmpSkuId,_tmpEntitled);
          } else {
            _result = null;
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

  @Override
  public LiveData<List<Entitlement>> getAllEntitlements() {
    final String _sql = "SELECT * FROM entitlements";
    // Acquires a pooled query with no argument slots, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"entitlements"}, false, new Callable<List<Entitlement>>() {
      @Override
      public List<Entitlement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
          final int _cursorIndexOfEntitled = CursorUtil.getColumnIndexOrThrow(_cursor, "entitled");
          // Sized to the row count up front. An empty table gives an empty list, never null.
          final List<Entitlement> _result = new ArrayList<Entitlement>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in turn,
          // including the first.
          while(_cursor.moveToNext()) {
            final Entitlement _item;
            final String _tmpSkuId;
            if (_cursor.isNull(_cursorIndexOfSkuId)) {
              _tmpSkuId = null;
            } else {
              _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
            }
            final boolean _tmpEntitled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEntitled);
            _tmpEntitled = _tmp != 0;
            _item = new Entitlement(_tmpSkuId,_tmpEntitled);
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

  @Override
  public LiveData<Consumable> getConsumable() {
    // With no WHERE clause, LIMIT 1 returns whichever row SQLite yields first, so the result is
    // well defined only when the table holds at most one row.
    final String _sql = "SELECT * FROM consumable LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the consumable table, so insert, update and clearConsumable all cause a refresh.
    // After clearConsumable the value becomes null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"consumable"}, false, new Callable<Consumable>() {
      @Override
      public Consumable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
          final int _cursorIndexOfIsConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConsumed");
          final Consumable _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // The id is read as an int, even though bindLong wrote it as a long on insert.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSkuId;
            if (_cursor.isNull(_cursorIndexOfSkuId)) {
              _tmpSkuId = null;
            } else {
              _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
            }
            final boolean _tmpIsConsumed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsConsumed);
            _tmpIsConsumed = _tmp != 0;
            _result = new Consumable(_tmpId,_tmpSkuId,_tmpIsConsumed);
          } else {
            _result = null;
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

  @Override
  public LiveData<Entitlement> getRemoveAds() {
    // Passes this DAO to the interface's DefaultImpls helper, which builds the result from the
    // query methods above.
    return EntitlementsDao.DefaultImpls.getRemoveAds(this);
  }

  @Override
  public LiveData<Entitlement> getUnlockEyes() {
    // Delegates the same way as getRemoveAds, through DefaultImpls with this DAO as the argument.
    return EntitlementsDao.DefaultImpls.getUnlockEyes(this);
  }

  /**
   * Returns an empty list because every column here maps straight to a string, integer or boolean,
   * so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
