/*
 * Seeding happens only in onCreate, which Room calls once, when the database is first created.
 */
package search

import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/** Fills the table `search` from assets/search.tsv (symbol, description, language) when the database is made. */
class SearchData(private val context: Context) : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        // useLines closes the asset stream even when an insert fails.
        context.assets.open("search.tsv").bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() }.forEach {
                // Each line split on tabs gives the three bound values, for example "→<tab>right
                // arrow<tab>en".
                db.execSQL("INSERT INTO search (name, description, country) VALUES (?, ?, ?)", it.split("\t").toTypedArray())
            }
        }
    }
}
