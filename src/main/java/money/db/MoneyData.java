/*
 * Plain mutable record of one money entry, exposing public fields only.
 */
package money.db;

/*
数据
 */
public class MoneyData {
    public int id;

    public int typeId;

    public long date;

    public float value;

    public String remark;

    public String memo;

    public String tag;
}
