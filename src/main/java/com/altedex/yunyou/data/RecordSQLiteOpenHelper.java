/*
 * Opens a local SQLite database holding a single records table of auto-numbered ids and names.
 */
package com.altedex.yunyou.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String name = "temp.db";//数据库名称
    private static final Integer version = 1;//数据库版本

    public RecordSQLiteOpenHelper(Context context) {
        super(context, name, null, version);
    }

    /**
     * Runs only when the database file does not yet exist, so the table is created once.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //新建records表，含id和name字段
        db.execSQL("create table records(id integer primary key autoincrement,name varchar(200))");//id为主键自动增长
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
