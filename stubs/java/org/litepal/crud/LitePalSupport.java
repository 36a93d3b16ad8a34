/* Stand-in for LitePal (org.litepal), which no registry here serves: the base of the models; save() inserts or updates this row, updateAll() writes its fields to the matching rows. */
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.util.Arrays;

public class LitePalSupport {
    /** The row id, 0 until saved. */
    transient long baseObjId;

    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = Table.name(getClass());
        if (baseObjId > 0 && db.update(table, Table.values(this), "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        baseObjId = db.insert(table, null, Table.values(this));
        return baseObjId != -1;
    }

    /** conditions: the where clause, then its arguments; none updates every row. */
    public int updateAll(String... conditions) {
        return LitePal.getDatabase().update(Table.name(getClass()), Table.values(this),
                conditions.length > 0 ? conditions[0] : null,
                conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null);
    }
}
