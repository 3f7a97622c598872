package com.norvinia.lifeos

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.database.DatabaseUtils
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import device.calendar.CalendarProvider
import io.dcloud.uts.UTSCallback
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.junCalendar.AddCalendarEventOptionsJSONObject
import uts.sdk.modules.junCalendar.RemoveCalendarEventOptionsJSONObject
import uts.sdk.modules.junCalendar.addEventByJs
import uts.sdk.modules.junCalendar.removeEventByJs

/**
 * The start. It does the part of the uni-app runtime and of the device, under Robolectric: it
 * registers the calendar stand-in, grants the calendar permissions, adds one writable calendar,
 * then makes the calls in -Dcalls (';' between calls, ',' between fields) and prints what the
 * callbacks receive, and at the end the events and reminders that the calendar holds:
 *   add,<title>,<description>,<start yyyy-MM-dd HH:mm>,<end>[,<remind minutes>]
 *   remove,<event id>
 *   wx-login
 *   wx-pay
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() {
        setUpDevice(Calendars.CAL_ACCESS_OWNER)
        for (call in System.getProperty("calls", "").split(";").filter { it.isNotBlank() }) {
            call(call.split(",")) { println("$call -> $it") }
        }
        for (uri in listOf(CalendarContract.Events.CONTENT_URI, CalendarContract.Reminders.CONTENT_URI)) {
            println(uri.lastPathSegment + ": " + DatabaseUtils.dumpCursorToString(resolver().query(uri, null, null, null, null)))
        }
    }
}

fun resolver() = RuntimeEnvironment.getApplication().contentResolver

/** The device: the calendar provider, the permissions granted, and a calendar at each access level. */
fun setUpDevice(vararg accessLevels: Int) {
    Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
    accessLevels.forEach(::addCalendar)
}

fun addCalendar(accessLevel: Int) {
    val values = ContentValues()
    values.put(Calendars.CALENDAR_DISPLAY_NAME, "Calendar $accessLevel")
    values.put(Calendars.CALENDAR_ACCESS_LEVEL, accessLevel)
    resolver().insert(Calendars.CONTENT_URI, values)
}

/**
 * Makes one call as the page (or, for wx-*, the Weixin app) would, handing [receive] what comes
 * back as "<outcome>: <field>=<value>, ...".
 */
fun call(fields: List<String>, receive: (String) -> Unit) {
    val report = { outcome: String, result: Any ->
        receive("$outcome: " + result.javaClass.declaredFields.joinToString {
            it.isAccessible = true
            it.name + "=" + it.get(result)
        })
    }
    val success = UTSCallback { report("success", it[0]!!) }
    val fail = UTSCallback { report("fail", it[0]!!) }
    when (fields[0]) {
        "add" -> addEventByJs(AddCalendarEventOptionsJSONObject().also {
            it.title = fields[1]
            it.description = fields[2]
            it.startDate = fields[3]
            it.endDate = fields[4]
            it.remindMinutes = fields.getOrNull(5)?.toIntOrNull()
            it.success = success
            it.fail = fail
        })
        "remove" -> removeEventByJs(RemoveCalendarEventOptionsJSONObject().also {
            it.eventId = fields[1]
            it.success = success
            it.fail = fail
        })
        "wx-login" -> report("opened", openWeixinCallback("WXEntryActivity"))
        "wx-pay" -> report("opened", openWeixinCallback("WXPayEntryActivity"))
        else -> error("unknown call: ${fields[0]}")
    }
}

class WeixinResult(val finished: Boolean, val resultCode: Int)

/** Opens the callback as the Weixin app does: by package and class name, resolved from the manifest. */
fun openWeixinCallback(simpleName: String): WeixinResult {
    val intent = Intent().setClassName(BuildConfig.APPLICATION_ID, "com.norvinia.lifeos.wxapi.$simpleName")
    val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
    check(info.exported) { "${info.name} is not exported" }
    val activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity::class.java), intent).setup().get()
    return WeixinResult(activity.isFinishing, shadowOf(activity).resultCode)
}
