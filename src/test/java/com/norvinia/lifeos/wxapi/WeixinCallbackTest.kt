package com.norvinia.lifeos.wxapi

import android.app.Activity
import com.norvinia.lifeos.openWeixinCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** openWeixinCallback resolves each activity from the manifest by class name and fails unless it is exported. */
@RunWith(RobolectricTestRunner::class)
class WeixinCallbackTest {
    @Test
    fun loginCallbackOpensAndFinishes() {
        assertTrue(openWeixinCallback("WXEntryActivity").finished)
    }

    @Test
    fun payCallbackFinishesUnpaid() {
        val result = openWeixinCallback("WXPayEntryActivity")
        assertTrue(result.finished)
        assertEquals(Activity.RESULT_CANCELED, result.resultCode)
    }
}
