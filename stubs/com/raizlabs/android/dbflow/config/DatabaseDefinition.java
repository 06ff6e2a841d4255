package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/** Part of the stand-in for DBFlow 4 (not served by any registry), over android.database.sqlite. */
public class DatabaseDefinition {
    private final Context context;
    private final String name;
    private final List<ModelAdapter<?>> adapters = new ArrayList<>();
    private DatabaseWrapper database;

    public DatabaseDefinition(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /** Opens the database on first use and creates the registered tables that are missing. */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            database = new DatabaseWrapper(context.openOrCreateDatabase(name + ".db", Context.MODE_PRIVATE, null));
            for (ModelAdapter<?> adapter : adapters) {
                database.execSQL(adapter.getCreationQuery());
            }
        }
        return database;
    }

    /** Registers the adapter for its model class. */
    public void addModelAdapter(ModelAdapter<?> adapter) {
        adapters.add(adapter);
        FlowManager.register(adapter);
    }
}
