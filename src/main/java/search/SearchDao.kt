package search

import androidx.room.Dao
import androidx.room.RoomDatabase

/** Gives SearchCoroutine the database that it queries. */
@Dao
abstract class SearchDao(val database: RoomDatabase)
