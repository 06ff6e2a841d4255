package com.raizlabs.android.dbflow.sql.language.property;

/** Part of the stand-in for DBFlow 4 (not served by any registry), over android.database.sqlite. */
public interface IProperty<P extends IProperty> {
    /** The quoted column name. */
    String getQuery();
}
