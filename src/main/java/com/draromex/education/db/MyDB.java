/*
 * Declares the Room database over the TypeData and MoneyData tables at schema version 2, exposing
 * one DAO for each.
 */
package com.draromex.education.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import money.db.MoneyDao;
import money.db.MoneyData;
import money.db.TypeDao;

@Database(entities = {TypeData.class, MoneyData.class}, version = 2, exportSchema = false)
public abstract class MyDB extends RoomDatabase {

    public abstract TypeDao typeDao();

    public abstract MoneyDao moneyDao();

}
