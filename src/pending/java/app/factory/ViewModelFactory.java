/*
 * Provider that builds a new object on each get call, with the class chosen by the index fixed at
 * construction.
 */
package app.factory;

import com.code.app.view.main.library.albums.AlbumListViewModel;
import com.code.app.view.main.library.folders.FolderListViewModel;
import com.code.app.view.main.utils.AppAssetsManager;
import com.code.app.view.more.MoreMenuViewModel;
import com.code.app.view.more.apps.MoreAppListViewModel;

import components.AppComponent;

import app.lyric.LyricViewModel;

import errors.ErrorReporter;

import app.data.mapper.MediaEntityMapper;

import services.AppService;

import di.Provider;

public final class ViewModelFactory implements Provider {
    public final int index;

    public ViewModelFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        // Indexes 0 to 9 map to fixed classes, so index 4 gives a new LyricViewModel, and since
        // nothing is cached, two calls return two separate instances.
        switch (this.index) {
            case 0:
                return new AppConfigProvider();
            case 1:
                return new AppService();
            case 2:
                return new AlbumListViewModel();
            case 3:
                return new FolderListViewModel();
            case 4:
                return new LyricViewModel();
            case 5:
                return new ErrorReporter();
            case 6:
                return new AppAssetsManager();
            case 7:
                return new MoreMenuViewModel();
            case 8:
                return new MoreAppListViewModel();
            case 9:
                return new MediaEntityMapper();
            // Any index outside 0 to 9, including a negative one, falls through to a new
            // AppComponent instead of failing.
            default:
                return new AppComponent();
        }
    }
}
