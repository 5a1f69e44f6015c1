package search

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of the table `search`: a symbol (`name`), its description and the description's language. */
@Entity(tableName = "search")
data class SearchEntry(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    val name: String?,
    val description: String?,
    val country: String?
)
