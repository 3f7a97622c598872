/*
 * Holds optional callbacks for listing alarms; success receives the data as one string.
 */
package uts.sdk.modules.junAlarm

import io.dcloud.uts.UTSObject

open class GetAlarmsOptions (
    var success: ((data: String) -> Unit)? = null,
    var fail: ((result: Any) -> Unit)? = null
) : UTSObject()
