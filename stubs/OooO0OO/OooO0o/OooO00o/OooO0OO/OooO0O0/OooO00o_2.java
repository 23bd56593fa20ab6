// Stands in for the vendor SDK's request callback; the client reads T to parse the answer into.
package OooO0OO.OooO0o.OooO00o.OooO0OO.OooO0O0;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

public abstract class OooO00o_2<T> {
    public final Type mType;

    public OooO00o_2() {
        Class<?> c = getClass();
        while (!(c.getGenericSuperclass() instanceof ParameterizedType) && c.getSuperclass() != OooO00o_2.class) c = c.getSuperclass();
        Type t = c.getGenericSuperclass();
        mType = t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : Object.class;
    }

    public abstract void onRequestBefore();

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int errorCode, Exception e);

    public abstract void onFailure(Request request, Exception e);
}
