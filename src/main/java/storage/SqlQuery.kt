package storage

import androidx.room.RoomSQLiteQuery

object SqlQuery {
    /** A pooled query with `argCount` arguments to bind; release it when done. */
    fun acquire(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
