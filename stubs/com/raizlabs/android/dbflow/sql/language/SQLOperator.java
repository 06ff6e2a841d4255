package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** Part of the stand-in for DBFlow 4 (not served by any registry), over android.database.sqlite. */
public interface SQLOperator {
    /** The condition with a ? for each value. */
    String getQuery();

    /** The values for the placeholders, in order. */
    List<String> getArgs();
}
