/*
 * Implements InnerIdSupplier by declaring its identifier getters, support check, listener
 * registration and shutdown as native methods, so none of their work is written in Java. The Java
 * side keeps only the Context passed to the constructor and a listener, a flag and three strings
 * that start as null, false and empty strings.
 */
package com.bun.miitmdid.c.d;

import android.content.Context;

import com.bun.supplier.InnerIdSupplier;
import com.bun.supplier.SupplierListener;

public class a implements InnerIdSupplier {

    private SupplierListener f;
    private boolean e = false;
    private String b = "";
    private String c = "";
    private String d = "";
    private Context a;

    /**
     * Stores the given Context as is, with no null check.
     */
    public a(Context context) {
        a = context;
    }

    static native Context access$14800(a p0);

    static native String access$15900(a p0, String p1);

    private native void b();

    static native void access$17200(a p0);

    @Override
    public native boolean isSupported();

    @Override
    public native void a(SupplierListener listener);

    @Override
    public native String getOAID();

    @Override
    public native String getAAID();

    @Override
    public native String getVAID();

    @Override
    public native String getUDID();

    @Override
    public native boolean a();

    @Override
    public native void shutDown();
}
