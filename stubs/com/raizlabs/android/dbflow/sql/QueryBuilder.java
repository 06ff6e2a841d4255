package com.raizlabs.android.dbflow.sql;

/** Part of the stand-in for DBFlow 4 (not served by any registry), over android.database.sqlite. */
public class QueryBuilder {
    /** Wraps a column name in backticks unless it already is. */
    public static String quoteIfNeeded(String name) {
        if (name != null && !(name.startsWith("`") && name.endsWith("`"))) {
            return "`" + name + "`";
        }
        return name;
    }
}
