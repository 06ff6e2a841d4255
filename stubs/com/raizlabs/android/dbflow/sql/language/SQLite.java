package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/** Part of the stand-in for DBFlow 4 (not served by any registry), over android.database.sqlite. */
public class SQLite {
    /**
     * This stub ignores the given properties and always counts rows with COUNT(*), unlike DBFlow,
     * which counts the named properties.
     */
    public static Select selectCountOf(IProperty... properties) {
        return new Select();
    }

    public static class Select {
        public <T> From<T> from(Class<T> table) {
            return new From<>(table);
        }
    }

    public static class From<T> {
        private final Class<T> table;

        From(Class<T> table) {
            this.table = table;
        }

        public Where<T> where(SQLOperator... conditions) {
            OperatorGroup group = OperatorGroup.clause();
            for (SQLOperator condition : conditions) {
                group.and(condition);
            }
            return new Where<>(table, group);
        }
    }

    public static class Where<T> {
        private final Class<T> table;
        private final OperatorGroup condition;

        Where(Class<T> table, OperatorGroup condition) {
            this.table = table;
            this.condition = condition;
        }

        /** True when at least one row matches. */
        public boolean hasData(DatabaseWrapper wrapper) {
            String sql = "SELECT COUNT(*) FROM " + FlowManager.getModelAdapter(table).getTableName() + " WHERE " + condition.getQuery();
            try (FlowCursor cursor = wrapper.rawQuery(sql, condition.getArgs().toArray(new String[0]))) {
                return cursor.moveToFirst() && cursor.getLong(0) > 0;
            }
        }
    }
}
