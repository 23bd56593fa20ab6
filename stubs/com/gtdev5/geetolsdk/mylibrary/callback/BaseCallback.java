// Stands in for the vendor SDK's request callback; the client reads T to parse the answer into.
package com.gtdev5.geetolsdk.mylibrary.callback;

import okhttp3.Request;
import okhttp3.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseCallback<T> {
    public final Type mType;

    public BaseCallback() {
        Class<?> c = getClass();
        while (!(c.getGenericSuperclass() instanceof ParameterizedType) && c.getSuperclass() != BaseCallback.class) c = c.getSuperclass();
        Type t = c.getGenericSuperclass();
        mType = t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : Object.class;
    }

    public abstract void onRequestBefore();

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int errorCode, Exception e);

    public abstract void onFailure(Request request, Exception e);
}
