/*
 * Keeps one process-wide holder for the Room database. getInstance creates the holder lazily with
 * double-checked locking, and initDatabase must run before getDatabase, which otherwise returns
 * null.
 */
package money.db;

import android.content.Context;

import androidx.room.Room;

import com.draromex.education.db.MyDB;

public class DatabaseHolder {
    /**
     * Marked volatile so the unlocked null check in getInstance never sees a half-built holder.
     */
    private static volatile DatabaseHolder instance;
    private MyDB database;

    private DatabaseHolder() {
    }

    public static DatabaseHolder getInstance() {
        if (instance == null) {
            synchronized (DatabaseHolder.class) {
                if (instance == null) {
                    instance = new DatabaseHolder();
                }
            }
        }
        return instance;
    }

    public MyDB getDatabase() {
        return database;
    }

    /**
     * Each call builds a new database and replaces the previous reference.
     */
    public void initDatabase(Context context) {
        database = Room.databaseBuilder(context.getApplicationContext(), MyDB.class, "v1.db")
                .fallbackToDestructiveMigration()//升级时丢弃旧数据重建
                .allowMainThreadQueries()//允许在主线程访问数据库
                .build();
    }
}
