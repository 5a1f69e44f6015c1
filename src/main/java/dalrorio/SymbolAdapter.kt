/*
 * Builds each cell in code as a centred TextView, with no layout file, and binds a string from the
 * fixed array to it. Taps and long presses post the symbol to the two SymbolEvents subjects, whose
 * subscribers elsewhere act on it.
 */
package dalrorio

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import helper.SymbolEvents

/** One cell per symbol: a tap types it, a long press marks it as a favourite. */
class SymbolAdapter(val symbols: Array<String>) : RecyclerView.Adapter<SymbolAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * 12dp in pixels for this screen, for example 36 px at density 3.0; toInt truncates
         * fractions.
         */
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, parent.resources.displayMetrics).toInt()
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            setPadding(padding, padding, padding, padding)
        }
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val symbol = symbols[position]
        holder.text.text = symbol
        // Listeners are reset on each bind because recycled holders show other positions.
        holder.text.setOnClickListener { SymbolEvents.subject.onNext(symbol) }
        holder.text.setOnLongClickListener {
            SymbolEvents.favorite.onNext(symbol)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    override fun getItemCount() = symbols.size
}
