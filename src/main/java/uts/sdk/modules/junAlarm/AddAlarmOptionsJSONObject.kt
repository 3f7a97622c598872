/*
 * Mirrors the add-alarm input as a UTSJSONObject subclass whose callbacks are held as UTSCallback
 * values.
 */
package uts.sdk.modules.junAlarm

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class AddAlarmOptionsJSONObject : UTSJSONObject() {
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var id: String
    lateinit var title: String
    lateinit var body: String
    lateinit var triggerTime: String
    lateinit var repeatDays: UTSArray<Number>
    var vibrate: Boolean = false
    var success: UTSCallback? = null
    var fail: UTSCallback? = null
}
