package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/** Part of the stand-in for DBFlow 4 (not served by any registry), over android.database.sqlite. */
public final class FlowManager {
    private static final Map<Class<?>, ModelAdapter<?>> ADAPTERS = new HashMap<>();

    private FlowManager() {
    }

    static void register(ModelAdapter<?> adapter) {
        ADAPTERS.put(adapter.getModelClass(), adapter);
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) ADAPTERS.get(modelClass);
        if (adapter == null) {
            // An unregistered class throws IllegalArgumentException in this stub, unlike DBFlow,
            // which throws InvalidDBConfiguration.
            throw new IllegalArgumentException("Model adapter for " + modelClass + " is not registered");
        }
        return adapter;
    }
}
