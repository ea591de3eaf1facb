package app.ui.list;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.ViewModel;

/**
 * Base for paged lists; subclasses post to these LiveData fields from reload() and fetch().
 * The fields are MutableLiveData under the shortened name (k0_2) whose short setters callers use.
 */
public abstract class PagingViewModel extends ViewModel {
    public abstract void reload();

    public abstract void fetch();

    @NonNull
    private final k0_2 reset = new k0_2();

    @NonNull
    public final k0_2 getReset() {
        return this.reset;
    }

    @NonNull
    private final k0_2 page = new k0_2();

    @NonNull
    public final k0_2 getPage() {
        return this.page;
    }

    @NonNull
    private final k0_2 loading = new k0_2();

    @NonNull
    public final k0_2 getLoading() {
        return this.loading;
    }

    @NonNull
    private final k0_2 message = new k0_2();

    @NonNull
    public final k0_2 getMessage() {
        return this.message;
    }

    @NonNull
    private final k0_2 error = new k0_2();

    @NonNull
    public final k0_2 getError() {
        return this.error;
    }

    @NonNull
    private final k0_2 loadMoreEnd = new k0_2();

    @NonNull
    public final k0_2 getLoadMoreEnd() {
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
