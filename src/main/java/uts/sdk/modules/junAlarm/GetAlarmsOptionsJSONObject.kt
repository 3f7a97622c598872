/*
 * JSON-object counterpart of the alarm-listing options, holding both callbacks as nullable
 * UTSCallback values.
 */
package uts.sdk.modules.junAlarm

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class GetAlarmsOptionsJSONObject : UTSJSONObject() {
    var success: UTSCallback? = null
    var fail: UTSCallback? = null
}
