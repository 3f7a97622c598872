package uts.sdk.modules.junCalendar

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 删除日历事件参数（原生调用）
 */
open class RemoveCalendarEventOptions(
	// 日历事件 ID（写入成功时返回）
	@JsonNotNull
	var eventId: String,

	var success: ((res: RemoveCalendarEventResult) -> Unit)? = null,

	var fail: ((err: AddCalendarEventFailResult) -> Unit)? = null
) : UTSObject()
