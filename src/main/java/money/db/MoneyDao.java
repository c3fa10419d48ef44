/*
 * Declares Room access to MoneyData rows. Inserts use REPLACE on conflict, and deletes match rows
 * by id. Every query keeps dates in the half-open range from inclusive to to exclusive. The income
 * and expense queries split rows by the sign of value, so a row whose value is exactly zero
 * appears in neither group.
 */
package money.db;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

public interface MoneyDao {
    /**
     * 数据插入
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MoneyData... bean);

    /**
     * 数据删除
     */
    @Delete()
    void delete(MoneyData... data);

    /**
     * Same replace-on-conflict insert as the varargs form, taking a list instead; the name query
     * returns rows newest id first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<MoneyData> beans);

    /**
     * 数据删除
     */
    @Delete()
    void delete(List<MoneyData> beans);

    /**
     * 查询
     */
    @Query("SELECT * FROM MoneyData WHERE :from <= date AND date < :to ORDER BY id DESC")
    List<MoneyData> query(long from, long to);

    /**
     * 根据id删除数据
     */
    @Query("DELETE FROM MoneyData WHERE :id == id")
    int delete(int id);

    /**
     * 查询收入金额分组的所有种类
     */
    @Query("SELECT DISTINCT typeId FROM MoneyData WHERE :from <= date AND date < :to AND value > 0")
    List<Integer> queryIncomeTypeIds(long from, long to);

    /**
     * 查询某种类的收入数据
     */
    @Query("SELECT * FROM MoneyData WHERE :from <= date AND date < :to AND typeId = :typeId AND value > 0 ORDER BY id DESC")
    List<MoneyData> queryIncomesByType(int typeId, long from, long to);

    /**
     * 查询支出金额分组的所有种类
     */
    @Query("SELECT DISTINCT typeId FROM MoneyData WHERE :from <= date AND date < :to AND value < 0")
    List<Integer> queryExpenseTypeIds(long from, long to);

    /**
     * 查询某种类的支出数据
     */
    @Query("SELECT * FROM MoneyData WHERE :from <= date AND date < :to AND typeId = :typeId AND value < 0 ORDER BY id DESC")
    List<MoneyData> queryExpensesByType(int typeId, long from, long to);
}
