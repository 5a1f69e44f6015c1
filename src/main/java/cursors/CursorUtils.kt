package cursors

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

object CursorUtils {
    /** The index of the named column; throws when the cursor has none. */
    fun columnIndex(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
