package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/** Part of the stand-in for DBFlow 4 (not served by any registry), over android.database.sqlite. */
public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> operators = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    /**
     * In this stub, conditions can only be joined with AND, while DBFlow's OperatorGroup also has
     * or().
     */
    public OperatorGroup and(SQLOperator operator) {
        operators.add(operator);
        return this;
    }

    @Override
    public String getQuery() {
        StringBuilder query = new StringBuilder();
        for (SQLOperator operator : operators) {
            query.append(query.length() == 0 ? "" : " AND ").append(operator.getQuery());
        }
        return query.toString();
    }

    @Override
    public List<String> getArgs() {
        List<String> args = new ArrayList<>();
        for (SQLOperator operator : operators) {
            args.addAll(operator.getArgs());
        }
        return args;
    }
}
