/*
 * Stand-in for LitePal (org.litepal), which no registry here serves: maps a model class to its
 * table (the class's simple name, lower case) and its fields (strings, numbers, booleans) to columns
 * by reflection, next to the row id.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Table {
    /**
     * Fields of any other type, such as short, char or java.util.Date, get no column here and are
     * never stored or read back, whereas LitePal maps those types to columns as well.
     */
    private static final List<Class<?>> TYPES = Arrays.asList(String.class, boolean.class, Boolean.class, int.class,
            Integer.class, long.class, Long.class, float.class, Float.class, double.class, Double.class);

    private Table() {
    }

    public static String name(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    public static String create(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name(modelClass))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            Class<?> type = field.getType();
            sql.append(", ").append(field.getName().toLowerCase()).append(type == String.class ? " TEXT"
                    : TYPES.indexOf(type) >= 7 ? " REAL" : " INTEGER"); // from 7 on: float, double
        }
        return sql.append(")").toString();
    }

    /** conditions: the where clause, then its arguments; none selects every row. */
    public static <T> List<T> find(Class<T> modelClass, String[] conditions, String limit) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(name(modelClass), null,
                conditions.length > 0 ? conditions[0] : null, arguments(conditions), null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                ((LitePalSupport) row).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field field : columns(modelClass)) {
                    int index = cursor.getColumnIndexOrThrow(field.getName().toLowerCase());
                    if (!cursor.isNull(index)) field.set(row, read(cursor, index, field.getType()));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    public static int delete(Class<?> modelClass, String[] conditions) {
        return LitePal.getDatabase().delete(name(modelClass), conditions.length > 0 ? conditions[0] : null, arguments(conditions));
    }

    static ContentValues values(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                String column = field.getName().toLowerCase();
                if (value == null) values.putNull(column);
                else if (value instanceof String) values.put(column, (String) value);
                else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
                else if (value instanceof Float || value instanceof Double) values.put(column, ((Number) value).doubleValue());
                else values.put(column, ((Number) value).longValue());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static String[] arguments(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) return cursor.getString(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getLong(index) != 0;
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        return cursor.getDouble(index);
    }

    /** The stored fields of the class and its superclasses below LitePalSupport. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || !TYPES.contains(field.getType())) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
