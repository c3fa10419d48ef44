/*
 * Declares Room access to TypeData rows: replace-on-conflict inserts, deletes by entity or id, and
 * a lookup by id. The query returns the rows whose is_income column equals the given int, newest
 * id first.
 */
package money.db;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.draromex.education.db.TypeData;

import java.util.List;

public interface TypeDao {
    /**
     * 数据插入
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TypeData... bean);

    /**
     * 数据删除
     */
    @Delete()
    void delete(TypeData... data);

    /**
     * 数据插入
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TypeData> beans);

    /**
     * 数据删除
     */
    @Delete()
    void delete(List<TypeData> beans);

    /**
     * 查询
     */
    @Query("SELECT * FROM TypeData WHERE :is_income = is_income ORDER BY id DESC")
    List<TypeData> query(int is_income);

    /**
     * 根据id删除数据
     */
    @Query("DELETE FROM TypeData WHERE :id == id")
    int delete(int id);

    /**
     * Returns the single TypeData for the id; Room gives null when no row matches.
     */
    @Query("SELECT * FROM TypeData WHERE id = :id")
    TypeData getTypeById(int id);
}
