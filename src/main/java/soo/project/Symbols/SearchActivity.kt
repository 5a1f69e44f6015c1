/*
 * Each edit of the search field launches SearchCoroutine on the IO dispatcher, with this activity
 * passed so that the results can reach recyclerView's adapter.
 */
package soo.project.Symbols

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dalrorio.SearchAdapter
import dalrorio.SearchCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Finds symbols by a word of their description; a tapped result is typed into MainActivity's text. */
class SearchActivity : AppCompatActivity() {

    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Must be set before any search runs, since the results are read through
        // recyclerView.adapter.
        recyclerView.adapter = SearchAdapter(this)
        // Runs after every change, including clearing the field, which searches for an empty
        // string.
        findViewById<EditText>(R.id.searchText).doAfterTextChanged { text ->
            CoroutineScope(Dispatchers.IO).launch { SearchCoroutine(text.toString(), this@SearchActivity) }
        }
    }
}
