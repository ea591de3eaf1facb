package app.ui.list;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Base for paged lists; subclasses post to these LiveData fields from reload() and fetch().
 */
public abstract class PagingViewModel extends ViewModel {
    public abstract void reload();

    public abstract void fetch();

    @NonNull
    private final MutableLiveData reset = new MutableLiveData();

    @NonNull
    public final MutableLiveData getReset() {
        return this.reset;
    }

    @NonNull
    private final MutableLiveData page = new MutableLiveData();

    @NonNull
    public final MutableLiveData getPage() {
        return this.page;
    }

    @NonNull
    private final MutableLiveData loading = new MutableLiveData();

    @NonNull
    public final MutableLiveData getLoading() {
        return this.loading;
    }

    @NonNull
    private final MutableLiveData message = new MutableLiveData();

    @NonNull
    public final MutableLiveData getMessage() {
        return this.message;
    }

    @NonNull
    private final MutableLiveData error = new MutableLiveData();

    @NonNull
    public final MutableLiveData getError() {
        return this.error;
    }

    @NonNull
    private final MutableLiveData loadMoreEnd = new MutableLiveData();

    @NonNull
    public final MutableLiveData getLoadMoreEnd() {
        return loadMoreEnd;
    }

    /**
     * Remove observer for lifecycle owner
     *
     * @param owner the LifecycleOwner
     */
    @MainThread
    public void removeObservers(@NonNull LifecycleOwner owner) {
        this.reset.removeObservers(owner);
        this.loading.removeObservers(owner);
        this.message.removeObservers(owner);
        this.error.removeObservers(owner);
        this.loadMoreEnd.removeObservers(owner);
    }
}
