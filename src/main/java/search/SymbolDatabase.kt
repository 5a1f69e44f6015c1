/*
 * Room database holding only the search table, version 1, without an exported schema.
 */
package search

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [SearchEntry::class], version = 1, exportSchema = false)
abstract class SymbolDatabase : RoomDatabase() {
    abstract fun searchDao(): SearchDao
}
