package mapper

import android.database.Cursor

// Column reads by name; a column the cursor lacks reads as null / 0.
internal fun Cursor.string(column: String): String? = getColumnIndex(column).takeIf { it >= 0 }?.let(::getString)

internal fun Cursor.long(column: String): Long = getColumnIndex(column).takeIf { it >= 0 }?.let(::getLong) ?: 0

internal fun Cursor.int(column: String): Int = getColumnIndex(column).takeIf { it >= 0 }?.let(::getInt) ?: 0

/** Maps every row and closes the cursor. */
internal fun <T> Cursor?.mapRows(map: (Cursor) -> T): List<T> = this?.use { cursor ->
    generateSequence { if (cursor.moveToNext()) cursor else null }.map(map).toList()
} ?: emptyList()
