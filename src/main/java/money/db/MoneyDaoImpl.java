/*
 * Implements MoneyDao against a RoomDatabase with hand-written SQL. Writes go through reusable
 * insertion and deletion adapters or a shared delete statement, each wrapped in its own
 * transaction. Reads bind their range arguments, walk a cursor and copy each row into MoneyData
 * objects or Integer values. Every method first checks it is not inside a suspending transaction.
 * Every acquired cursor, statement or query is closed or released in a finally block.
 */
package money.db;

import android.database.Cursor;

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

public final class MoneyDaoImpl implements MoneyDao {
  /**
   * The database that every statement and transaction in this class runs against, supplied once by
   * the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement shared by both insert overloads.
   */
  private final EntityInsertionAdapter<MoneyData> __insertionAdapterOfMoneyData;

  /**
   * Builds and binds the delete-by-id statement shared by both entity delete overloads.
   */
  private final EntityDeletionOrUpdateAdapter<MoneyData> __deletionAdapterOfMoneyData;

  /**
   * Reusable statement for delete(int), acquired and released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public MoneyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMoneyData = new EntityInsertionAdapter<MoneyData>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) sends NULL instead of 0 for the id, so an entry whose id was never set is
        // not written with key 0. With OR REPLACE, a conflicting existing row is replaced instead
        // of the insert failing.
        return "INSERT OR REPLACE INTO `MoneyData` (`id`,`typeId`,`date`,`value`,`remark`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MoneyData value) {
        // Bind positions 1 to 5 follow the column order in the INSERT above; the float value is
        // widened to double by bindDouble.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.typeId);
        stmt.bindLong(3, value.date);
        stmt.bindDouble(4, value.value);
        // remark may be null and is then bound as SQL NULL, since a null cannot go through
        // bindString.
        if (value.remark == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.remark);
        }
      }
    };
    this.__deletionAdapterOfMoneyData = new EntityDeletionOrUpdateAdapter<MoneyData>(__db) {
      @Override
      protected String createQuery() {
        // Only the id is bound, so deleting a MoneyData removes the row with its id whatever the
        // other fields hold; an id with no row deletes nothing.
        return "DELETE FROM `MoneyData` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MoneyData value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same deletion as the entity adapter but keyed by a raw id, so callers need no MoneyData
        // object.
        final String _query = "DELETE FROM MoneyData WHERE ? == id";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, since every bound and read column is a plain number or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final MoneyData... bean) {
    // Fails fast when called within a suspending transaction, where this blocking call must not
    // run.
    __db.assertNotSuspendingTransaction();
    // One transaction around the whole batch makes a multi-row insert all-or-nothing. If any row
    // throws, setTransactionSuccessful is skipped and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMoneyData.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MoneyData... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the bound delete once per entity inside the transaction; an empty
      // array deletes nothing and still commits.
      __deletionAdapterOfMoneyData.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<MoneyData> beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing transaction pattern as the varargs insert, applied to a list.
      __insertionAdapterOfMoneyData.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<MoneyData> beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMoneyData.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete yields the affected-row count, which becomes the return value after
        // the commit is marked.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released after endTransaction, whether the delete committed or threw, so the shared
      // statement is free for the next call.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<MoneyData> query(final long from, final long to) {
    // The range is half-open: with from = 100 and to = 200, a row dated 100 is returned and one
    // dated 200 is not. The highest id comes first.
    final String _sql = "SELECT * FROM MoneyData WHERE ? <= date AND date < ? ORDER BY id DESC";
    // Takes a pooled query sized for two bind arguments; the finally below hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      // Pre-sized to the row count; an empty range yields an empty list, never null.
      final List<MoneyData> _result = new ArrayList<MoneyData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MoneyData _item;
        _item = new MoneyData();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.typeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.date = _cursor.getLong(_cursorIndexOfDate);
        // value returns to the float field through getFloat, undoing the double widening done on
        // insert.
        _item.value = _cursor.getFloat(_cursorIndexOfValue);
        // The null check keeps a SQL NULL remark as a Java null instead of reading it through
        // getString.
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query to Room's pool only after the cursor is closed, even when reading
      // throws.
      _statement.release();
    }
  }

  @Override
  public List<Integer> queryIncomeTypeIds(final long from, final long to) {
    // Picks each distinct typeId with a positive value in the range; rows with value 0 or below
    // are left out.
    final String _sql = "SELECT DISTINCT typeId FROM MoneyData WHERE ? <= date AND date < ? AND value > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // typeId is read from column 0, the only selected column; a SQL NULL is kept as a null
        // element rather than 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MoneyData> queryIncomesByType(final int typeId, final long from, final long to) {
    // Same row mapping as query, narrowed to one typeId and to positive values. typeId is bound
    // third to match the placeholder order, not the parameter order.
    final String _sql = "SELECT * FROM MoneyData WHERE ? <= date AND date < ? AND typeId = ? AND value > 0 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    _argIndex = 3;
    _statement.bindLong(_argIndex, typeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final List<MoneyData> _result = new ArrayList<MoneyData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MoneyData _item;
        _item = new MoneyData();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.typeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.date = _cursor.getLong(_cursorIndexOfDate);
        _item.value = _cursor.getFloat(_cursorIndexOfValue);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> queryExpenseTypeIds(final long from, final long to) {
    // Mirror of queryIncomeTypeIds for negative values: a row of -20.5 counts as an expense, and a
    // row of 0 lands in neither list.
    final String _sql = "SELECT DISTINCT typeId FROM MoneyData WHERE ? <= date AND date < ? AND value < 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MoneyData> queryExpensesByType(final int typeId, final long from, final long to) {
    // Expense counterpart of queryIncomesByType, using the same three bind positions with value <
    // 0.
    final String _sql = "SELECT * FROM MoneyData WHERE ? <= date AND date < ? AND typeId = ? AND value < 0 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    _argIndex = 3;
    _statement.bindLong(_argIndex, typeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final List<MoneyData> _result = new ArrayList<MoneyData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MoneyData _item;
        _item = new MoneyData();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.typeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.date = _cursor.getLong(_cursorIndexOfDate);
        // Expenses keep their negative sign: -12.5 is read back as -12.5, not as its magnitude.
        _item.value = _cursor.getFloat(_cursorIndexOfValue);
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
