package scratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LoadMoreAdapter;
import app.api.StaticServerApi;
import app.config.ConfigManager;
import app.data.media.AudioRepository;
import app.di.IabFeature;
import app.media.TagServices;
import app.media.util.AppDirectories;
import app.more.ui.ListItemData;
import app.ui.list.FragmentNavigator;
import billing.IabManager;
import cache.ImageCache;
import com.code.app.view.more.MoreTabFragment;
import com.code.domain.app.model.AppConfig;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import standins.AppConfigServer;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoreTabScratchTest {

    public static class Host extends AppCompatActivity implements media.DrawerHost {
        public int toggles;
        @Override
        protected void onCreate(Bundle b) {
            setTheme(R.style.AppTheme);
            super.onCreate(b);
            FrameLayout root = new FrameLayout(this);
            FrameLayout more = new FrameLayout(this);
            more.setId(R.id.settings);
            FrameLayout over = new FrameLayout(this);
            over.setId(R.id.mainContentOver);
            root.addView(over);
            root.addView(more);
            setContentView(root);
        }
        @Override
        public void toggleDrawer() { toggles++; }
    }

    @Test
    public void moreTab() throws Exception {
        AppConfigServer.start();
        System.out.println("SCRATCH static_server_url=" + System.getProperty("static_server_url"));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("static_server_url") + "/apps/SmartMP3Tagger/")
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StaticServerApi api = retrofit.create(StaticServerApi.class);
        TagServices store = new TagServices(host.getApplicationContext(), api, Schedulers.trampoline());
        AudioRepository repo = new AudioRepository(store);
        ImageCache useCase = new ImageCache(host.getApplicationContext(), Schedulers.trampoline(), () -> Schedulers.trampoline(), repo);
        ConfigManager manager = new ConfigManager(host.getApplicationContext(), useCase);
        final Object[] got = new Object[1];
        ConfigManager.refresh(manager, e -> { got[0] = e; return kotlin.Unit.INSTANCE; }, 0);
        for (int i = 0; i < 50 && got[0] == null; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        System.out.println("SCRATCH config event: " + got[0]);
        System.out.println("SCRATCH configs.json exists: " + new java.io.File(host.getFilesDir(), "configs.json").exists());
        ConfigManager.cachedConfig = null;
        AppConfig config = AppDirectories.loadAppConfig(host);
        System.out.println("SCRATCH loaded config versionName=" + config.getVersionName() + " privacy=" + config.getPrivacy() + " apps=" + (config.getApps() == null ? 0 : config.getApps().size()));

        IabManager iab = new IabManager(host);
        MoreTabFragment fragment = new MoreTabFragment();
        fragment.menuManager = new l3.ArtistListBinding(host.getApplication(), new IabFeature(iab, host));
        fragment.iabManager = iab;
        fragment.navigator = new FragmentNavigator(host);
        fragment.viewModelFactory = () -> new ViewModelProvider.NewInstanceFactory();
        host.getSupportFragmentManager().beginTransaction().add(R.id.settings, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) fragment.binding.listView;
        LoadMoreAdapter adapter = fragment.adapter;
        System.out.println("SCRATCH rows: " + adapter.getDataCount());
        for (int i = 0; i < adapter.getDataCount(); i++) {
            ListItemData row = (ListItemData) adapter.getItem(i);
            String title = row.text != null ? row.text : host.getString(row.textRes);
            adapter.onItemClickListener.onItemClick(adapter, i);
            ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = shadowOf(host).getNextStartedActivity();
            System.out.println("SCRATCH row " + i + " [" + title.replace('\n', ' ') + " | " + row.detail + " | " + row.subtitle + "] -> "
                    + (next == null ? "no intent" : next.getAction() + " " + next.getData() + " " + next.getExtras()));
        }
        System.out.println("SCRATCH toggles=" + host.toggles + " overlay=" + host.getSupportFragmentManager().findFragmentById(R.id.mainContentOver));
        for (int id : new int[]{R.id.action_share, R.id.action_settings}) {
            fragment.onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(id));
            Intent next = shadowOf(host).getNextStartedActivity();
            System.out.println("SCRATCH menu " + host.getResources().getResourceEntryName(id) + " -> " + (next == null ? null : next.getAction() + " " + next.getComponent() + " " + next.getExtras()));
        }
        System.out.println("SCRATCH rows rendered: " + list.getChildCount());
        AppConfigServer.stop();
    }
}
