package uts.sdk.modules.junCalendar

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 日历事件写入结果
 */
open class AddCalendarEventResult(
	@JsonNotNull
	var eventId: String,

	@JsonNotNull
	var message: String
) : UTSObject()
