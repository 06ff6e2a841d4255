/*
 * Maps PersonalListBean objects to and from the SQLite table `PersonalListBean` through DBFlow's
 * ModelAdapter contract. The static Property constants name each column for the query builder. The
 * bind methods fill statement parameters in exactly the column order written in the SQL strings
 * further down. loadFromCursor reads a row back by column name. The primary key `id` is
 * auto-incremented: the saver inserts without it or with it, depending on the statement chosen,
 * and writes the generated value back through updateAutoIncrement. Adding or reordering a column
 * therefore means changing every property list, bind method, cursor read and SQL string together.
 */
package com.mm.michat.personal.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class PersonalListBean_Table extends ModelAdapter<PersonalListBean> {
  /**
   * Primary Key.
   */
  public static final Property<Long> id = new Property<>(PersonalListBean.class, "id");

  public static final Property<String> usernum = new Property<>(PersonalListBean.class, "usernum");

  public static final Property<String> nickname = new Property<>(PersonalListBean.class, "nickname");

  public static final Property<String> headpho = new Property<>(PersonalListBean.class, "headpho");

  public static final Property<String> videourl = new Property<>(PersonalListBean.class, "videourl");

  public static final Property<String> verify = new Property<>(PersonalListBean.class, "verify");

  public static final Property<String> soundprice = new Property<>(PersonalListBean.class, "soundprice");

  public static final Property<String> videoprice = new Property<>(PersonalListBean.class, "videoprice");

  public static final Property<String> hint = new Property<>(PersonalListBean.class, "hint");

  public static final Property<String> rechargemoney = new Property<>(PersonalListBean.class, "rechargemoney");

  public static final Property<String> rechargemoneydesc = new Property<>(PersonalListBean.class, "rechargemoneydesc");

  public static final Property<String> gopay = new Property<>(PersonalListBean.class, "gopay");

  public static final Property<String> goexchange = new Property<>(PersonalListBean.class, "goexchange");

  public static final Property<String> earnedmoney = new Property<>(PersonalListBean.class, "earnedmoney");

  public static final Property<String> earnedmoneydesc = new Property<>(PersonalListBean.class, "earnedmoneydesc");

  public static final Property<String> helps_url = new Property<>(PersonalListBean.class, "helps_url");

  public static final Property<String> pay_or_exchange = new Property<>(PersonalListBean.class, "pay_or_exchange");

  public static final Property<String> show_char_set = new Property<>(PersonalListBean.class, "show_char_set");

  public static final Property<String> boxmenujson = new Property<>(PersonalListBean.class, "boxmenujson");

  public static final Property<String> linemenujson = new Property<>(PersonalListBean.class, "linemenujson");

  /**
   * Lists all twenty columns in table order, with `id` first. getAllColumnProperties returns this
   * array for select-all style queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,usernum,nickname,headpho,videourl,verify,soundprice,videoprice,hint,rechargemoney,rechargemoneydesc,gopay,goexchange,earnedmoney,earnedmoneydesc,helps_url,pay_or_exchange,show_char_set,boxmenujson,linemenujson};

  @Override
  public final Class<PersonalListBean> getModelClass() {
    return PersonalListBean.class;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "id" and "`id`" both reach the `id` case.
    // Any name that is not a column of this table falls to the exception.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`":
        return id;
      case "`usernum`":
        return usernum;
      case "`nickname`":
        return nickname;
      case "`headpho`":
        return headpho;
      case "`videourl`":
        return videourl;
      case "`verify`":
        return verify;
      case "`soundprice`":
        return soundprice;
      case "`videoprice`":
        return videoprice;
      case "`hint`":
        return hint;
      case "`rechargemoney`":
        return rechargemoney;
      case "`rechargemoneydesc`":
        return rechargemoneydesc;
      case "`gopay`":
        return gopay;
      case "`goexchange`":
        return goexchange;
      case "`earnedmoney`":
        return earnedmoney;
      case "`earnedmoneydesc`":
        return earnedmoneydesc;
      case "`helps_url`":
        return helps_url;
      case "`pay_or_exchange`":
        return pay_or_exchange;
      case "`show_char_set`":
        return show_char_set;
      case "`boxmenujson`":
        return boxmenujson;
      case "`linemenujson`":
        return linemenujson;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  public PersonalListBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * The saver calls this after an insert to copy the row id that SQLite generated into the model.
   * A later update or delete then targets that row.
   */
  @Override
  public final void updateAutoIncrement(PersonalListBean model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(PersonalListBean model) {
    // Read together with getAutoIncrementingColumnName so the saver can tell whether the model
    // already has an id.
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final void bindToContentValues(ContentValues values, PersonalListBean model) {
    // Puts `id` first, then adds every other column through bindToInsertValues. bindToInsertValues
    // alone leaves `id` out, so the database can assign it.
    values.put("`id`", model.id); 
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PersonalListBean model, int start) {
    // The start offset shifts every index. The insert query without `id` uses start 0, so usernum
    // binds at 1 and linemenujson at 19. bindToStatement passes start 1, so usernum lands at 2 and
    // linemenujson at 20, after `id` at 1.
    statement.bindStringOrNull(1 + start, model.usernum);
    statement.bindStringOrNull(2 + start, model.nickname);
    statement.bindStringOrNull(3 + start, model.headpho);
    statement.bindStringOrNull(4 + start, model.videourl);
    statement.bindStringOrNull(5 + start, model.verify);
    statement.bindStringOrNull(6 + start, model.soundprice);
    statement.bindStringOrNull(7 + start, model.videoprice);
    statement.bindStringOrNull(8 + start, model.hint);
    statement.bindStringOrNull(9 + start, model.rechargemoney);
    statement.bindStringOrNull(10 + start, model.rechargemoneydesc);
    statement.bindStringOrNull(11 + start, model.gopay);
    statement.bindStringOrNull(12 + start, model.goexchange);
    statement.bindStringOrNull(13 + start, model.earnedmoney);
    statement.bindStringOrNull(14 + start, model.earnedmoneydesc);
    statement.bindStringOrNull(15 + start, model.helps_url);
    statement.bindStringOrNull(16 + start, model.pay_or_exchange);
    statement.bindStringOrNull(17 + start, model.show_char_set);
    statement.bindStringOrNull(18 + start, model.boxmenujson);
    statement.bindStringOrNull(19 + start, model.linemenujson);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PersonalListBean model) {
    // Leaves out `id`, so an insert built from these values lets SQLite pick the key.
    values.put("`usernum`", model.usernum); 
    values.put("`nickname`", model.nickname); 
    values.put("`headpho`", model.headpho); 
    values.put("`videourl`", model.videourl); 
    values.put("`verify`", model.verify); 
    values.put("`soundprice`", model.soundprice); 
    values.put("`videoprice`", model.videoprice); 
    values.put("`hint`", model.hint); 
    values.put("`rechargemoney`", model.rechargemoney); 
    values.put("`rechargemoneydesc`", model.rechargemoneydesc); 
    values.put("`gopay`", model.gopay); 
    values.put("`goexchange`", model.goexchange); 
    values.put("`earnedmoney`", model.earnedmoney); 
    values.put("`earnedmoneydesc`", model.earnedmoneydesc); 
    values.put("`helps_url`", model.helps_url); 
    values.put("`pay_or_exchange`", model.pay_or_exchange); 
    values.put("`show_char_set`", model.show_char_set); 
    values.put("`boxmenujson`", model.boxmenujson); 
    values.put("`linemenujson`", model.linemenujson); 
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, PersonalListBean model) {
    // Matches getCompiledStatementQuery, whose twenty placeholders begin with `id`.
    statement.bindLong(1, model.id); 
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PersonalListBean model) {
    // Binds 21 parameters for getUpdateStatementQuery: index 1 is SET `id`=?, indexes 2 to 20 are
    // the other nineteen columns in table order, and index 21 is WHERE `id`=?. Both the SET and
    // the WHERE bind model.id, so the key itself never changes during an update.
    statement.bindLong(1, model.id); 
    statement.bindStringOrNull(2, model.usernum);
    statement.bindStringOrNull(3, model.nickname);
    statement.bindStringOrNull(4, model.headpho);
    statement.bindStringOrNull(5, model.videourl);
    statement.bindStringOrNull(6, model.verify);
    statement.bindStringOrNull(7, model.soundprice);
    statement.bindStringOrNull(8, model.videoprice);
    statement.bindStringOrNull(9, model.hint);
    statement.bindStringOrNull(10, model.rechargemoney);
    statement.bindStringOrNull(11, model.rechargemoneydesc);
    statement.bindStringOrNull(12, model.gopay);
    statement.bindStringOrNull(13, model.goexchange);
    statement.bindStringOrNull(14, model.earnedmoney);
    statement.bindStringOrNull(15, model.earnedmoneydesc);
    statement.bindStringOrNull(16, model.helps_url);
    statement.bindStringOrNull(17, model.pay_or_exchange);
    statement.bindStringOrNull(18, model.show_char_set);
    statement.bindStringOrNull(19, model.boxmenujson);
    statement.bindStringOrNull(20, model.linemenujson);
    statement.bindLong(21, model.id); 
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PersonalListBean model) {
    // The only parameter of the delete query, the primary key.
    statement.bindLong(1, model.id); 
  }

  @Override
  public final boolean exists(PersonalListBean model, DatabaseWrapper wrapper) {
    // An id of 0 or less returns false without touching the database. Otherwise a count query with
    // the primary-key clause checks whether the row is present.
    return model.id > 0 && SQLite.selectCountOf()
    .from(PersonalListBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PersonalListBean model) {
    // The row identity is the id alone. Two models with the same usernum but different ids count
    // as different rows here.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PersonalListBean model) {
    // Each column is read by name with a fallback default, so a cursor that lacks a column or
    // holds NULL leaves a default value instead of throwing.
    model.id = cursor.getLongOrDefault("id");
    model.usernum = cursor.getStringOrDefault("usernum");
    model.nickname = cursor.getStringOrDefault("nickname");
    model.headpho = cursor.getStringOrDefault("headpho");
    model.videourl = cursor.getStringOrDefault("videourl");
    model.verify = cursor.getStringOrDefault("verify");
    model.soundprice = cursor.getStringOrDefault("soundprice");
    model.videoprice = cursor.getStringOrDefault("videoprice");
    model.hint = cursor.getStringOrDefault("hint");
    model.rechargemoney = cursor.getStringOrDefault("rechargemoney");
    model.rechargemoneydesc = cursor.getStringOrDefault("rechargemoneydesc");
    model.gopay = cursor.getStringOrDefault("gopay");
    model.goexchange = cursor.getStringOrDefault("goexchange");
    model.earnedmoney = cursor.getStringOrDefault("earnedmoney");
    model.earnedmoneydesc = cursor.getStringOrDefault("earnedmoneydesc");
    model.helps_url = cursor.getStringOrDefault("helps_url");
    model.pay_or_exchange = cursor.getStringOrDefault("pay_or_exchange");
    model.show_char_set = cursor.getStringOrDefault("show_char_set");
    model.boxmenujson = cursor.getStringOrDefault("boxmenujson");
    model.linemenujson = cursor.getStringOrDefault("linemenujson");
  }

  @Override
  public final String getCreationQuery() {
    // usernum is UNIQUE ON CONFLICT FAIL. Inserting a second row with a usernum already stored
    // makes that statement fail. SQLite's UNIQUE still allows several rows whose usernum is NULL.
    return "CREATE TABLE IF NOT EXISTS `PersonalListBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `usernum` TEXT UNIQUE ON CONFLICT FAIL, `nickname` TEXT, `headpho` TEXT, `videourl` TEXT, `verify` TEXT, `soundprice` TEXT, `videoprice` TEXT, `hint` TEXT, `rechargemoney` TEXT, `rechargemoneydesc` TEXT, `gopay` TEXT, `goexchange` TEXT, `earnedmoney` TEXT, `earnedmoneydesc` TEXT, `helps_url` TEXT, `pay_or_exchange` TEXT, `show_char_set` TEXT, `boxmenujson` TEXT, `linemenujson` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Nineteen placeholders, no `id`. This is bound by bindToInsertStatement with start 0 so
    // SQLite generates the key.
    return "INSERT INTO `PersonalListBean`(`usernum`,`nickname`,`headpho`,`videourl`,`verify`,`soundprice`,`videoprice`,`hint`,`rechargemoney`,`rechargemoneydesc`,`gopay`,`goexchange`,`earnedmoney`,`earnedmoneydesc`,`helps_url`,`pay_or_exchange`,`show_char_set`,`boxmenujson`,`linemenujson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Twenty placeholders, `id` included. This is bound by bindToStatement, which puts model.id
    // first.
    return "INSERT INTO `PersonalListBean`(`id`,`usernum`,`nickname`,`headpho`,`videourl`,`verify`,`soundprice`,`videoprice`,`hint`,`rechargemoney`,`rechargemoneydesc`,`gopay`,`goexchange`,`earnedmoney`,`earnedmoneydesc`,`helps_url`,`pay_or_exchange`,`show_char_set`,`boxmenujson`,`linemenujson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Twenty SET placeholders plus one WHERE placeholder, 21 in all, to match
    // bindToUpdateStatement.
    return "UPDATE `PersonalListBean` SET `id`=?,`usernum`=?,`nickname`=?,`headpho`=?,`videourl`=?,`verify`=?,`soundprice`=?,`videoprice`=?,`hint`=?,`rechargemoney`=?,`rechargemoneydesc`=?,`gopay`=?,`goexchange`=?,`earnedmoney`=?,`earnedmoneydesc`=?,`helps_url`=?,`pay_or_exchange`=?,`show_char_set`=?,`boxmenujson`=?,`linemenujson`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PersonalListBean` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // Returned already quoted with backticks, the same form the SQL strings above use.
    return "`PersonalListBean`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final PersonalListBean newInstance() {
    // Used to create a blank model before loadFromCursor fills it.
    return new PersonalListBean();
  }

  @Override
  public final ModelSaver<PersonalListBean> createSingleModelSaver() {
    // The auto-increment saver chooses the insert path based on the model's id and then stores the
    // new key back through updateAutoIncrement.
    return new AutoIncrementModelSaver<>();
  }
}
