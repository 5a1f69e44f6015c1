package support

import android.database.Cursor
import android.view.View
import androidx.room.RoomDatabase
import androidx.room.util.query as roomQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.viewbinding.ViewBindings

object Lookups {
    /** The view with this id in `view`'s tree, or null. */
    fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)

    /** Runs the query on the database, with no cancellation. */
    fun query(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = roomQuery(db, query, false, null)
}
