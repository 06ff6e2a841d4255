/*
 * Maps PersonalHintTime rows for DBFlow. The static Property fields name the four columns, and the
 * bind methods copy model fields into statements or ContentValues. loadFromCursor copies the
 * columns back, and the SQL strings provide the statements those binds fill. type is the primary
 * key, so exists, update and delete all match on it.
 */
package com.mm.michat.personal.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * DBFlow adapter between PersonalHintTime and the PersonalHintTime table. The column order is
 * repeated in ALL_COLUMN_PROPERTIES, every SQL string and every bind method.
 */
public final class PersonalHintTime_Table extends ModelAdapter<PersonalHintTime> {
  /**
   * Primary Key.
   */
  public static final Property<String> type = new Property<>(PersonalHintTime.class, "type");

  public static final Property<Long> time = new Property<>(PersonalHintTime.class, "time");

  public static final Property<Boolean> isClick = new Property<>(PersonalHintTime.class, "isClick");

  public static final Property<String> useScene = new Property<>(PersonalHintTime.class, "useScene");

  /**
   * The order type, time, isClick, useScene matches placeholders 1 to 4 of the insert and update
   * statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {type,time,isClick,useScene};

  @Override
  public final Class<PersonalHintTime> getModelClass() {
    return PersonalHintTime.class;
  }

  @Override
  public final Property getProperty(String name) {
    // Names are compared in backquoted form, so "time" and "`time`" reach the same case; any other
    // name throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`type`":
        return type;
      case "`time`":
        return time;
      case "`isClick`":
        return isClick;
      case "`useScene`":
        return useScene;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  public PersonalHintTime_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToContentValues(ContentValues values, PersonalHintTime model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PersonalHintTime model, int start) {
    // start shifts every placeholder; with start 0 the four values fill placeholders 1 to 4.
    statement.bindStringOrNull(1 + start, model.type);
    statement.bindLong(2 + start, model.time);
    // The boolean is stored as INTEGER 1 or 0, which getBooleanOrDefault in loadFromCursor reads
    // back as true or false.
    statement.bindLong(3 + start, model.isClick ? 1 : 0);
    statement.bindStringOrNull(4 + start, model.useScene);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PersonalHintTime model) {
    values.put("`type`", model.type);
    values.put("`time`", model.time);
    values.put("`isClick`", model.isClick ? 1 : 0);
    values.put("`useScene`", model.useScene);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, PersonalHintTime model) {
    // Binds at offset 0 because the compiled statement is the same four-placeholder insert.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PersonalHintTime model) {
    bindToInsertStatement(statement, model, 0);
    // Placeholder 5 is the WHERE `type`=? match.
    statement.bindStringOrNull(5, model.type);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PersonalHintTime model) {
    // The delete query has a single placeholder, the WHERE `type` match.
    statement.bindStringOrNull(1, model.type);
  }

  @Override
  public final boolean exists(PersonalHintTime model, DatabaseWrapper wrapper) {
    // Counts the rows whose type equals the model's and answers whether any exist;
    // PersonalHintTime.isUnread relies on this check to spot a hint seen for the first time.
    return SQLite.selectCountOf()
    .from(PersonalHintTime.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PersonalHintTime model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(type.eq(model.type));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PersonalHintTime model) {
    // The OrDefault getters give null, 0 or false for a NULL column, so a row with no useScene
    // loads as null, not "0".
    model.type = cursor.getStringOrDefault("type");
    model.time = cursor.getLongOrDefault("time");
    model.isClick = cursor.getBooleanOrDefault("isClick");
    model.useScene = cursor.getStringOrDefault("useScene");
  }

  @Override
  public final String getCreationQuery() {
    // type is a TEXT primary key, so a second save with the same type needs the update statement,
    // not this insert.
    return "CREATE TABLE IF NOT EXISTS `PersonalHintTime`(`type` TEXT, `time` INTEGER, `isClick` INTEGER, `useScene` TEXT, PRIMARY KEY(`type`))";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PersonalHintTime`(`type`,`time`,`isClick`,`useScene`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PersonalHintTime`(`type`,`time`,`isClick`,`useScene`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET clause rewrites type too; placeholders 1 and 5 both get model.type, so the key keeps
    // its value.
    return "UPDATE `PersonalHintTime` SET `type`=?,`time`=?,`isClick`=?,`useScene`=? WHERE `type`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PersonalHintTime` WHERE `type`=?";
  }

  @Override
  public final String getTableName() {
    return "`PersonalHintTime`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final PersonalHintTime newInstance() {
    return new PersonalHintTime();
  }
}
