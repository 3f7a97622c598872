/*
 * Holds the JS-side arguments for deleting an event. removeEventByJs copies eventId and forwards
 * the results to these callbacks.
 */
package uts.sdk.modules.junCalendar

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

/**
 * 删除日历事件参数（JS 调用）
 */
open class RemoveCalendarEventOptionsJSONObject : UTSJSONObject() {
	lateinit var eventId: String

	var success: UTSCallback? = null

	var fail: UTSCallback? = null
}
