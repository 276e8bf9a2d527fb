/*
 * Part of the ActiveAndroid stand-in: a row of a model's table, saved and deleted by its Id.
 */
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

public abstract class Model {
    private Long mId;

    public final Long getId() {
        return mId;
    }

    final void setId(long id) {
        mId = id;
    }

    /** Inserts the row, or updates it once it has an Id; returns the Id. */
    public final Long save() {
        TableInfo table = new TableInfo(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase(table);
        try {
            if (mId == null) {
                mId = db.insertOrThrow(table.getName(), null, table.toValues(this));
            } else {
                db.update(table.getName(), table.toValues(this), TableInfo.ID + " = ?",
                        new String[]{String.valueOf(mId)});
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return mId;
    }

    public final void delete() {
        TableInfo table = new TableInfo(getClass());
        ActiveAndroid.getDatabase(table).delete(table.getName(), TableInfo.ID + " = ?",
                new String[]{String.valueOf(mId)});
    }
}
