/*
 * Acts as the app's main screen: it hosts the library list and a drawer menu, opens audio or lyric
 * files that other apps send or view, and shows an exit sheet on back. setupMainContent adds the
 * fragments and calls initialize, which loads media, sets up billing, bumps a launch counter and
 * handles the starting intent. handleIncomingIntent turns a shared URI into a file path and opens
 * it once the activity is started. The launch counter in the default preferences is written by
 * setupLaunchCount and read by showPromotionIfNeeded, so the promotion waits until a later launch.
 * Lifecycle callbacks pass through to the ad manager, and onDestroy tears down its loaders and ad
 * rotations.
 */
package com.code.app.view.main

import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ads.AdFormatHandler
import app.ads.AdManager
import assets.AppAssets
import billing.IabManager
import billing.ProductListProvider
import com.quatera.lib.DefaultBannerAdDisplayView
import com.code.app.MainApplication
import com.code.app.view.base.BaseActivity
import com.code.app.view.base.BaseFragment
import com.code.app.view.main.library.LibraryFragment
import com.code.app.view.more.MoreTabFragment
import databinding.ActivityMainBinding
import com.code.app.view.main.utils.AppAssetsManager
import app.config.ConfigManager
import app.media.util.AppDirectories
import hooks.resume.ResumeProcessor
import hooks.resume.iab
import inject.TopicsRequest
import java.io.File
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorReporter
import media.DrawerHost
import app.media2.FileMediaDataLoader
import app.media2.MediaActions
import app.ui.list.FragmentNavigator
import app.media2.LibraryViewModel
import packages.PackageChecker
import app.permission.StorageAccess2
import prefs.PreferenceNames
import promotion.PromotionDialogManager
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import com.code.app.sheetview.SheetView
import utils.DisplayUtils

class MainActivity : BaseActivity(), DrawerHost {

    lateinit var binding: ActivityMainBinding
    /**
     * Created lazily through the factory that vmf yields, so vmf must be assigned before viewModel
     * is first read.
     */
    val viewModel by viewModels<LibraryViewModel> { vmf.get() }

    /**
     * Each lateinit holder must be assigned before its first use; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmf: TopicsRequest<ViewModelProvider.Factory>

    lateinit var adManager: TopicsRequest<AdManager>

    lateinit var iabManager: TopicsRequest<IabManager>

    lateinit var assets: TopicsRequest<AppAssets>
    lateinit var iabProductsProvider: TopicsRequest<ProductListProvider>
    lateinit var promotionManager: TopicsRequest<PromotionDialogManager>
    lateinit var appConfigManager: TopicsRequest<ConfigManager>
    lateinit var interstitialManager: TopicsRequest<Any>
    lateinit var billingManager: TopicsRequest<Any>
    lateinit var navigator: TopicsRequest<FragmentNavigator>
    /**
     * Gets first chance at activity results after billing; onDestroy sets it back to null.
     */
    var activityResultHandler: StorageAccess2? = null

    private fun orEmpty(list: ArrayList<Any>?): ArrayList<Any> = list ?: ArrayList()

    /**
     * Calls appConfigManager.get() on the Default dispatcher so that work stays off the main
     * thread.
     */
    private suspend fun prepareInBackground(): ConfigManager = withContext(Dispatchers.Default) {
        appConfigManager.get()
    }


    /**
     * The file path in the _data column of the first row that the uri and selection give, or null.
     */
    private fun queryDataColumn(uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        if (uri == null) return null
        return try {
            // use closes the cursor even when reading throws; an empty result or a null cursor
            // gives null.
            contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) else null
            }
        } catch (e: Exception) {
            // Any failure, such as a missing _data column or a refused permission, is reported and
            // treated as no path.
            ErrorReporter.report()
            null
        }
    }

    /**
     * Returns true for every SEND or VIEW intent, even when no file gets opened, and false for any
     * other action; onNewIntent uses that result to skip the promotion.
     */
    fun handleIncomingIntent(intent: Intent): Boolean {
        val action = intent.action
        if (action == Intent.ACTION_SEND || action == Intent.ACTION_VIEW) {
            var audioUris: ArrayList<Uri>? = null

            // Collect URIs from various sources
            if (intent.clipData != null) {
                // Every clip item is collected, but only the first URI is used below.
                audioUris = intent.clipData?.let { clip ->
                    ArrayList<Uri>().apply {
                        for (i in 0 until clip.itemCount) {
                            add(clip.getItemAt(i).uri)
                        }
                    }
                }
            } else if (intent.data != null) {
                audioUris = arrayListOf(intent.data!!)
            } else {
                // Used only when neither clip data nor data is set, as in a plain single-item
                // share.
                val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                audioUris = uri?.let { arrayListOf(it) }
            }

            if (audioUris != null) {
                // Process the first audio URI
                audioUris.firstOrNull()?.let { uri ->
                    // Resolve a file path for the URI; unmatched document URIs fall back to the scheme checks
                    val path = run resolve@{
                        // Document URIs are matched by provider authority; each matching branch
                        // returns its own result from resolve, even a null one.
                        if (DocumentsContract.isDocumentUri(
                                this,
                                uri
                            )
                        ) {
                            if ("com.android.externalstorage.documents" == uri.authority) {
                                val docId =
                                    DocumentsContract.getDocumentId(uri)
                                // For example "primary:Music/a.mp3" splits into "primary" and
                                // "Music/a.mp3", which gives "<external storage
                                // root>/Music/a.mp3"; other volumes fall through to the scheme
                                // checks.
                                val split = docId.split(":")
                                if (split[0].equals(
                                        "primary",
                                        ignoreCase = true
                                    )
                                ) {
                                    return@resolve "${Environment.getExternalStorageDirectory()}/${split[1]}"
                                }
                            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                                val docId =
                                    DocumentsContract.getDocumentId(uri)
                                if (docId.startsWith("raw:")) {
                                    // A "raw:" id already holds the file path, so
                                    // "raw:/x/song.mp3" gives "/x/song.mp3".
                                    return@resolve docId.substring(4)
                                }
                                val split = docId.split(":")
                                // Uses the part after the colon when there is one and the whole id
                                // otherwise, so "msf:42" and "42" both give 42.
                                val fileId = split.getOrElse(1) { docId }.toLong()
                                val contentUris = arrayOf(
                                    "content://downloads/public_downloads",
                                    "content://downloads/my_downloads",
                                    "content://downloads/all_downloads"
                                )
                                var result: String? = null
                                // Tries each downloads table in turn and stops at the first that
                                // returns a non-empty path.
                                for (contentUriStr in contentUris) {
                                    val contentUri =
                                        Uri.parse(contentUriStr)
                                    result = queryDataColumn(
                                        ContentUris.withAppendedId(
                                            contentUri,
                                            fileId
                                        ),
                                        null,
                                        null
                                    )
                                    if (!result.isNullOrEmpty()) break
                                }
                                // When no downloads table resolves the id, the document URI itself
                                // is queried for its _data column.
                                return@resolve if (result.isNullOrEmpty()) {
                                    queryDataColumn(uri, null, null)
                                } else {
                                    result
                                }
                            } else if ("com.android.providers.media.documents" == uri.authority) {
                                val docId =
                                    DocumentsContract.getDocumentId(uri)
                                val split = docId.split(":")
                                // For example "audio:57" selects the audio table and queries _id =
                                // 57; an unknown prefix gives a null URI, for which
                                // queryDataColumn returns null.
                                val contentUri = when (split[0]) {
                                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                    else -> null
                                }
                                return@resolve queryDataColumn(
                                    contentUri,
                                    "_id=?",
                                    arrayOf(split[1])
                                )
                            }
                        }
                        when {
                            uri.scheme.equals("content", ignoreCase = true) -> {
                                when {
                                    "com.google.android.apps.photos.content" == uri.authority -> uri.lastPathSegment?.let {
                                        File(Environment.getExternalStorageDirectory(), it).absolutePath
                                    }
                                    // For example "/external_files/Music/a.mp3" becomes
                                    // "/storage/Music/a.mp3"; if no such file exists,
                                    // "/Music/a.mp3" is put under the external storage root.
                                    uri.path?.startsWith("/external_files/") == true -> uri.path?.replace(
                                        "/external_files",
                                        "/storage"
                                    )
                                        ?.let { path ->
                                            if (File(path).exists()) path
                                            else File(
                                                Environment.getExternalStorageDirectory(),
                                                path.replace(
                                                    "/storage",
                                                    ""
                                                )
                                            ).absolutePath
                                        }
                                    else -> {
                                        // Any other content URI is asked for its audio _data
                                        // column; the cursor is closed in finally whatever the
                                        // outcome.
                                        var cursor: Cursor? = null
                                        try {
                                            cursor =
                                                contentResolver.query(
                                                    uri,
                                                    arrayOf(MediaStore.Audio.AudioColumns.DATA),
                                                    null,
                                                    null,
                                                    null
                                                )
                                            val column_index = cursor?.getColumnIndexOrThrow(
                                                MediaStore.Audio.AudioColumns.DATA
                                            )
                                            if (column_index != null && cursor != null && cursor.moveToFirst()) {
                                                cursor.getString(column_index)
                                            } else {
                                                null
                                            }
                                        } catch (e: Exception) {
                                            ErrorReporter.report()
                                            null
                                        } finally {
                                            cursor?.close()
                                        }
                                    }
                                }
                            }
                            // A file URI already holds the path; every other scheme gives null,
                            // which becomes the empty path.
                            uri.scheme.equals("file", ignoreCase = true) -> uri.path
                            else -> null
                        }
                    } ?: ""

                    // With an empty path the extension is empty, so the type then depends only on
                    // the intent's own MIME type.
                    val ext = File(path).extension
                    // The MIME type set on the intent wins; only when it is absent is it guessed
                    // from the extension, and then an empty string stands for none.
                    val type = intent.type
                        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                        ?: ""
                    // Opens ogg, any audio/ type, or a file ending in lrc; anything else is
                    // ignored.
                    if (type == "application/ogg" || type.contains("audio/") || ext == "lrc") {
                        // Waits until the activity is at least started, so a file from a cold
                        // launch opens only once the UI is showing.
                        lifecycleScope.launchWhenStarted {
                            if (ext == "lrc") {
                                // Lyric files go to the lyric editor with the resolved path; audio
                                // files are loaded as media from the same path.
                                MediaActions.openLyricEditor(this@MainActivity, navigator.get(), null, path)
                            } else {
                                FileMediaDataLoader(this@MainActivity, path, null).invoke(this, null)
                            }
                        }
                    }
                }
                // Clears data so a later pass over this same intent does not find the URI again
                // through the data branch.
                intent.data = null
            }
            return true
        }
        return false
    }

    /**
     * Also restores the main layout when another view replaced it, then adds one to the stored
     * launch count, so the first launch leaves the count at 1.
     */
    fun setupLaunchCount() {
        if (findViewById<View>(R.id.main_content) == null) {
            setContentView(binding.root as DrawerLayout)
        }
        with(getSharedPreferences(PreferenceNames.defaultName(this), MODE_PRIVATE)) {
            val currentCount = getInt("KEY_LAUNCH_COUNT", 0)
            edit().putInt("KEY_LAUNCH_COUNT", currentCount + 1).apply()
        }
    }

    /**
     * Locks on the activity, so two threads cannot run the setup sequence at the same time.
     */
    @Synchronized
    fun initialize() {
        viewModel.loadMedia(null)
        viewModel.refresh()
        lifecycleScope.launch {
            prepareInBackground()
        }
        // Billing setup receives showPromotionIfNeeded as its next step, and the promotion reads
        // the launch count that setupLaunchCount writes right after.
        setupIab()
        setupLaunchCount()
        // Handles the intent that started the activity; later intents arrive through onNewIntent.
        intent?.let {
            handleIncomingIntent(it)
        }
        lifecycleScope.launch(Dispatchers.IO) {
        }
    }

    /**
     * Billing sees every result that carries data; the storage handler comes next, and super runs
     * only when that handler is null or returns false.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            iabManager.get().onActivityResult(requestCode, resultCode, data)
        }
        val handled = activityResultHandler?.onActivityResult(this, requestCode, resultCode, data) ?: false
        if (!handled) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Returns early once state is saved or the fragment manager is destroyed, since fragment
        // transactions are no longer allowed then.
        if (supportFragmentManager.isStateSaved || supportFragmentManager.isDestroyed) {
            return
        }

        (supportFragmentManager.findFragmentById(R.id.mainContentOver) as? BaseFragment)?.let {
            if (it.handleBackPressed()) return
        }

        (supportFragmentManager.findFragmentById(R.id.main_content) as? BaseFragment)?.let {
            if (it.handleBackPressed()) return
        }

        val config = AppDirectories.loadAppConfig(null).exitType
        // Exit type 2 shows a sheet with a padded, bordered frame on top and an exit button group;
        // any other value shows the plain exit sheet below.
        if (config == 2) {
            AppDirectories.inflateSheetView(this).apply {
                showSheet { _, _ -> }
                val nativeLayout = FrameLayout(this@MainActivity)
                val nativeLayoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // 8 dp padding on every side, plus 8 dp side and bottom margins with no top
                // margin, set the frame apart inside the sheet.
                nativeLayout.setPadding(
                    DisplayUtils.dpToPx(8),
                    DisplayUtils.dpToPx(8),
                    DisplayUtils.dpToPx(8),
                    DisplayUtils.dpToPx(8),
                )
                nativeLayoutParams.setMargins(
                    DisplayUtils.dpToPx(8),
                    0,
                    DisplayUtils.dpToPx(8),
                    DisplayUtils.dpToPx(8),
                )
                nativeLayout.layoutParams = nativeLayoutParams
                nativeLayout.setBackgroundResource(R.drawable.bg_ad_item_card_foreground_bordered)
                addRootComponentView(nativeLayout)
                // Finds or inflates the horizontal button group tagged "exit"
                addButtonGroup("exit") { _ ->
                }
            }
        } else {
            AppDirectories.inflateSheetView(this).apply {
                withContentRoot { _ ->
                }
                setCornerRadius(10.0f)
                // A divider is added only when the exit native ad rotation holds at least one ad.
                if (adManager.get().nativeAdExit.get().rotation.ads.size > 0) {
                    addDividerInternal(null, false, false, null, null, null, null, null, null, null)
                }
                // The exit button closes this activity and every activity below it in the same
                // task.
                SheetView.addTextRes(
                    this,
                    textRes = R.string.btn_exit,
                    isCapsText = true,
                    gravity = Gravity.CENTER,
                    topPadding = 16f,
                    bottomPadding = 16f,
                    listener = {
                        finishAffinity()
                    }
                )
                showSheet { _, _ -> }
            }
        }
    }

    /**
     * Tears down ads and cancels the config scheduler after the activity itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Explicitly clear the reference of result handler when Activity is destroyed
        activityResultHandler = null
        // Destroy loaded ads
        val adManager = adManager.get()
        // Each active loader must be an AdFormatHandler; the cast throws for any other type.
        adManager.activeLoaders.forEach {
            (it as AdFormatHandler).detach(this)
        }
        // Each ad format's rotation is destroyed only when its matching adState list is non-empty;
        // the aux list covers both the native ad and the exit native ad.
        if ((adManager.adState.uri as List<*>).isNotEmpty()) {
            adManager.interstitial.get().rotation.destroy()
        }
        if ((adManager.adState.executor as List<*>).isNotEmpty()) {
            adManager.rewarded.get().rotation.destroy()
        }
        if ((adManager.adState.connection as List<*>).isNotEmpty()) {
            adManager.banner.get().rotation.destroy()
        }
        if ((adManager.adState.aux as List<*>).isNotEmpty()) {
            adManager.nativeAd.get().rotation.destroy()
            adManager.nativeAdExit.get().rotation.destroy()
        }
        if ((adManager.adState.state as List<*>).isNotEmpty()) {
            adManager.nativeAdBanner.get().rotation.destroy()
        }
        // Clears every queue and marks the manager not ready, so the next activity instance starts
        // from an empty ad state.
        adManager.activeLoaders.clear()
        adManager.pendingActions.clear()
        adManager.deferredActions.clear()
        adManager.ready = false
        appConfigManager.get().scheduler.cancel()
        MainApplication.runBackgroundTasks(applicationContext)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This callback is for when activity is already open and receives new intent.
        if (intent != null) {
            // A null intent, or one that handleIncomingIntent does not take, leads to the
            // promotion check instead.
            if (!handleIncomingIntent(intent)) {
                showPromotionIfNeeded()
            }
        } else {
            showPromotionIfNeeded()
        }
    }

    override fun onPause() {
        super.onPause()
        (binding.bannerAdContainer as DefaultBannerAdDisplayView).setAdVisible(false)
        adManager.get().onPause(this)
    }

    override fun onResume() {
        // Both resume hooks run before super.onResume.
        ResumeProcessor.process(this)
        iab.check(this)
        super.onResume()
        (binding.bannerAdContainer as DefaultBannerAdDisplayView).showAd(adManager.get())
        adManager.get().onResume(this)
    }

    override fun onStart() {
        super.onStart()
        adManager.get().onStart(this)
    }

    override fun onStop() {
        super.onStop()
        adManager.get().onStop(this)
    }

    fun setupIab() {
        val assetsManager = iabManager.get()
        // The license value must be present; the !! throws if it is not.
        val license = (assets.get() as AppAssetsManager).getTagEditorValue("license")!!
        val iabProductsProvider = iabProductsProvider.get()
        val nextProcess = { showPromotionIfNeeded() }
        assetsManager.setup(
            license = license,
            productsProvider = iabProductsProvider,
            nextProcess = nextProcess
        )
    }


    fun showPromotionIfNeeded() {
        val promotionManager = promotionManager.get()
        // Nothing is shown once the activity is finishing or destroyed, since a dialog needs a
        // live window.
        if (isDestroyed || isFinishing) {
            return
        }

        with(getSharedPreferences(PreferenceNames.defaultName(this), MODE_PRIVATE)) {
            // Returns while the stored count is 1 or less, so no promotion appears on the first
            // launch; reading 1 when nothing is stored treats a missing count the same way.
            val currentCount = getInt("KEY_LAUNCH_COUNT", 1)
            if (currentCount <= 1) {
                return
            }
        }

        if (!promotionManager.adSettings.isAvailable()) {
            return
        }
        val promotion = AppDirectories.loadAppConfig(null).promotion ?: return
        // A promotion without an id, or one whose excluded packages match, is skipped.
        if (promotion.id == null || PackageChecker.isExcluded(
                this,
                promotion.excludes
            )
        ) {
            return
        }

        val lastId = promotionManager.preferences.getString(
            "LAST_PROMOTION_PREF_KEY",
            ""
        )
        val lastPromotionInteract = promotionManager.preferences.getBoolean(
            "LAST_PROMOTION_INTERACT_PREF_KEY",
            false
        )
        val lastPromotionDismiss = promotionManager.preferences.getInt(
            "LAST_PROMOTION_DISMISS_PREF_KEY",
            0
        )
        val lastPromotionTime = promotionManager.preferences.getLong(
            "LAST_PROMOTION_TIME_PREF_KEY",
            0
        )
        // A new promotion id resets the interaction flag, the dismiss count and the last shown
        // time, and the promotion shows 3000 ms later.
        if (!promotion.id.equals(lastId, ignoreCase = false)) {
            promotionManager.preferences.edit()
                .putBoolean("LAST_PROMOTION_INTERACT_PREF_KEY", false)
                .putInt("LAST_PROMOTION_DISMISS_PREF_KEY", 0)
                .putLong("LAST_PROMOTION_TIME_PREF_KEY", 0)
                .apply()
            Handler().postDelayed(
                {
                    promotionManager.showPromotion(
                        this,
                        promotion
                    )
                }, 3000
            )
        } else {
            if (lastPromotionInteract) {
                // Do not show again
                return
            }
            // The same promotion shows again only while its show count is above the dismiss count
            // and more than 86400000 ms (one day) has passed; for example, show count 3, 2
            // dismissals and a last showing 25 hours ago pass both checks.
            if (promotion.showCount > lastPromotionDismiss
                && Date().time - lastPromotionTime > 86400000L
            ) {
                Handler().postDelayed(
                    {
                        promotionManager.showPromotion(
                            this,
                            promotion
                        )
                    }, 3000
                )
            }
        }
    }

    /**
     * Puts the library into its container and the More tab into the drawer, then starts the
     * activity's work (initialize sets the main layout again when the welcome screen replaced it).
     */
    fun setupMainContent() {
        if (findViewById<View>(R.id.main_content) == null) {
            setContentView(binding.root as DrawerLayout)
        }
        // Fragments are added only when the library container is empty, so fragments restored
        // after recreation are reused; commitNow adds them before initialize runs.
        if (supportFragmentManager.findFragmentById(R.id.libraryContainer) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.libraryContainer, LibraryFragment())
                .replace(R.id.moreMenus, MoreTabFragment())
                .commitNow()
        }
        initialize()
    }

    /**
     * Runs once storage permission has been granted from the welcome screen.
     */
    fun handlePendingAction() {
        setupMainContent()
    }

    /**
     * Opens or closes the drawer on the start edge, whichever state it is in now.
     */
    override fun toggleDrawer() {
        if ((binding.drawerLayout as DrawerLayout).isDrawerOpen(GravityCompat.START)) {
            (binding.drawerLayout as DrawerLayout).closeDrawer(GravityCompat.START)
        } else {
            (binding.drawerLayout as DrawerLayout).openDrawer(GravityCompat.START)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
