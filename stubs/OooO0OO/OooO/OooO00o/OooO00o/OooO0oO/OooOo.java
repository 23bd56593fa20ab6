// Stand-in for DBFlow's BaseModel: a model that saves itself through its table's adapter.
package OooO0OO.OooO.OooO00o.OooO00o.OooO0oO;

import com.raizlabs.android.dbflow.config.FlowManager;

public class OooOo {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean save() {
        o00O0O adapter = FlowManager.OooO0Oo(getClass());
        return adapter.createSingleModelSaver().save(adapter, this);
    }
}
