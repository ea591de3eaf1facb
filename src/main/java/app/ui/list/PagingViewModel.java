package app.ui.list;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * Base for paged lists; subclasses post to these LiveData fields from reload() and fetch().
 * The fields are MutableLiveData under the shortened name (k0_2) whose short setters callers use.
 */
public abstract class PagingViewModel extends ViewModel {
    public abstract void reload();

    public abstract void fetch();

    @NonNull
    private final k0_2<List> reset = new k0_2<>();

    @NonNull
    public final k0_2<List> getReset() {
        return this.reset;
    }

    @NonNull
    private final k0_2<List> page = new k0_2<>();

    @NonNull
    public final k0_2<List> getPage() {
        return this.page;
    }

    @NonNull
    private final k0_2<Boolean> loading = new k0_2<>();

    @NonNull
    public final k0_2<Boolean> getLoading() {
        return this.loading;
    }

    @NonNull
    private final k0_2<String> message = new k0_2<>();

    @NonNull
    public final k0_2<String> getMessage() {
        return this.message;
    }

    @NonNull
    private final k0_2<String> error = new k0_2<>();

    @NonNull
    public final k0_2<String> getError() {
        return this.error;
    }

    @NonNull
    private final k0_2<Boolean> loadMoreEnd = new k0_2<>();

    @NonNull
    public final k0_2<Boolean> getLoadMoreEnd() {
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
        this.page.removeObservers(owner);
        this.loading.removeObservers(owner);
        this.message.removeObservers(owner);
        this.error.removeObservers(owner);
        this.loadMoreEnd.removeObservers(owner);
    }
}
