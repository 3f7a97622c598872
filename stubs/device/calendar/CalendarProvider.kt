// Stand-in for the device's calendar provider (content://com.android.calendar), which Robolectric
// lacks: it stores calendars, events and reminders in SQLite, with the CalendarContract columns
// that junCalendar writes and reads, and like the device it refuses callers without the calendar
// permissions.
package device.calendar

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

class CalendarProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_displayName TEXT, calendar_access_level INTEGER)")
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT, description TEXT, dtstart INTEGER, dtend INTEGER, eventTimezone TEXT, hasAlarm INTEGER)")
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, minutes INTEGER, method INTEGER)")
        return true
    }

    private fun require(permission: String) {
        if (context!!.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("Permission Denial: requires $permission")
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        require(READ_CALENDAR)
        return db.query(uri.pathSegments[0], projection, selection, selectionArgs, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        require(WRITE_CALENDAR)
        return ContentUris.withAppendedId(uri, db.insertOrThrow(uri.pathSegments[0], null, values))
    }

    /** Deletes the row named by the uri (events/<id>); an event's reminders go with it. */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        require(WRITE_CALENDAR)
        val id = arrayOf(ContentUris.parseId(uri).toString())
        if (uri.pathSegments[0] == "events") {
            db.delete("reminders", "event_id = ?", id)
        }
        return db.delete(uri.pathSegments[0], "_id = ?", id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException("update")

    override fun getType(uri: Uri): String? = null
}
