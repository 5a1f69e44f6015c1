/*
 * Holds a static binding adapter for a TextView's text.
 */
package adapter

import android.widget.TextView

object TextBindingAdapters {
    /** Sets the text only when it differs from the view's, so that an equal text keeps its spans and cursor. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        // Compares plain strings with null read as empty, so a null text on an empty view is not
        // assigned again.
        if (view.text.toString() != (text ?: "").toString()) {
            view.text = text
        }
    }
}
