/*
 * Runs addEventByJs and removeEventByJs through the shared call helper, against the SQLite
 * calendar provider that setUpDevice registers, then reads the stored rows back through the
 * content resolver. Each test calls setUpDevice first with the calendars it needs, so a new
 * provider numbers rows from 1 and the ids can be asserted. Results are checked both as the
 * reported line and as column values.
 */
package uts.sdk.modules.junCalendar

import android.Manifest.permission.WRITE_CALENDAR
import android.net.Uri
import android.provider.CalendarContract.Calendars.CAL_ACCESS_OWNER
import android.provider.CalendarContract.Calendars.CAL_ACCESS_READ
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import com.norvinia.lifeos.addCalendar
import com.norvinia.lifeos.call
import com.norvinia.lifeos.resolver
import com.norvinia.lifeos.setUpDevice
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IndexTest {
    /**
     * The default zone is kept at construction so restoreZone can undo the zone that the
     * local-time test sets.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Makes the call through addEventByJs or removeEventByJs; gives the outcome and the result's fields. */
    private fun call(vararg fields: String): String {
        // The result is read as soon as call returns, so only a callback made before then is seen;
        // with none, the empty string comes back.
        var got = ""
        call(fields.toList()) { got = it }
        return got
    }

    /**
     * An empty remind becomes a null remindMinutes, because toIntOrNull gives null for it.
     */
    private fun add(remind: String = "") = call("add", "Sync", "Weekly", "2026-03-05 09:30", "2026-03-05 10:45", remind)

    /**
     * The cursor starts before the first row, so moveToNext runs before each read; values come
     * back in _id order.
     */
    private fun column(uri: Uri, name: String) =
        resolver().query(uri, arrayOf(name), null, null, "_id")!!.use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    @Test
    fun addWritesTheEventInLocalTimeWithItsReminder() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        setUpDevice(CAL_ACCESS_OWNER)
        assertEquals("success: eventId=1, message=日历事件添加成功", add("30"))
        assertEquals(listOf("Sync"), column(Events.CONTENT_URI, Events.TITLE))
        assertEquals(listOf("Weekly"), column(Events.CONTENT_URI, Events.DESCRIPTION))
        for ((name, time) in listOf(Events.DTSTART to "2026-03-05T09:30", Events.DTEND to "2026-03-05T10:45")) {
            // Compared in whole minutes: 09:30 in Asia/Shanghai, which is UTC+8, is 01:30 UTC, and
            // that instant's epoch seconds divided by 60 must equal the stored milliseconds
            // divided by 60000.
            val minute = LocalDateTime.parse(time).atZone(ZoneId.of("Asia/Shanghai")).toEpochSecond() / 60
            assertEquals(minute, column(Events.CONTENT_URI, name)[0].toLong() / 60000)
        }
        assertEquals(listOf("Asia/Shanghai"), column(Events.CONTENT_URI, Events.EVENT_TIMEZONE))
        assertEquals(listOf("30"), column(Reminders.CONTENT_URI, Reminders.MINUTES))
    }

    @Test
    fun removeDeletesTheEvent() {
        setUpDevice(CAL_ACCESS_OWNER)
        add()
        assertEquals("success: deleted=1", call("remove", "1"))
        assertEquals(listOf<String>(), column(Events.CONTENT_URI, Events._ID))
    }

    @Test
    fun reminderIsTenMinutesUnlessGivenAndNoneForZero() {
        setUpDevice(CAL_ACCESS_OWNER)
        add()
        add("0")
        // The default add leaves a 10-minute reminder on event 1, and remind "0" adds event 2 with
        // no reminder row.
        assertEquals(listOf("1"), column(Reminders.CONTENT_URI, Reminders.EVENT_ID))
        assertEquals(listOf("10"), column(Reminders.CONTENT_URI, Reminders.MINUTES))
    }

    @Test
    fun writableCalendarIsChosenBeforeOneThatIsNot() {
        setUpDevice(CAL_ACCESS_READ)
        add()
        addCalendar(CAL_ACCESS_OWNER)
        add()
        // The first event goes to the read-only calendar 1 while it is the only calendar, and the
        // second goes to the owner calendar 2.
        assertEquals(listOf("1", "2"), column(Events.CONTENT_URI, Events.CALENDAR_ID))
    }

    @Test
    fun addWithoutCalendarFailsWith50001() {
        setUpDevice()
        assertEquals("fail: code=50001, message=日历写入失败: 未找到可用的系统日历", add())
    }

    @Test
    fun addWithoutPermissionFailsWith40001() {
        setUpDevice(CAL_ACCESS_OWNER)
        // Only WRITE_CALENDAR is withdrawn; READ_CALENDAR stays granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(WRITE_CALENDAR)
        assertEquals("fail: code=40001, message=未获得日历权限，请在系统设置中开启", add())
    }

    @Test
    fun removeRejectsNonNumericAndNonPositiveIdsDeletingNothing() {
        setUpDevice(CAL_ACCESS_OWNER)
        add()
        for (id in listOf("abc", "0")) {
            assertEquals("fail: code=50001, message=日历事件 ID 无效", call("remove", id))
        }
        assertEquals(listOf("1"), column(Events.CONTENT_URI, Events._ID))
    }

    @Test
    fun removeOfAnUnknownIdSucceedsWithZero() {
        setUpDevice(CAL_ACCESS_OWNER)
        // With no events, removing id 7 still reports success, with zero rows deleted.
        assertEquals("success: deleted=0", call("remove", "7"))
    }
}
