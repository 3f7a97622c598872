/*
 * Holds the input for adding an alarm, including optional callbacks for the result.
 */
package uts.sdk.modules.junAlarm

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * Only vibrate and the two callbacks have defaults, so the other five arguments must always be
 * given.
 */
open class AddAlarmOptions (
    @JsonNotNull
    var id: String,
    @JsonNotNull
    var title: String,
    @JsonNotNull
    var body: String,
    @JsonNotNull
    var triggerTime: String,
    @JsonNotNull
    var repeatDays: UTSArray<Number>,
    @JsonNotNull
    var vibrate: Boolean = false,
    var success: ((result: AddAlarmResult) -> Unit)? = null,
    var fail: ((result: Any) -> Unit)? = null
) : UTSObject()
