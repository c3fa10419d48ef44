/*
 * Stores, lists, looks up and removes TypeData rows through a Room database. The constructor
 * prepares three reusable statements: an insert-or-replace, a delete by entity id, and a shared
 * delete by a plain id. Each write runs inside its own transaction, so a batch either fully lands
 * or rolls back. The two reads run a bound query and turn each cursor row into a TypeData with
 * readType. Each DAO method first checks that it is not called from inside a suspending
 * transaction.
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

import com.draromex.education.db.TypeData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * TypeDao over the TypeData table, written like MoneyDaoImpl: writes run in one transaction each,
 * reads map columns by name.
 */
public final class TypeDaoImpl implements TypeDao {
  /**
   * Every statement and transaction in this class runs against this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TypeData> __insertionAdapterOfTypeData;

  private final EntityDeletionOrUpdateAdapter<TypeData> __deletionAdapterOfTypeData;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public TypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTypeData = new EntityInsertionAdapter<TypeData>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL, so a new type gets a generated id and an edited one replaces
        // its row.
        return "INSERT OR REPLACE INTO `TypeData` (`id`,`title`,`image`,`is_income`) VALUES (nullif(?, 0),?,?,?)";
      }

      // Parameter positions follow the column list: id, title, image, is_income. Null strings are
      // bound as NULL because bindString rejects null.
      @Override
      protected void bind(SupportSQLiteStatement stmt, TypeData value) {
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.image == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.image);
        }
        stmt.bindLong(4, value.is_income);
      }
    };
    // Rows are matched only on id; the other fields of the passed object are ignored.
    this.__deletionAdapterOfTypeData = new EntityDeletionOrUpdateAdapter<TypeData>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `TypeData` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TypeData value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Compiled once and reused by delete(int); each acquire must be paired with a release so the
    // next call can reuse the statement.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite, == is the same equality test as =.
        final String _query = "DELETE FROM TypeData WHERE ? == id";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The whole batch runs in one transaction. If one insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls every row back; an empty array just commits an empty
   * transaction.
   */
  @Override
  public void insert(final TypeData... bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTypeData.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TypeData... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows removed, which this void method discards.
      __deletionAdapterOfTypeData.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing transaction as the array form, applied to a list.
   */
  @Override
  public void insert(final List<TypeData> beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTypeData.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<TypeData> beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTypeData.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the types with the given is_income value, highest id first, as a new list; no match
   * gives an empty list rather than null.
   */
  @Override
  public List<TypeData> query(final int is_income) {
    final String _sql = "SELECT * FROM TypeData WHERE ? = is_income ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, is_income);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count so the list does not grow while it is filled.
      final List<TypeData> _result = new ArrayList<TypeData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(readType(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if readType throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of deleted rows, which is 0 when no row has that id.
   */
  @Override
  public int delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so the shared statement
    // is returned even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns null when no type has this id, e.g. after the type was deleted.
   */
  @Override
  public TypeData getTypeById(final int id) {
    final String _sql = "SELECT * FROM TypeData WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first matching row is read.
      return _cursor.moveToFirst() ? readType(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Column indexes are looked up by name on each call, so the column order of SELECT * does not
   * matter; a missing column throws IllegalArgumentException.
   */
  private static TypeData readType(Cursor _cursor) {
    final TypeData _item = new TypeData();
    _item.id = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    // title and image keep NULL as null, and cursor reads are skipped for them.
    _item.title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
    _item.image = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
    _item.is_income = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_income"));
    return _item;
  }
}
