package uts.sdk.modules.junCalendar

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 添加日历事件参数（原生调用）
 */
open class AddCalendarEventOptions(
	@JsonNotNull
	var title: String,

	@JsonNotNull
	var description: String,

	// 开始时间，格式：'YYYY-MM-DD HH:mm'
	@JsonNotNull
	var startDate: String,

	// 结束时间，格式：'YYYY-MM-DD HH:mm'
	@JsonNotNull
	var endDate: String,

	// 提前提醒分钟数，默认 10，传 0 表示不提醒
	var remindMinutes: Number? = null,

	var success: ((res: AddCalendarEventResult) -> Unit)? = null,

	var fail: ((err: AddCalendarEventFailResult) -> Unit)? = null
) : UTSObject()
