/*
 * Runs the main symbol-input screen: a text field that grows from symbols published on
 * SymbolEvents, buttons to copy, delete, clear, open settings or open search, and tabs paged
 * through a ViewPager. onCreate wires the views, builds tabs from the stored tab_setting2 list or
 * from every Tab value, gathers ad consent through the UMP SDK and runs stored-version data
 * migrations behind a non-cancelable progress dialog. The consent callback and a direct check
 * share adsInitialized, so MobileAds.initialize runs at most once per activity instance. onResume
 * may post a notification, onStop may start FloatingButton, and onDestroy disposes the symbol
 * subscription.
 */
package soo.project.Symbols

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.tabs.TabLayout
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import common.Prefs
import helper.AppPrefs
import helper.GoogleMobileAdsConsentManager
import helper.SymbolEvents
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import soo.project.Symbols.databinding.ActivityMainBinding
import ui.MainAdLoadCallback
import ui.Tab
import ui.TabAdapter
import ui.migrateFavorites
import ui.migrateTabs

import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {
    companion object {
        /**
         * Default for migration_version when nothing is stored, and the value that makes onCreate
         * run both migrations.
         */
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: ActivityMainBinding

    private lateinit var editText: EditText
    private lateinit var settingButton: ImageButton
    private lateinit var copyButton: Button
    private lateinit var delButton: ImageButton
    private lateinit var searchButton: ImageButton
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager

    private lateinit var clipboardManager: ClipboardManager
    private lateinit var loadingDialog: ProgressDialog
    /**
     * Not assigned anywhere in this class, so it stays unset until code outside the class assigns
     * it.
     */
    lateinit var interstitialAd: InterstitialAd
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    /**
     * Holds the SymbolEvents subscription so onDestroy can end it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Passed to TabAdapter, so its order sets which page each tab position shows.
     */
    private var tabNames = arrayListOf<String>()

    /**
     * getAndSet returns the old value, so only the first caller sees false and initializes ads;
     * later callers skip.
     */
    private val adsInitialized = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(
            R.anim.slide_in,
            R.anim.slide_hold
        )
        super.onCreate(savedInstanceState)

        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        editText = binding.editText
        settingButton = binding.settingButton
        copyButton = binding.copyButton
        delButton = binding.delButton
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout
        searchButton = binding.searchButton

        // Each emitted symbol goes to the end of the text, not to the cursor position.
        SymbolEvents.subject.subscribe { symbol: String ->
            editText.append(symbol)
        }.addTo(disposables)
        settingButton.setOnClickListener {
            startActivity(
                Intent(
                    this@MainActivity,
                    TabSetting::class.java
                )
            )
        }
        // Copies the whole text, whatever is selected.
        copyButton.setOnClickListener {
            val data = editText.text.toString()
            val clip = ClipData.newPlainText("", data)
            clipboardManager.setPrimaryClip(clip)
            Toast.makeText(
                this@MainActivity, getString(R.string.success), Toast.LENGTH_SHORT
            ).show()
        }
        // Removes one character before selectionStart: with "abc" and the cursor at 2, "b" goes
        // and "ac" remains. A cursor at 0, or -1 when there is none, removes nothing.
        delButton.setOnClickListener {
            val start = editText.selectionStart
            if (start > 0) {
                editText.text.delete(start - 1, start)
            }
        }
        // Returning true consumes the long press, so the click listener does not also delete a
        // character.
        delButton.setOnLongClickListener {
            editText.text.clear()
            true
        }

        searchButton.setOnClickListener {
            startActivity(
                Intent(
                    this@MainActivity,
                    SearchActivity::class.java
                )
            )
        }
        // An empty stored list means no saved setting, so every Tab value is added in enum order
        // and its label recorded.
        tabNames = Prefs.getList("tab_setting2")
        if (tabNames.isEmpty()) {
            for (tabValue in Tab.values()) {
                tabLayout.addTab(tabLayout.newTab().setText(tabValue.label))
                tabNames.add(tabValue.label)
            }
        } else {
            // Tabs follow the stored order, and each stored name adds one tab for each Tab label
            // equal to it.
            for (tabName in tabNames) {
                for (tabValue in Tab.values()) {
                    if (tabValue.label.contentEquals(tabName)) {
                        tabLayout.addTab(tabLayout.newTab().setText(tabName))
                    }
                }
            }
        }

        // The form error is ignored; ads start only if the consent state now allows them.
        val onConsentGatheringComplete: (FormError?) -> Unit = {
            if (googleMobileAdsConsentManager.canRequestAds && !adsInitialized.getAndSet(true)) {
                MobileAds.initialize(this) {}
                loadAd()
            }
        }
        val debugSettings = ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID")
            .build()
        val consentRequestParameters = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()

        // On a successful update the form is shown only when required, and the callback runs after
        // it closes; a failed update goes straight to the callback.
        googleMobileAdsConsentManager.consentInformation.requestConsentInfoUpdate(
            this,
            consentRequestParameters,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { formError ->
                    onConsentGatheringComplete(formError)
                }
            },
            { requestConsentError ->
                onConsentGatheringComplete(requestConsentError)
            })

        // Covers the case where canRequestAds already holds before the consent request finishes.
        if (googleMobileAdsConsentManager.canRequestAds && !adsInitialized.getAndSet(true)) {
            MobileAds.initialize(this) {}
            loadAd()
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        viewPager.adapter = TabAdapter(
            supportFragmentManager,
            tabNames
        )
        // Together with the tab-selected listener above, this keeps tab strip and pager in step
        // whether the user taps or swipes.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

        // Ads are requested only once consent allowed them and MobileAds was initialized above.
        if (adsInitialized.get()) loadAd()

        // The light status bar flag exists only from API 23. An undefined night mode leaves the
        // flags unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val flags = window.decorView.systemUiVisibility

            // Dark status bar icons in light mode, light icons in dark mode
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    window.decorView.apply {
                        systemUiVisibility = flags or (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                    }
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    window.decorView.apply {
                        systemUiVisibility = flags and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                    }
                }
            }
        }
        // Read before the migration coroutine starts, so the coroutine decides on the stored value
        // as it was at this point.
        val version = AppPrefs.prefs.getInt("migration_version", DEFAULT_FLAG)
        loadingDialog = ProgressDialog(this)
        loadingDialog.apply {
            setMessage("Migration running...")
            setCancelable(false)
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            show()
        }
        // Version 0 runs both migrations and records 2. Version 2 runs only the favorites
        // migration and records 3. Any other value skips migration. A version is recorded and the
        // dialog dismissed only once its migrations end, so an interrupted one runs again.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            when (version) {
                DEFAULT_FLAG -> {
                    // Both migrations run at once on the IO dispatcher, and joinAll waits for both
                    // before the new version is written.
                    listOf(
                        CoroutineScope(Dispatchers.IO).launch { migrateTabs(this@MainActivity) },
                        CoroutineScope(Dispatchers.IO).launch { migrateFavorites(this@MainActivity) }
                    ).joinAll()
                    Prefs.putInt(
                        2,
                        "migration_version"
                    )
                }
                2 -> {
                    CoroutineScope(Dispatchers.IO).launch { migrateFavorites(this@MainActivity) }.join()
                    Prefs.putInt(
                        3,
                        "migration_version"
                    )
                }
            }
            // A dialog of an activity destroyed meanwhile is gone with it.
            if (!isDestroyed) loadingDialog.dismiss()
        }
    }
    /**
     * A true default means a notification is posted on every resume unless the setting was turned
     * off.
     */
    override fun onResume() {
        super.onResume()
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        val notification = sp.getBoolean("notification", true)
        if (notification) {
            Prefs.getNotificationHelper(this)
                .let {
                    val notification = it.buildNotification()
                    it.notificationManager.notify(
                        1234,
                        notification
                    )
                }
        }
    }

    /**
     * Hides both ad views before requesting the interstitial. MainAdLoadCallback gets this
     * activity to handle the result.
     */
    private fun loadAd() {
        binding.myAppAd.apply {
            this.visibility = View.GONE
        }
        binding.adContainer.apply { this.visibility = View.GONE }
        InterstitialAd.load(
            this@MainActivity,
            "YOUR_AD_UNIT_ID",
            AdRequest.Builder().build(),
            MainAdLoadCallback(this@MainActivity)
        )
    }
    /**
     * Plays the reverse of the transition set at the start of onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.slide_hold,
            R.anim.slide_out
        )
    }
    /**
     * Stops SymbolEvents from appending into this activity's views once it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
    /**
     * The floating button starts only when the setting is on and the device runs API 23 or later.
     */
    override fun onStop() {
        super.onStop()
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        val floating = sp.getBoolean("floating", false)
        if (floating && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FloatingButton.start(this)
        }
    }
}
