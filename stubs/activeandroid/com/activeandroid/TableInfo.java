/*
 * Part of the ActiveAndroid stand-in: a model class's table name and @Column fields, and the
 * conversion of their values to and from SQLite rows.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Only int and long fields, boxed or primitive, become INTEGER columns here; every other type is
 * stored as its toString text and read back with getString. ActiveAndroid maps booleans,
 * floating-point numbers and other types to their own column types.
 */
public final class TableInfo {
    static final String ID = "Id";

    private final Class<? extends Model> type;
    private final String name;
    private final List<Field> fields = new ArrayList<>();

    public TableInfo(Class<? extends Model> type) {
        this.type = type;
        // A model class without @Table fails here, while ActiveAndroid falls back to the class's
        // simple name.
        this.name = type.getAnnotation(Table.class).name();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            sql.append(", ").append(column(field)).append(isInteger(field) ? " INTEGER" : " TEXT");
        }
        return sql.append(")").toString();
    }

    ContentValues toValues(Model model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : fields) {
            Object value = field.get(model);
            if (value == null) {
                values.putNull(column(field));
            } else if (isInteger(field)) {
                values.put(column(field), ((Number) value).longValue());
            } else {
                values.put(column(field), value.toString());
            }
        }
        return values;
    }

    public Model fromCursor(Cursor cursor) throws ReflectiveOperationException {
        Model model = type.getDeclaredConstructor().newInstance();
        model.setId(cursor.getLong(cursor.getColumnIndexOrThrow(ID)));
        for (Field field : fields) {
            int index = cursor.getColumnIndexOrThrow(column(field));
            if (cursor.isNull(index)) {
                continue;
            }
            Class<?> fieldType = field.getType();
            if (fieldType == int.class || fieldType == Integer.class) {
                field.set(model, cursor.getInt(index));
            } else if (fieldType == long.class || fieldType == Long.class) {
                field.set(model, cursor.getLong(index));
            } else {
                field.set(model, cursor.getString(index));
            }
        }
        return model;
    }

    private static String column(Field field) {
        return field.getAnnotation(Column.class).name();
    }

    private static boolean isInteger(Field field) {
        Class<?> fieldType = field.getType();
        return fieldType == int.class || fieldType == Integer.class
                || fieldType == long.class || fieldType == Long.class;
    }
}
