package uts.sdk.modules.junCalendar

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 日历事件写入失败 / 权限拒绝结果
 */
open class AddCalendarEventFailResult(
	@JsonNotNull
	var code: Number,

	@JsonNotNull
	var message: String
) : UTSObject()
