package uts.sdk.modules.junAlarm

import io.dcloud.uts.UTSObject

/**
 * What AddAlarmOptions.success receives; the function that would send it is not in these sources.
 */
open class AddAlarmResult : UTSObject()
