/*
 * Builds the "more" tab: it inflates and binds the layout, shows a toolbar menu and a list of
 * rows, and handles taps on both. createView must run first, because it sets the lateinit binding
 * that setupViews, onResume and the toolbar code read. loadMenuItems rebuilds the row list from
 * the stored AppConfig and publishes it through the view model's reset live data. The purchase,
 * subscription and update paths all build sheets or start billing flows on the host activity. They
 * all read the same lazily loaded config, and its ibsub flag picks between the subscription path
 * and the one-time remove-ads path.
 */
package com.code.app.view.more

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import prefs.PreferenceNames
import app.more.ui.AppStoreClickListener
import app.more.ui.CopyLinkClickListener
import app.more.ui.MoreMenuClickListener
import app.more.ui.AdSchedule
import app.more.ui.LayoutMap
import app.more.ui.ListItemData
import app.more.ui.MoreClickListener
import app.more.ui.MoreTabLambda
import app.more.ui.PurchaseErrorHandler
import app.more.ui.UpdateClickListener
import com.code.app.view.base.BaseTabFragment
import media.DrawerHost
import com.code.app.view.more.settings.SettingsActivity
import com.code.domain.app.model.App
import com.code.domain.app.model.AppConfig
import com.google.android.material.appbar.AppBarLayout
import lookup.ViewLookup
import android.os.Looper
import util.ActivityUtils
import app.list.adapter.MediaListAdapter
import l3.ArtistListBinding
import l3.TabMoreBinding
import com.code.app.sheetview.SheetView
import packages.PackageChecker
import theme.ThemePrefs
import billing.IabManager
import app.ads.AdConfig
import qi.BillingClientWrapper
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import tm.ThemeHelper
import uh.BillingUtils
import app.media.util.AppDirectories
import app.ui.list.FragmentNavigator
import intents.IntentUtils
import util.StoreLauncher
import zd.ShareHelper

/**
 * The onShown and onHidden hooks are empty, so showing or hiding the tab does not reload the rows;
 * data arrives only through loadData and refreshWithDelay.
 */
class MoreTabFragment : BaseTabFragment() {

    lateinit var binding: TabMoreBinding

    /**
     * Resolved on first access, not at construction, and cast to MoreMenuViewModel; the adapter
     * and loadMenuItems must share this one instance so published rows reach the list.
     */
    private val menuViewModel by lazy { MoreTabLambda(this, 1).invoke() as MoreMenuViewModel }
    lateinit var adapter: MediaListAdapter

    lateinit var iabManager: IabManager

    lateinit var themeHelper: dagger.Lazy<ThemeHelper>

    lateinit var navigator: FragmentNavigator

    /**
     * Its items list and context are read by loadMenuItems, so it must be assigned before any data
     * load.
     */
    lateinit var menuManager: ArtistListBinding

    override fun onShown() {
    }

    override fun onHidden() {
    }

    override fun createView(): View {
        // Inflated with no parent and attachToRoot false; the root is used as the ConstraintLayout
        // of the binding.
        val view = layoutInflater.inflate(R.layout.fragment_tab_more, null, false)
        // Holds the ID of the next view to be looked up, so the error at the end names the first
        // view that was missing; for example, if listView is absent the message names listView.
        var missingId = R.id.inc_toolbar
        val toolbarContainer = ViewLookup.findChildViewById(R.id.inc_toolbar, view)
        if (toolbarContainer != null) {
            val appBarLayout = toolbarContainer as AppBarLayout
            // A missing toolbar throws here with the toolbar's own resource name, not through
            // missingId.
            val toolbar = ViewLookup.findChildViewById(R.id.toolbar, toolbarContainer) as Toolbar?
            if (toolbar == null) {
                val resourceName = toolbarContainer.resources.getResourceName(R.id.toolbar)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            val appBar = ArtistListBinding(appBarLayout, appBarLayout, toolbar, 27)
            missingId = R.id.listView
            val listView = ViewLookup.findChildViewById(R.id.listView, view) as RecyclerView?
            if (listView != null) {
                missingId = R.id.tabMoreContentOver
                val contentOver = ViewLookup.findChildViewById(R.id.tabMoreContentOver, view) as FrameLayout?
                if (contentOver != null) {
                    // The binding is stored before returning its root, so later lifecycle methods
                    // can read it.
                    binding = TabMoreBinding(view as ConstraintLayout, appBar, listView, contentOver, 5)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Runs after createView, because it reads the binding's toolbar and list;
     * MoreMenuClickListener handles both toolbar menu taps and list row taps.
     */
    override fun setupViews() {
        ((binding.appBar as ArtistListBinding).items as Toolbar).title = getString(R.string.app_name)
        ((binding.appBar as ArtistListBinding).items as Toolbar).inflateMenu(R.menu.menu_tab_more)
        ((binding.appBar as ArtistListBinding).items as Toolbar).setOnMenuItemClickListener(MoreMenuClickListener(this))

        // The adapter is bound to the shared view model, so each new value published by
        // loadMenuItems redraws the rows; load-more is turned off because the list is built in
        // full each time.
        adapter = MediaListAdapter(binding.listView as RecyclerView, menuViewModel, this)
        adapter.viewTypeLayouts = LayoutMap()
        adapter.setLoadMoreEnabled(false)
        adapter.onItemClickListener = MoreMenuClickListener(this)
    }

    override fun onResume() {
        super.onResume()

        // Returns early when the fragment is detached, since requireContext below would throw
        // without a context.
        if (((binding.appBar as ArtistListBinding).items as Toolbar).menu == null || context == null) {
            return
        }

        val ctx: Context = requireContext()
        val menu: Menu? = ((binding.appBar as ArtistListBinding).items as Toolbar).menu
        val menuItem = menu?.findItem(R.id.action_theme)
        if (menuItem != null) {
            val nightMode = ThemePrefs.isNightMode(ctx)
            val useNightTimeRange = (ctx.getSharedPreferences(PreferenceNames.defaultName(ctx), Context.MODE_PRIVATE)
                .getBoolean(ctx.getString(R.string.pref_key_theme_night_mode_use_time_range), false))
            val nightTimeRange = ThemePrefs.isNightTimeRange(ctx)

            // Night mode off gives the sun icon; night mode on with no time range, or while inside
            // the range, gives the moon; night mode on with the range enabled but outside it gives
            // the night-time icon.
            val iconRes = when {
                !nightMode -> R.drawable.ic_day_sun_24px
                !useNightTimeRange || nightTimeRange -> R.drawable.ic_night_moon_24px
                else -> R.drawable.ic_night_time_on_24px
            }
            menuItem.setIcon(iconRes)

            // The tint follows the same three cases as the icon, so the colour always matches:
            // yellow, light blue, or the toolbar accent.
            val tintColor = resources.getColor(when {
                !nightMode -> R.color.colorYellow
                !useNightTimeRange || nightTimeRange -> R.color.colorLightBlue
                else -> R.color.colorToolbarAccent
            })

            // SRC_ATOP tints only the drawn pixels of the icon; the null check covers a menu item
            // that has no icon.
            val drawable: Drawable? = menuItem.icon
            drawable?.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun loadData() {
        loadMenuItems()
    }

    /**
     * Skipped while the host is missing, destroyed or finishing, so no rows are built for a dead
     * screen.
     */
    fun loadMenuItems() {
        val activity = activity
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }

        val menuItemsLiveData = menuViewModel.reset

        // The list is cleared in place rather than replaced, so repeated loads do not duplicate
        // rows and the same list object is published again.
        val items = menuManager.items as ArrayList<ListItemData>
        items.clear()

        val menuContext = menuManager.context as Context
        val config: AppConfig = AppDirectories.loadAppConfig(menuContext)

        run {
            val title = menuContext.getString(R.string.row_version) + " 24.8.16 "
            val subtitle = menuContext.getString(R.string.message_click_version_summary)
            val itemVersion = ListItemData(title, R.string.row_version, R.drawable.ic_info_24px, subtitle)
            // A config code above 2408160 means a newer build is offered; for example, 2408170
            // changes the subtitle to "UPDATE NOW" followed by config.versionName.
            if (config.versionCode > 2408160) {
                itemVersion.subtitle = "UPDATE NOW\n${config.versionName}"
            }
            items.add(itemVersion)
        }

        if (config.showRating) {
            items.add(ListItemData(null, R.string.row_rate, R.drawable.ic_star_24px, null))
        }

        // Rows appear in a fixed order: version, an optional rate row, email, privacy, then
        // purchase rows, site, social links and apps, each added only when its condition holds.
        items.add(ListItemData(null, R.string.row_email, R.drawable.ic_email_24px, null))
        items.add(ListItemData(null, R.string.title_privacy, R.drawable.ic_baseline_security_24, null))

        // Purchase rows appear only when the ad config reports it is available; ibsub then picks
        // "upgrade pro" over "remove ads", and the restore row appears with either.
        if ((menuManager.adConfig as AdConfig).isAvailable) {
            if (AppDirectories.loadAppConfig(null).ibsub) {
                items.add(ListItemData(null, R.string.row_upgrade_pro, R.drawable.ic_redeem_black_24dp, null))
            } else {
                items.add(ListItemData(null, R.string.row_remove_ads, R.drawable.ic_redeem_black_24dp, null))
            }
            items.add(ListItemData(null, R.string.row_restore_purchase, R.drawable.ic_restore_black_24dp, null))
        }

        // The site, Facebook and Twitter rows appear only when their config strings are neither
        // null nor empty.
        if (!TextUtils.isEmpty(config.site)) {
            items.add(ListItemData(null, R.string.row_site, R.drawable.ic_language, null))
        }

        if (!TextUtils.isEmpty(config.facebookUrl)) {
            items.add(ListItemData(null, R.string.row_facebook_page, R.drawable.ic_facebook, null))
        }
        if (!TextUtils.isEmpty(config.twitterUrl)) {
            items.add(ListItemData(null, R.string.row_twitter_address, R.drawable.ic_twitter, null))
        }

        if ((menuManager.adConfig as AdConfig).isAvailable && config.apps != null) {
            val currentApps = config.apps
            if (currentApps != null && currentApps.isNotEmpty()) {
                val filteredApps = ArrayList<App>()
                for (app in config.apps!!) {
                    // An app with no excludes is always kept; otherwise it is dropped when
                    // PackageChecker reports one of its excludes as present.
                    if (app.excludes == null || !PackageChecker.isExcluded(menuContext, app.excludes)) {
                        filteredApps.add(app)
                    }
                }

                if (filteredApps.isNotEmpty()) {
                    // A non-empty config title replaces the default text; the item type marks the
                    // row so the adapter can lay out the apps row differently from the plain rows.
                    val appsItem = if (TextUtils.isEmpty(config.appListTitle)) {
                        ListItemData(null, R.string.row_apps, R.drawable.ic_bubble, null)
                    } else {
                        ListItemData(config.appListTitle!!, R.string.row_apps, R.drawable.ic_bubble, null)
                    }
                    appsItem.itemType = AdSchedule.APPS
                    items.add(appsItem)
                }
            }
        }

        // Setting value needs the main thread; any observer of reset then receives the rebuilt
        // list.
        menuItemsLiveData.value = items
    }

    /**
     * Returns true only for the three handled IDs; it returns false for any other ID and when the
     * fragment is detached.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val activity = activity ?: return false
        val itemId = menuItem.itemId

        when (itemId) {
            R.id.action_theme -> {
                if (getActivity() is AppCompatActivity) {
                    val currentActivity = getActivity() as AppCompatActivity
                    // Stores the inverse of the current night-mode setting, then refreshes the
                    // theme and recreates the activity so the new theme is drawn.
                    val nightMode = !ThemePrefs.isNightMode(currentActivity)
                    currentActivity.getSharedPreferences(PreferenceNames.defaultName(currentActivity), Context.MODE_PRIVATE).edit()
                        .putBoolean(currentActivity.getString(R.string.pref_key_theme_night_mode), nightMode).apply()
                    ActivityUtils.refreshTheme(currentActivity)
                    currentActivity.recreate()
                }
            }
            R.id.action_share -> {
                ShareHelper.share(activity)
            }
            R.id.action_settings -> {
                activity.startActivity(Intent(activity, SettingsActivity::class.java))
            }
            else -> return false
        }
        return true
    }

    fun startPurchase(sku: String?) {
        // The sku argument matters only when ibsub is true, and null falls back to the monthly
        // subscription; with ibsub false the remove-ads product is always used, so
        // startPurchase("x") buys remove-ads.
        val productSku: String = if (AppDirectories.loadAppConfig(null).ibsub) {
            sku ?: "com.smarttageditor.sub_pro"
        } else {
            "tageditor.automatictageditor.audiotagging.audioedit.mp3edit.remove_ads"
        }

        val activity = activity ?: return
        val manager = iabManager
        val callback = PurchaseErrorHandler(activity)
        // Billing goes ahead only when billing is available, a client provider exists and the
        // manager is ready; otherwise the error is shown at once.
        if (!(BillingUtils.isBillingAvailable(manager.context) && manager.billingClientProvider != null && manager.isReady)) {
            callback.showError(Exception("Billing is not supported"))
        } else {
            manager.purchaseCallback = callback
            // throws when the product list provider was never set
            manager.productListProvider
            // The two subscription SKUs are launched as "subs" and every other SKU as "inapp"; the
            // two branches differ only in that product type and in the log text.
            if (listOf("com.smarttageditor.sub_pro", "com.smarttageditor.sub_pro_7").contains(productSku)) {
                val provider = manager.billingClientProvider
                if (provider != null) {
                    val client = provider.getClient() as BillingClientWrapper
                    if (!client.isProductReady(productSku)) {
                        client.log("buy. Google billing service is not ready yet. (SKU is not ready yet -2)")
                        val error = Exception("Google billing service is not ready yet for this product. Ensure the App version has been published.")
                        // The error is posted to the main looper so the callback can show UI
                        // whichever thread this runs on.
                        Handler(Looper.getMainLooper()).post { callback.showError(error) }
                    } else {
                        client.launchBillingFlow(activity, productSku, "subs", null, null)
                    }
                }
            } else {
                val provider = manager.billingClientProvider
                if (provider != null) {
                    val client = provider.getClient() as BillingClientWrapper
                    if (!client.isProductReady(productSku)) {
                        client.log("buy. Google billing service is not ready yet. (SKU is not ready yet -1)")
                        val error = Exception("Google billing service is not ready yet for this product. Ensure the App version has been published.")
                        Handler(Looper.getMainLooper()).post { callback.showError(error) }
                    } else {
                        client.launchBillingFlow(activity, productSku, "inapp", null, null)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the fragment is detached; with a non-empty updateUrl it offers direct
     * download and copy-URL buttons, told apart by the listener's mode 1 or 2.
     */
    fun showUpdateSheet() {
        val activity = activity ?: return

        val config: AppConfig = AppDirectories.loadAppConfig(null)
        val updateUrl = config.updateUrl

        if (!TextUtils.isEmpty(updateUrl)) {
            val builder = AppDirectories.inflateSheetView(activity).apply {
                SheetView.setMessageRes(this, R.string.message_app_update_options)
                SheetView.addButtonRes(this, R.string.btn_direct_download, R.drawable.ic_download_black_20dp, listener = UpdateClickListener(activity, config, 1))
                SheetView.addButtonRes(this, R.string.btn_copy_download_url, R.drawable.ic_download_black_20dp, listener = UpdateClickListener(activity, config, 2))
                // The app-store button is added only when a store URL is configured.
                if (!TextUtils.isEmpty(config.appStoreUrl)) {
                    SheetView.addButtonRes(this, R.string.btn_to_app_store, R.drawable.ic_store_black_24dp, listener = AppStoreClickListener(this@MoreTabFragment, activity, config, 0))
                }
                SheetView.addButtonRes(this, R.string.btn_later, R.drawable.ic_close_black_24dp)
            }
            builder.showSheet(null)
        } else {
            val builder = AppDirectories.inflateSheetView(activity).apply {
                SheetView.setMessageRes(this, R.string.message_app_update_options_live)
                // With no update URL, the link shown and copied is the configured store URL, or a
                // fixed store page when none is set; the store button's listener changes to match.
                val link = if (!TextUtils.isEmpty(config.appStoreUrl)) {
                    val storeUrl = config.appStoreUrl!!
                    SheetView.addButtonRes(this, R.string.btn_to_app_store, R.drawable.ic_store_black_24dp, listener = AppStoreClickListener(this@MoreTabFragment, activity, config, 1))
                    storeUrl
                } else {
                    SheetView.addButtonRes(this, R.string.btn_to_app_store, R.drawable.ic_store_black_24dp, listener = CopyLinkClickListener(this@MoreTabFragment, activity))
                    "https://play.google.com/store/apps/details?id=tageditor.automatictageditor.audiotagging.audioedit.mp3edit"
                }
                // Copies the same link chosen above, so the copy and store buttons always point to
                // one address.
                SheetView.addButtonRes(this, R.string.btn_copy_download_url, R.drawable.ic_content_copy_black_24dp, listener = CopyLinkClickListener(activity, link, this@MoreTabFragment))
                SheetView.addButtonRes(this, R.string.btn_later, R.drawable.ic_close_black_24dp)
            }
            builder.showSheet(null)
        }
    }

    /**
     * With ibsub true it shows the subscription sheet; otherwise it goes straight to the
     * remove-ads purchase.
     */
    fun showSubscriptionSheet() {
        if (AppDirectories.loadAppConfig(null).ibsub) {
            // Returns without showing anything when the host activity is not a DrawerHost;
            // otherwise it toggles the drawer first.
            val context = activity as? DrawerHost ?: return
            context.toggleDrawer()

            val view = layoutInflater.inflate(R.layout.layout_subscriptions, null, false)

            val btnSubscribeMon = view.findViewById<Button>(R.id.btnSubscribeMon)!!
            val btnSubscribeWeek = view.findViewById<Button>(R.id.btnSubscribeWeek)!!

            val mon = iabManager.getProductDetails("com.smarttageditor.sub_pro")
            // A missing product detail falls back to fixed price text, so both buttons always show
            // a price.
            val priceMon = mon?.price ?: "$2.99"

            val week = iabManager.getProductDetails("com.smarttageditor.sub_pro_7")
            val priceWeek = week?.price ?: "$1.99"

            btnSubscribeMon.text = getString(R.string.price_monthly, priceMon)
            btnSubscribeWeek.text = getString(R.string.price_weekly, priceWeek)

            // The builder is null when the fragment has no activity, and the listeners below
            // receive that value as it is.
            val builder = getActivity()?.let { AppDirectories.inflateSheetView(it).apply { addRootComponentView(view); showSheet(null) } }

            // The last argument tells the shared listener which control was tapped: 0 for privacy,
            // 1 for monthly, 2 for weekly.
            view.findViewById<TextView>(R.id.tvPrivacy)!!.setOnClickListener(MoreClickListener(builder, this, 0))

            btnSubscribeMon.setOnClickListener(MoreClickListener(builder, this, 1))

            btnSubscribeWeek.setOnClickListener(MoreClickListener(builder, this, 2))

        } else {
            startPurchase(null)
        }
    }

    /**
     * Reloads the rows after 300 ms, optionally toggling the drawer first; it returns without
     * reloading when the host is not a DrawerHost.
     */
    fun refreshWithDelay(closeDrawer: Boolean){
        val context = activity as? DrawerHost ?: return
        if (closeDrawer) {
            context.toggleDrawer()
        }
        // A Handler built with no argument uses the calling thread's Looper, so this must be
        // called on a thread that has one, such as the main thread.
        Handler().postDelayed({
            loadMenuItems()
        }, 300L)
    }


    companion object {
        @JvmStatic
        fun launchEditor(fragment: MoreTabFragment, activity: FragmentActivity?, packageName: String?) {
            // A non-empty packageName is opened through IntentUtils.openUrl; an empty or null one
            // opens the store page for this app's own package, and a null activity does nothing.
            if (!TextUtils.isEmpty(packageName)) {
                activity?.let { IntentUtils.openUrl(it, packageName!!) }
            } else if (activity != null) {
                StoreLauncher.openStore(activity, "tageditor.automatictageditor.audiotagging.audioedit.mp3edit")
            }
        }
        const val DEFAULT_ID = 0
    }
}
