package com.fensazo.jizhangquannengwang.bean;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.Oooo000;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o00oO0O.OooO0O0_2;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o0OoOo0;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00O0O;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.OooOOOO;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.OooOo;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * Maps ExchangeRateInformationBean to its SQLite table, in the way of AssetStewardBeanEA_Table.
 */
public final class ExchangeRateInformationBean_Table extends o00O0O<ExchangeRateInformationBean> {
    public static final OooO0O0_2<Integer> erif_id = new OooO0O0_2<>(ExchangeRateInformationBean.class, "erif_id");

    public static final OooO0O0_2<String> erif_name = new OooO0O0_2<>(ExchangeRateInformationBean.class, "erif_name");

    public static final OooO0O0_2<String> erif_abbreviation = new OooO0O0_2<>(ExchangeRateInformationBean.class, "erif_abbreviation");

    public static final OooO0O0_2<Double> erif_renminbi = new OooO0O0_2<>(ExchangeRateInformationBean.class, "erif_renminbi");

    public static final OooO0O0_2<Double> erif_torenminbi = new OooO0O0_2<>(ExchangeRateInformationBean.class, "erif_torenminbi");

    public ExchangeRateInformationBean_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ExchangeRateInformationBean`(`erif_id` INTEGER PRIMARY KEY AUTOINCREMENT, `erif_name` TEXT, `erif_abbreviation` TEXT, `erif_renminbi` REAL, `erif_torenminbi` REAL)";
    }

    @Override
    public final void bindToInsertStatement(OooOOOO statement, ExchangeRateInformationBean model, int start) {
        statement.OooO0Oo(start + 1, model.getErif_name());
        statement.OooO0Oo(start + 2, model.getErif_abbreviation());
        statement.OooO0oO(start + 3, model.getErif_renminbi());
        statement.OooO0oO(start + 4, model.getErif_torenminbi());
    }

    @Override
    public final void bindToStatement(OooOOOO statement, ExchangeRateInformationBean model) {
        statement.OooO0oo(1, model.getErif_id());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(OooOOOO statement, ExchangeRateInformationBean model) {
        statement.OooO0oo(1, model.getErif_id());
        statement.OooO0Oo(2, model.getErif_name());
        statement.OooO0Oo(3, model.getErif_abbreviation());
        statement.OooO0oO(4, model.getErif_renminbi());
        statement.OooO0oO(5, model.getErif_torenminbi());
        statement.OooO0oo(6, model.getErif_id());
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

    @Override
    public final void updateAutoIncrement(ExchangeRateInformationBean model, Number id) {
        model.setErif_id(id.intValue());
    }

    @Override
    public final Oooo000 getPrimaryConditionClause(ExchangeRateInformationBean model) {
        Oooo000 clause = Oooo000.OooOOo();
        clause.OooOOOo(erif_id.OooO0o0(model.getErif_id()));
        return clause;
    }

    @Override
    public final void loadFromCursor(OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.Oooo000 cursor, ExchangeRateInformationBean model) {
        model.setErif_id(cursor.Oooo0o0("erif_id"));
        model.setErif_name(cursor.Oooo("erif_name"));
        model.setErif_abbreviation(cursor.Oooo("erif_abbreviation"));
        model.setErif_renminbi(cursor.Oooo0O0("erif_renminbi"));
        model.setErif_torenminbi(cursor.Oooo0O0("erif_torenminbi"));
    }

    @Override
    public final boolean exists(ExchangeRateInformationBean model, OooOo wrapper) {
        return model.getErif_id() > 0 && o0OoOo0.OooO0O0().OooO0O0(ExchangeRateInformationBean.class).OooOOo(getPrimaryConditionClause(model)).OooO(wrapper);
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
    public final OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOOO0.OooO0OO_2<ExchangeRateInformationBean> createSingleModelSaver() {
        return new OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOOO0.OooO00o_2<>();
    }
}
