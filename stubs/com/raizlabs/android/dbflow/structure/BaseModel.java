// Stand-in for DBFlow's BaseModel: a model that saves itself through its table's adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean save() {
        ModelAdapter adapter = FlowManager.getModelAdapter(getClass());
        return adapter.createSingleModelSaver().save(adapter, this);
    }
}
