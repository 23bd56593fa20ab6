// Stand-in for DBFlow's AutoIncrementModelSaver: the ModelSaver's insert already leaves a 0 id to AUTOINCREMENT.
package com.raizlabs.android.dbflow.sql.saveable;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {
}
