/*
 * Translates between ExchangeRateInformationBean objects and rows of its SQLite table for DBFlow.
 * It supplies the create, insert and update SQL, binds bean fields to the placeholders of those
 * statements, fills beans from cursors, and decides whether a bean already has a row. Inserts
 * leave erif_id out so SQLite picks it, and the auto-increment saver then stores the new key back
 * in the bean; later updates and deletes match on that key. The placeholder order in each bind
 * method must stay in step with the column order of the matching SQL string.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps ExchangeRateInformationBean to its SQLite table, in the way of AssetStewardBeanEA_Table.
 */
public final class ExchangeRateInformationBean_Table extends ModelAdapter<ExchangeRateInformationBean> {
    /**
     * Column handles for building queries, for example erif_id.eq(id) as getPrimaryConditionClause
     * does. Each name must match a column in the creation query.
     */
    public static final Property<Integer> erif_id = new Property<>(ExchangeRateInformationBean.class, "erif_id");

    public static final Property<String> erif_name = new Property<>(ExchangeRateInformationBean.class, "erif_name");

    public static final Property<String> erif_abbreviation = new Property<>(ExchangeRateInformationBean.class, "erif_abbreviation");

    public static final Property<Double> erif_renminbi = new Property<>(ExchangeRateInformationBean.class, "erif_renminbi");

    public static final Property<Double> erif_torenminbi = new Property<>(ExchangeRateInformationBean.class, "erif_torenminbi");

    /**
     * The holder argument is unused, since this table needs no type converters.
     */
    public ExchangeRateInformationBean_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ExchangeRateInformationBean`(`erif_id` INTEGER PRIMARY KEY AUTOINCREMENT, `erif_name` TEXT, `erif_abbreviation` TEXT, `erif_renminbi` REAL, `erif_torenminbi` REAL)";
    }

    /**
     * Binds the four non-key columns at positions start+1 to start+4. With start 0 they fill the
     * four placeholders of getInsertStatementQuery, and bindToStatement passes 1 so they land
     * after the key.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ExchangeRateInformationBean model, int start) {
        statement.bindStringOrNull(start + 1, model.getErif_name());
        statement.bindStringOrNull(start + 2, model.getErif_abbreviation());
        statement.bindDouble(start + 3, model.getErif_renminbi());
        statement.bindDouble(start + 4, model.getErif_torenminbi());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, ExchangeRateInformationBean model) {
        // Position 1 takes the key, matching the five-column list of getCompiledStatementQuery, so
        // a row can be written with an explicit erif_id.
        statement.bindLong(1, model.getErif_id());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ExchangeRateInformationBean model) {
        statement.bindLong(1, model.getErif_id());
        statement.bindStringOrNull(2, model.getErif_name());
        statement.bindStringOrNull(3, model.getErif_abbreviation());
        statement.bindDouble(4, model.getErif_renminbi());
        statement.bindDouble(5, model.getErif_torenminbi());
        // The sixth placeholder is the WHERE key. The same key is also written into itself as the
        // first SET value, so an update leaves the row's key as it was.
        statement.bindLong(6, model.getErif_id());
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `ExchangeRateInformationBean`(`erif_name`,`erif_abbreviation`,`erif_renminbi`,`erif_torenminbi`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ExchangeRateInformationBean`(`erif_id`,`erif_name`,`erif_abbreviation`,`erif_renminbi`,`erif_torenminbi`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ExchangeRateInformationBean` SET `erif_id`=?,`erif_name`=?,`erif_abbreviation`=?,`erif_renminbi`=?,`erif_torenminbi`=? WHERE `erif_id`=?";
    }

    @Override
    public final String getTableName() {
        return "`ExchangeRateInformationBean`";
    }

    @Override
    public final Number getAutoIncrementingId(ExchangeRateInformationBean model) {
        return model.getErif_id();
    }

    /**
     * Called with the key SQLite assigned on insert; intValue narrows it to fit the int field.
     */
    @Override
    public final void updateAutoIncrement(ExchangeRateInformationBean model, Number id) {
        model.setErif_id(id.intValue());
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ExchangeRateInformationBean model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(erif_id.eq(model.getErif_id()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ExchangeRateInformationBean model) {
        // Each OrDefault getter falls back to the type default (0, null or 0.0) when the column is
        // absent or NULL, so partial projections still load.
        model.setErif_id(cursor.getIntOrDefault("erif_id"));
        model.setErif_name(cursor.getStringOrDefault("erif_name"));
        model.setErif_abbreviation(cursor.getStringOrDefault("erif_abbreviation"));
        model.setErif_renminbi(cursor.getDoubleOrDefault("erif_renminbi"));
        model.setErif_torenminbi(cursor.getDoubleOrDefault("erif_torenminbi"));
    }

    @Override
    public final boolean exists(ExchangeRateInformationBean model, DatabaseWrapper wrapper) {
        // Returns false at once for ids of zero or below, treating the bean as unsaved without
        // running the count query.
        return model.getErif_id() > 0 && SQLite.selectCountOf().from(ExchangeRateInformationBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Class<ExchangeRateInformationBean> getModelClass() {
        return ExchangeRateInformationBean.class;
    }

    @Override
    public final ExchangeRateInformationBean newInstance() {
        return new ExchangeRateInformationBean();
    }

    @Override
    public final ModelSaver<ExchangeRateInformationBean> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }
}
