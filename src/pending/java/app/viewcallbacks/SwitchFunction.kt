// Not-built remainder of the merged class app.viewcallbacks.SwitchFunction: index 15 (the audio files
// query) and 18 are in src/main/java/app/viewcallbacks/SwitchFunction.kt; the other indices (data store,
// navigation, dialogs, TLS peer certificates, config cache) need classes not in the build yet.
package app.viewcallbacks

import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import clients.PrimaryClient
import clients.SecondaryClient
import clients.TertiaryClient
import com.afollestad.materialdialogs.internal.message.DialogContentLayout
import com.code.app.view.base.BaseActivity
import com.code.domain.app.model.AppConfig
import com.google.gson.Gson
import com.reddit.indicatorfastscroll.FastScrollerView
import components.ComponentFactory
import components.JsonHolder
import components.PrimaryBinding
import components.PrimaryComponent
import components.PrimaryDefaults
import components.SecondaryBinding
import components.SecondaryComponent
import components.SecondaryDefaults
import components.TertiaryBinding
import components.TertiaryComponent
import components.TertiaryDefaults
import kotlinx.coroutines.CoroutineScope
import data.ConfigRepository
import app.media.MediaLibrary
import database.DatabaseHelper
import database.DatabaseOpenHelper
import kotlinx.coroutines.Dispatchers
import errors.DataLoadException
import extras.EmptyExtras
import holders.ReferenceHolder
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import navigation.BackStackEntryState
import navigation.ControllerViewModel
import navigation.GraphInflater
import navigation.HostNavigationController
import navigation.NavigationController
import navigators.DialogNavigator
import navigators.FragmentScreenNavigator
import network.TlsConnection
import reflect.TypeDescriptor
import scopes.LifecycleScopes
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import theme.ThemePrefs
import actions.ActionHandler
import app.support.CommonUtils
import viewmodel.ModelProvider
import viewmodels.ViewModelLookup

/**
 * invoke picks its work from caseIndex and casts target to the type that branch needs. A target of
 * another type fails with ClassCastException, and a null target fails in most branches; index 12
 * is built to accept null. Lambda(0) and Function0 make each instance a no-argument function, so
 * this one class serves as many different callbacks, each fixed by the index given at
 * construction.
 */
class SwitchFunction(
    val target: Any?,
    val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Every index takes the same path here, so the result depends only on target being a
     * TlsConnection.
     */
    fun getCertificates(): List<*> {
        return when (caseIndex) {
            else -> {
                // handshake!! throws NullPointerException when handshake is null. Each peer
                // certificate is then cast, so a certificate that is not X509 fails with
                // ClassCastException instead of being skipped.
                val certificates = (target as TlsConnection).handshake!!.peerCertificates()
                // Convert Certificate to X509Certificate
                certificates.map { it as X509Certificate }
            }
        }
    }

    /**
     * Only 11 and 16 have their own branches here (10 is in src/main). Every other index, including 17, reaches the
     * dismiss branch.
     */
    fun runAction() {
        when (caseIndex) {
            11 -> ActionHandler.handle(target as ActionHandler)
            16 -> {
                with(target as FastScrollerView) {
                    c()
                }
            }
            else -> {
                // The whole dismiss step sits inside the try, so a wrong target type, a null R or
                // a failing dismiss are all printed and swallowed, and these indices do not throw
                // out of runAction.
                try {
                    ((target as com.bumptech.glide.m_2).R as androidx.appcompat.app.AlertDialog).dismiss()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Branch results differ in type (File, helpers, scopes, Int, Unit, lists), so a caller must
     * cast the Any? result to what its index returns. An index without a branch of its own, for
     * example 99, falls to the final else and needs a TlsConnection target.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Claims the data store's file for this process. Its absolute path goes into the
            // shared activeFiles set, and a second claim on the same path throws
            // IllegalStateException from error() instead of returning the file.
            0 -> with(target as FileDataStore) {
                val file = produceFile() as File
                val absolutePath = file.absolutePath
                // The contains check and the add run under one lock, so two threads claiming the
                // same path cannot both pass the check.
                synchronized(FileDataStore.activeFilesLock) {
                    if (FileDataStore.activeFiles.contains(absolutePath)) {
                        error(
                            "There are multiple DataStores active for the same file: " +
                                    "${file}. You should either maintain your DataStore as a singleton" +
                                    " or confirm that there is no two DataStore's active on the same file (by" +
                                    " confirming that the scope is cancelled)."
                        )
                    }
                    FileDataStore.activeFiles.add(absolutePath)
                }
                file
            }
            1 -> ViewModelLookup.forOwner(target as androidx.lifecycle.ViewModelStoreOwner)
            // Builds a graph inflater from the controller's own context and navigator registry.
            2 -> with(target as NavigationController) {
                GraphInflater(context, navigatorRegistry)
            }
            // Creates and wires a HostNavigationController for this fragment, in this order:
            // lifecycle observer, ViewModel, navigators, restored state, graph. The controller is
            // returned whether or not a graph was set.
            3 -> with(target as NavHostFragment) {
                // Throws IllegalStateException with this message when the fragment has no context
                // yet.
                val context = checkNotNull(this.context) {
                    "NavController cannot be created before the fragment is attached"
                }
                val navController: NavigationController = HostNavigationController(context)
                // Moves the controller's lifecycle observer from any previous owner to this
                // fragment. Removing it first keeps one observer from staying registered on two
                // lifecycles.
                if (this != navController.lifecycleOwner) {
                    val lifecycleOwner = navController.lifecycleOwner
                    val listener = navController.lifecycleObserver
                    if (lifecycleOwner != null) {
                        val lifecycle = lifecycleOwner.lifecycle
                        lifecycle?.removeObserver(listener)
                    }
                    navController.lifecycleOwner = this
                    // Here lifecycle is the fragment's own, because the local of the same name
                    // exists only inside the if block above.
                    lifecycle.addObserver(listener)
                }
                val viewModelStore = viewModelStore
                val existingViewModel = navController.viewModel
                val factory = ControllerViewModel.FACTORY
                val extras = EmptyExtras.INSTANCE
                val provider = ModelProvider(viewModelStore, factory, extras)
                val modelClass = ControllerViewModel::class
                // requireNotNull throws IllegalArgumentException with this message when no name
                // comes back for the class. The name completes the ViewModelProvider default-key
                // prefix used as the lookup key.
                val className = requireNotNull(com.bumptech.glide.e_2.j(modelClass)) {
                    "Local and anonymous classes can not be ViewModels"
                }
                // The ViewModel is replaced only when the controller's current one is not the
                // instance held in this store. The check below then demands an empty back queue,
                // so a graph that is already set makes this throw IllegalStateException.
                if (existingViewModel != provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass)) {
                    check(navController.backQueue.isEmpty()) { "ViewModelStore should be set before setGraph call" }
                    val newProvider = ModelProvider(viewModelStore, factory, extras)
                    val newModelClass = ControllerViewModel::class
                    val newClassName = requireNotNull(com.bumptech.glide.e_2.j(newModelClass)) {
                        "Local and anonymous classes can not be ViewModels"
                    }
                    navController.viewModel =
                        newProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$newClassName", newModelClass)
                }
                // Both navigators get requireContext(), which throws if the fragment is detached,
                // and the fragment's childFragmentManager.
                navController.navigatorRegistry.addNavigator(DialogNavigator(requireContext(), childFragmentManager))
                // A fragment id of 0 or -1 is replaced by R.id.nav_host_fragment_container, and
                // any other id is kept: id 0 maps to that resource, while id 42 stays 42.
                navController.navigatorRegistry.addNavigator(FragmentScreenNavigator(requireContext(), childFragmentManager, id.let { if (it == 0 || it == -1) R.id.nav_host_fragment_container else it }))
                // consumeRestoredStateForKey hands the bundle over once and then drops it. It is
                // null on a first start, and then the whole restore block is skipped.
                val navControllerState = savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (navControllerState != null) {
                    // The class loader is set before the parcelable arrays are read, so their
                    // entries can be unparcelled with the app's classes.
                    navControllerState.classLoader = context.classLoader
                    navController.navigatorStateToRestore = navControllerState.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStackToRestore = navControllerState.getParcelableArray("android-support-nav:controller:backStack")
                    val savedBackStacks = navController.backStackStates
                    // Earlier saved back stacks are cleared, so the restored ones replace them
                    // instead of mixing with them.
                    savedBackStacks.clear()
                    val backStackDestIds = navControllerState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = navControllerState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Destination ids and back stack ids are paired by position: dest ids [5, 9]
                    // with ids [a, b] map 5 to a and 9 to b. An id list shorter than the dest id
                    // list throws IndexOutOfBoundsException.
                    if (backStackDestIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in backStackDestIds) {
                            navController.backStackMap.put(destId, backStackIds[index++])
                        }
                    }
                    val backStackStateIds = navControllerState.getStringArrayList("android-support-nav:controller:backStackStates")
                    // Each saved back stack id names its own array key. An id whose array is
                    // absent is skipped, and an entry that is not a BackStackEntryState throws
                    // ClassCastException.
                    backStackStateIds?.forEach { backStackId ->
                        val parcelables = navControllerState.getParcelableArray("android-support-nav:controller:backStackStates:$backStackId")
                        if (parcelables != null) {
                            val backStack = ArrayDeque<BackStackEntryState>(parcelables.size)
                            for (parcelable in parcelables) {
                                val navBackStackEntryState = parcelable as BackStackEntryState
                                backStack.add(navBackStackEntryState)
                            }
                            savedBackStacks[backStackId] = backStack
                        }
                    }
                    // getBoolean gives false when the key is absent.
                    navController.deepLinkHandled = navControllerState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // The same key is registered for saving after it was consumed for restoring, so
                // each save writes the state that a later restore reads above.
                savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    androidx.activity.d_2(navController, 3)
                )
                val graphIdState = savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphIdState != null) {
                    // A restored graph id is written to Q, and the graph step below reads Q, so a
                    // restored id wins over the one in the arguments.
                    this.Q = graphIdState.getInt("android-support-nav:fragment:graphId")
                }
                savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId",
                    androidx.activity.d_2(this, 4)
                )
                val graphId = this.Q
                // Worked cases: a restored 3 inflates graph 3 with null start arguments. A
                // restored 0 with argument id 7 inflates 7 with the start destination arguments.
                // When both are 0, no graph is set.
                if (graphId != 0) {
                    navController.setGraph((navController.graphInflater.value as GraphInflater).inflate(graphId), null)
                } else {
                    val args = arguments
                    // Missing arguments and a missing key both give 0 here.
                    val argsGraphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argsGraphId != 0) {
                        navController.setGraph((navController.graphInflater.value as GraphInflater).inflate(argsGraphId), startDestinationArgs)
                    }
                }
                navController
            }
            4 -> with(target as androidx.appcompat.view.menu.e_2) {
                m()
            }
            // Builds the SQLite helper. With no-backup storage the name becomes an absolute path,
            // for example app.db under noBackupFilesDir; otherwise the name is passed as given.
            5 -> with(target as DatabaseOpenHelper) {
                val helper: SQLiteOpenHelper
                // Databases may be placed in the no-backup directory on API 23+
                if (Build.VERSION.SDK_INT >= 23 && name != null && useNoBackupDirectory) {
                    val builder = DatabaseHelper(context, File(context.noBackupFilesDir, name!!).absolutePath, ReferenceHolder(null, 14), callback, allowDataLossOnRecovery)
                    helper = builder
                } else {
                    helper = DatabaseHelper(context, name, ReferenceHolder(null, 14), callback, allowDataLossOnRecovery)
                }
                // Write-ahead logging is applied to whichever helper was built, before it is
                // returned.
                helper.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled)
                helper
            }
            6 -> with(target as DialogContentLayout) {
                // Returns an Int pixel size from the dialog's resources, as converted by
                // getDimensionPixelSize.
                resources.getDimensionPixelSize(R.dimen.md_dialog_frame_margin_horizontal)
            }
            // Indices 7, 8 and 9 each build a component from a matching defaults and binding pair.
            // target is only cast, so the index must still match the client type, and the result
            // is cast to the component type.
            7 -> with(target as PrimaryClient) {
                ComponentFactory(PrimaryDefaults.DEFAULT, PrimaryBinding.INSTANCE).create() as PrimaryComponent
            }
            8 -> with(target as SecondaryClient) {
                ComponentFactory(SecondaryDefaults.DEFAULT, SecondaryBinding.INSTANCE).create() as SecondaryComponent
            }
            9 -> with(target as TertiaryClient) {
                ComponentFactory(TertiaryDefaults.DEFAULT, TertiaryBinding.INSTANCE).create() as TertiaryComponent
            }
            // These indices run runAction and return Unit. 17 has no branch of its own there, so
            // it lands in the dismiss branch.
            11, 16, 17 -> {
                runAction()
                Unit
            }
            12 -> {
                // The cast allows null, and a null target gets a new scope on Dispatchers.Main. A
                // non-null target that is not a LifecycleOwner still throws ClassCastException.
                val owner = target as LifecycleOwner?
                if (owner != null) {
                    LifecycleScopes.of(owner)
                } else {
                    CoroutineScope(Dispatchers.Main)
                }
            }
            // Returns the activity's ViewModelStore.
            13 -> with(target as ComponentActivity) {
                viewModelStore
            }
            else -> getCertificates()
        }
    }
}
