/*
 * Holds the JS-side arguments for adding an event. addEventByJs copies the four strings and
 * remindMinutes into AddCalendarEventOptions and forwards both callbacks.
 */
package uts.sdk.modules.junCalendar

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

/**
 * 添加日历事件参数（JS 调用）
 */
open class AddCalendarEventOptionsJSONObject : UTSJSONObject() {
	lateinit var title: String

	lateinit var description: String

	lateinit var startDate: String

	lateinit var endDate: String

	// 提前提醒分钟数，默认 10，传 0 表示不提醒
	var remindMinutes: Number? = null

	var success: UTSCallback? = null

	var fail: UTSCallback? = null
}
