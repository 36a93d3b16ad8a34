/* Stand-in for LitePal (org.litepal), which no registry here serves: a query with a where clause ("username = ?", args…). */
package org.litepal;

import org.litepal.crud.Table;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = Table.find(modelClass, conditions, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
