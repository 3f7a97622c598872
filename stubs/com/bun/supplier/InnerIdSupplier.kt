// Stand-in for the MSA SDK's supplier interface: only what com.bun.miitmdid.c.d.a overrides.
package com.bun.supplier

interface InnerIdSupplier {
    fun isSupported(): Boolean
    fun a(listener: SupplierListener)
    fun getOAID(): String
    fun getAAID(): String
    fun getVAID(): String
    fun getUDID(): String
    fun a(): Boolean
    fun shutDown()
}

/** Stand-in for the MSA SDK's listener type, which a takes and this code never calls. */
interface SupplierListener
