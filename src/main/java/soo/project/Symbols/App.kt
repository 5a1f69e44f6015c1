/*
 * The Application publishes itself for AppPrefs and AppServices, and it owns the lazily built Room
 * database.
 */
package soo.project.Symbols

import android.app.Application
import androidx.room.Room
import search.SearchData
import search.SymbolDatabase

class App : Application() {
    companion object {
        /** The running app, set when it starts. */
        lateinit var instance: App
    }

    /** The app's one database, opened on its first use. */
    val database: SymbolDatabase by lazy {
        // SearchData fills the table when the database file is first created.
        Room.databaseBuilder(this, SymbolDatabase::class.java, "symbols.db")
            .addCallback(SearchData(this))
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Set here because Application.onCreate runs before any activity or service is created.
        instance = this
    }
}
