package uts.sdk.modules.junCalendar

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 删除日历事件结果
 */
open class RemoveCalendarEventResult(
	// 删除的事件数量
	@JsonNotNull
	var deleted: Number
) : UTSObject()
