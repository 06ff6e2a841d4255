package com.raizlabs.android.dbflow.sql.language;

import java.util.Collections;
import java.util.List;

/** Part of the stand-in for DBFlow 4 (not served by any registry), over android.database.sqlite. */
public class Operator<T> implements SQLOperator {
    private final String column;
    private final T value;

    public Operator(String column, T value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public String getQuery() {
        return value == null ? column + " IS NULL" : column + "=?";
    }

    @Override
    public List<String> getArgs() {
        return value == null ? Collections.<String>emptyList() : Collections.singletonList(String.valueOf(value));
    }
}
