/*
 * Adds events to and deletes events from the Android system calendar through the CalendarContract
 * providers. insertEvent picks a calendar with findWritableCalendarId, turns the 'YYYY-MM-DD
 * HH:mm' strings into epoch milliseconds, inserts the event and then an optional reminder row.
 * addEvent and removeEvent catch every error and report it through fail with code 40001 or 50001
 * instead of throwing. The JS entry points only copy fields into the native option objects.
 */
package uts.sdk.modules.junCalendar

import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.provider.CalendarContract

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.console
import io.dcloud.uts.compareTo
import io.dcloud.uts.indexOf
import io.dcloud.uts.isNaN
import io.dcloud.uts.minus
import io.dcloud.uts.parseInt
import io.dcloud.uts.split
import io.dcloud.uts.toLowerCase

import java.util.Calendar
import java.util.TimeZone

/**
 * 将 'yyyy-MM-dd HH:mm' 字符串解析为 epoch ms
 */
fun parseTimeToMillis(timeStr: String): Long {
	val parts = timeStr.split(" ")
	// When there is no space between the date and the time, the method returns the current time
	// instead of failing.
	if (parts.length < 2) {
		return Calendar.getInstance().getTimeInMillis()
	}
	val dateParts = parts[0].split("-")
	val timeParts = parts[1].split(":")
	val cal = Calendar.getInstance()
	// Calendar months are zero-based, so a month part of '03' becomes 2. Seconds are set to 0, and
	// the time is read in the device's default time zone.
	cal.set(
		parseInt(dateParts[0]) as Int,
		(parseInt(dateParts[1]) - 1) as Int,
		parseInt(dateParts[2]) as Int,
		parseInt(timeParts[0]) as Int,
		parseInt(timeParts[1]) as Int,
		0
	)
	return cal.getTimeInMillis()
}

/**
 * 查询系统日历列表游标，返回首条 _id 字符串；空游标返回 ""
 */
fun readFirstCalendarId(cursor: Cursor?): String {
	if (cursor == null) {
		return ""
	}
	var calId = ""
	try {
		if (cursor.moveToFirst()) {
			val idx = cursor.getColumnIndex(CalendarContract.Calendars._ID)
			// getColumnIndex returns -1 when the column is missing, and then the id stays empty.
			if (idx >= 0) {
				calId = cursor.getLong(idx).toString()
			}
		}
	} catch (e: Throwable) {
		console.log("[jun-calendar] 查询日历列表失败: " + e.message)
	} finally {
		// The cursor is closed on every path, so callers must not use it after this call.
		cursor.close()
	}
	return calId
}

/**
 * 找到一个可写日历 id；按以下顺序兜底：
 *   1. calendar_access_level >= 500 的"实际可写"日历
 *   2. 任意一条日历
 *   3. 都失败返回 ""
 */
fun findWritableCalendarId(): String {
	val contentResolver = UTSAndroid.getAppContext()!!.getContentResolver()
	// 1) 常规路径：先查 calendar_access_level >= 500 的可写日历
	val writableCursor = contentResolver.query(
		CalendarContract.Calendars.CONTENT_URI,
		null,
		CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= 500",
		null,
		CalendarContract.Calendars._ID + " ASC"
	)
	val calId = readFirstCalendarId(writableCursor)
	if (calId.length > 0) {
		return calId
	}
	// 2) 兜底：取任意一条日历
	val anyCursor = contentResolver.query(
		CalendarContract.Calendars.CONTENT_URI,
		null,
		null,
		null,
		CalendarContract.Calendars._ID + " ASC"
	)
	val anyId = readFirstCalendarId(anyCursor)
	if (anyId != "") {
		return anyId
	}
	console.log("[jun-calendar] 未找到可用的系统日历（可能未登录日历账号）")
	return ""
}

/**
 * 写入系统日历事件，返回事件 ID
 * @throws UTSError 当系统无可写日历或写入失败时抛出
 */
@Throws(UTSError::class)
fun insertEvent(opts: AddCalendarEventOptions): String {
	val contentResolver = UTSAndroid.getAppContext()!!.getContentResolver()
	val calId = findWritableCalendarId()
	// An empty id means both queries found nothing. The thrown message has no permission keyword,
	// so addEvent reports it as 50001.
	if (calId.isEmpty()) {
		throw UTSError("未找到可用的系统日历")
	}

	val startMillis = parseTimeToMillis(opts.startDate)
	val endMillis = parseTimeToMillis(opts.endDate)

	val values = ContentValues()
	values.put(CalendarContract.Events.CALENDAR_ID, calId)
	values.put(CalendarContract.Events.TITLE, opts.title)
	values.put(CalendarContract.Events.DESCRIPTION, opts.description)
	values.put(CalendarContract.Events.DTSTART, startMillis)
	values.put(CalendarContract.Events.DTEND, endMillis)
	values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID())
	// HAS_ALARM is set to 1 even when no reminder row is inserted below.
	values.put(CalendarContract.Events.HAS_ALARM, 1)

	val uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
		?: throw UTSError("日历事件写入失败")
	// The new row id is the last path segment of the returned URI. The caller gets it and later
	// passes it to removeEvent.
	val eventId = uri.getLastPathSegment()
	if (eventId != null && eventId.length > 0) {
		// A null value uses the 10-minute default. A value of 0 or less skips the reminder row.
		val remindVal: Number = opts.remindMinutes ?: 10
		if (remindVal > 0) {
			try {
				val rv = ContentValues()
				rv.put(CalendarContract.Reminders.EVENT_ID, eventId)
				rv.put(CalendarContract.Reminders.MINUTES, remindVal as Int)
				rv.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_DEFAULT)
				contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, rv)
			} catch (ignore: Throwable) {
				// 提醒插入失败不影响事件写入
				console.log("[jun-calendar] 添加提醒失败: " + ignore.message)
			}
		}
	}
	return eventId ?: ""
}

/**
 * 供 Kotlin 层原生代码直接调用的接口
 */
fun addEvent(opts: AddCalendarEventOptions) {
	try {
		val eventId = insertEvent(opts)
		opts.success?.invoke(AddCalendarEventResult(eventId, "日历事件添加成功"))
	} catch (e: Throwable) {
		val fail = opts.fail
		if (fail != null) {
			val lower = (e.message ?: "").toLowerCase()
			// The match runs on the lowercased message text. A message that contains 'permission',
			// 'denied' or 'security' gives 40001. Any other error gives 50001 with the raw message
			// added. Without a fail callback, the error is dropped.
			if (lower.indexOf("permission") >= 0 || lower.indexOf("denied") >= 0 || lower.indexOf("security") >= 0) {
				fail(AddCalendarEventFailResult(40001, "未获得日历权限，请在系统设置中开启"))
			} else {
				fail(AddCalendarEventFailResult(50001, "日历写入失败: " + e.message))
			}
		}
	}
}

/**
 * 供 Kotlin 层原生代码直接调用的删除接口
 */
fun removeEvent(opts: RemoveCalendarEventOptions) {
	try {
		val contentResolver = UTSAndroid.getAppContext()!!.getContentResolver()
		// parseInt gives NaN for a non-numeric id. NaN, zero and negative ids are rejected before
		// the provider is called.
		val eventIdNum = parseInt(opts.eventId)
		if (isNaN(eventIdNum) || eventIdNum <= 0) {
			opts.fail?.invoke(AddCalendarEventFailResult(50001, "日历事件 ID 无效"))
			return
		}
		val eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventIdNum.toLong())
		// delete returns the count of rows removed, so an id that does not exist still reaches
		// success, with 0.
		val deleted = contentResolver.delete(eventUri, null, null)
		opts.success?.invoke(RemoveCalendarEventResult(deleted))
	} catch (e: Throwable) {
		opts.fail?.invoke(
			AddCalendarEventFailResult(50001, "日历事件删除失败: " + e.message)
		)
	}
}

/**
 * 供 JS 调用的接口，使用 UTSJSONObject 参数
 * Android 端转换为原生对象调用
 */
fun addEventByJs(opts: AddCalendarEventOptionsJSONObject) {
	// Reading an unset lateinit field throws here, outside addEvent's try, so that error reaches
	// the JS caller and not fail.
	val nativeOpts = AddCalendarEventOptions(
		opts.title,
		opts.description,
		opts.startDate,
		opts.endDate,
		opts.remindMinutes,
		{ res -> opts.success?.invoke(res) },
		{ err -> opts.fail?.invoke(err) }
	)
	addEvent(nativeOpts)
}

/**
 * 供 JS 调用的删除接口，使用 UTSJSONObject 参数
 */
fun removeEventByJs(opts: RemoveCalendarEventOptionsJSONObject) {
	// The lambdas pass the typed results to the UTSCallback fields, if they are set.
	val nativeOpts = RemoveCalendarEventOptions(
		opts.eventId,
		{ res -> opts.success?.invoke(res) },
		{ err -> opts.fail?.invoke(err) }
	)
	removeEvent(nativeOpts)
}
