/*
 * Binds SearchEntry rows to the search_item layout. items is replaced from outside, and the
 * adapter must be notified after that, which SearchResultCoroutine does.
 */
package dalrorio

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import helper.SymbolEvents
import search.SearchEntry
import soo.project.Symbols.R

/** The search results: a tap on a row types its symbol and closes the search. */
class SearchAdapter(private val activity: Activity) : RecyclerView.Adapter<SearchAdapter.Holder>() {

    /**
     * Starts empty, so nothing shows before the first result.
     */
    var items: List<SearchEntry> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val symbol: TextView = view.findViewById(R.id.symbol)
        val description: TextView = view.findViewById(R.id.description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.search_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val entry = items[position]
        holder.symbol.text = entry.name
        holder.description.text = entry.description
        // Set again on every bind, so the listener captures the entry at this position and not a
        // recycled one.
        holder.itemView.setOnClickListener {
            // An entry with a null name posts nothing, but the search still closes.
            entry.name?.let { SymbolEvents.subject.onNext(it) }
            activity.finish()
        }
    }

    override fun getItemCount() = items.size
}
