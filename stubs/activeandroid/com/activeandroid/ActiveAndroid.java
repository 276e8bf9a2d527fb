/*
 * Stand-in for the ActiveAndroid ORM (com.activeandroid), which no package registry serves: the
 * members this app calls, working on Android's own SQLite. Each model's table is created the first
 * time the model is used.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {
    private static SQLiteOpenHelper helper;
    private static final Set<String> createdTables = new HashSet<>();

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        if (helper != null) {
            helper.close();
        }
        createdTables.clear();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "Application.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The database, with the table of the given model created if it was not there yet. */
    public static synchronized SQLiteDatabase getDatabase(TableInfo table) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (createdTables.add(table.getName())) {
            db.execSQL(table.createSql());
        }
        return db;
    }
}
