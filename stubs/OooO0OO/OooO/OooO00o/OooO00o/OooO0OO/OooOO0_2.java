// Stand-in for DBFlow's DateConverter: a Date as epoch milliseconds.
package OooO0OO.OooO.OooO00o.OooO00o.OooO0OO;

import java.util.Date;

public class OooOO0_2 extends OooOOO0<Long, Date> {
    @Override
    public Long OooO00o(Date model) {
        return model == null ? null : model.getTime();
    }

    public Date OooO0OO(Long data) {
        return data == null ? null : new Date(data);
    }
}
