/*
 * Describes one alarm with the same data fields as the add-alarm input but without any callbacks.
 */
package uts.sdk.modules.junAlarm

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class AlarmInfo (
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
    var vibrate: Boolean = false
) : UTSObject()
