/*
 * Static access to the running Application and its database; database works from any context
 * because it goes through applicationContext.
 */
package support

import android.content.Context
import search.SymbolDatabase
import soo.project.Symbols.App

object AppServices {
    /** The app's context. */
    fun context(): Context = App.instance

    /** The app's one database. */
    fun database(context: Context): SymbolDatabase = (context.applicationContext as App).database
}
