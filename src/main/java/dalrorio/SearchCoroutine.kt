/*
 * Runs a LIKE query on the search table for descriptions that contain the given text, in a
 * language chosen from the device locale. Each row is copied into a SearchEntry, and the resulting
 * list is handed to the activity's SearchAdapter. The query runs on the caller's dispatcher; only
 * SearchResultCoroutine is switched to the main thread.
 */
package dalrorio

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import search.SearchEntry
import support.AppServices

import soo.project.Symbols.SearchActivity

/**
 * # 검색 코루틴
 * 검색어를 DB에서 찾아서 RecyclerView로 보냅니다.
 * @param letter 검색어
 * @param activity 검색활동 객체
 */
suspend fun SearchCoroutine(letter: String, activity: SearchActivity) {
    // Only Korean and Japanese map to themselves; any other language, such as en, falls back to
    // es.
    val lc = when (Locale.getDefault().language) {
        "ko" -> "ko"
        "ja" -> "ja"
        else -> "es"
    }

    val list = AppServices.database(AppServices.context())
        ?.searchDao()
        ?.let { dao ->
            val statement = RoomSQLiteQuery.acquire("SELECT * FROM search WHERE description LIKE ? AND country = ?", 2)
            // The text is wrapped in % on both sides, so "star" becomes %star% and matches it
            // anywhere in the description.
            statement.bindString(1, "%$letter%")
            statement.bindString(2, lc)
            val db = dao.database
            // Room throws here if this is called inside a suspending transaction.
            db.assertNotSuspendingTransaction()
            val cursor = query(db, statement, false, null)
            try {
                val idColumn = getColumnIndexOrThrow(cursor, "id")
                val nameColumn = getColumnIndexOrThrow(cursor, "name")
                val descriptionColumn = getColumnIndexOrThrow(cursor, "description")
                val countryColumn = getColumnIndexOrThrow(cursor, "country")
                val entries = ArrayList<SearchEntry>(cursor.count)
                while (cursor.moveToNext()) {
                    // Each column is stored as null when its cell is null.
                    entries.add(
                        SearchEntry(
                            if (cursor.isNull(idColumn)) null else cursor.getInt(idColumn),
                            if (cursor.isNull(nameColumn)) null else cursor.getString(nameColumn),
                            if (cursor.isNull(descriptionColumn)) null else cursor.getString(descriptionColumn),
                            if (cursor.isNull(countryColumn)) null else cursor.getString(countryColumn)
                        )
                    )
                }
                entries
            } finally {
                // Runs even if reading throws, so the cursor closes and the statement goes back to
                // Room's pool.
                cursor.close()
                statement.release()
            }
        }

    // If the database or DAO is null, list is null and the adapter keeps its old items, but
    // SearchResultCoroutine still runs.
    list?.let {
        if (it.isEmpty())
            activity.recyclerView.adapter.let { l ->
                (l as SearchAdapter).items =
                    emptyList()
            }
        else activity.recyclerView.adapter.let { l -> (l as SearchAdapter).items = it }
    }

    withContext(Dispatchers.Main) {
        SearchResultCoroutine(activity)
    }
}
