/*
 * Each constant names a theme attribute, and resolve reads it from the given context's theme.
 */
package theme

import android.content.Context
import android.content.res.ColorStateList

/** Colours of the current theme, by the theme attribute that holds them. */
enum class ThemeColors(private val attr: Int) {
    DEFAULT(android.R.attr.textColorPrimary);

    fun resolve(context: Context): ColorStateList? {
        val values = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            // Index 0 is the single requested attribute, and recycle in finally runs even if the
            // read fails.
            return values.getColorStateList(0)
        } finally {
            values.recycle()
        }
    }
}
