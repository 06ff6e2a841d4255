package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** Part of the stand-in for DBFlow 4 (not served by any registry), over android.database.sqlite. */
public class AutoIncrementModelSaver<TModel> extends ModelSaver<TModel> {
    /** A model that already holds an id is inserted with it; otherwise the database assigns one. */
    @Override
    public long insert(TModel model, DatabaseWrapper wrapper) {
        Number current = getModelAdapter().getAutoIncrementingId(model);
        if (current == null || current.longValue() <= 0) {
            return super.insert(model, wrapper);
        }
        try (DatabaseStatement statement = wrapper.compileStatement(getModelAdapter().getCompiledStatementQuery())) {
            getModelAdapter().bindToStatement(statement, model);
            return statement.executeInsert();
        }
    }
}
