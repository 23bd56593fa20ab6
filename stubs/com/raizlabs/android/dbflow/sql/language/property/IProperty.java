// Stand-in for DBFlow's IProperty: a column that renders as its quoted name (toString).
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
}
