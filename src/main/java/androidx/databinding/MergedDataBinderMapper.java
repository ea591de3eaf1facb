/*
 * Chains several mappers and answers each lookup with the first result that is not null or 0.
 * Mappers given as objects are registered at once together with their dependencies, one instance
 * per class. Mappers given by class name wait in a pending list; the first lookup that misses in
 * every registered mapper triggers loadFeatures, which instantiates them by reflection, and the
 * lookup is retried only when something was loaded. Each successful load removes a name from the
 * list, so the retries end.
 */
package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Asks each added mapper in turn. Mappers may be added by class name; those are loaded the first
 * time a layout is not found in the ones loaded so far.
 */
public class MergedDataBinderMapper extends DataBinderMapper {

    private static final String TAG = "MergedDataBinderMapper";

    /**
     * One mapper per class: a dependency shared by two mappers, or a cycle of dependencies, is
     * registered only once.
     */
    private Set<Class<? extends DataBinderMapper>> mExistingMappers = new CopyOnWriteArraySet<>();

    private List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<>();

    private List<String> mFeatureBindingMappers = new CopyOnWriteArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        Class<? extends DataBinderMapper> mapperClass = mapper.getClass();
        if (mExistingMappers.add(mapperClass)) {
            mMappers.add(mapper);
            final List<? extends DataBinderMapper> dependencies = mapper.collectDependencies();
            for (DataBinderMapper dependency : dependencies) {
                addMapper(dependency);
            }
        }
    }

    /**
     * Only records the name; the class is not touched until a lookup misses.
     */
    protected void addMapper(String featureMapper) {
        mFeatureBindingMappers.add(featureMapper);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        // The retry recurses only after loadFeatures removed at least one pending name, so it ends
        // once that list stops shrinking.
        if (loadFeatures()) {
            return getDataBinder(bindingComponent, view, layoutId);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        if (loadFeatures()) {
            return getDataBinder(bindingComponent, view, layoutId);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int result = mapper.getLayoutId(tag);
            // 0 means this mapper does not know the tag, so the next one is asked.
            if (result != 0) {
                return result;
            }
        }
        if (loadFeatures()) {
            return getLayoutId(tag);
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mMappers) {
            String result = mapper.convertBrIdToString(id);
            if (result != null) {
                return result;
            }
        }
        if (loadFeatures()) {
            return convertBrIdToString(id);
        }
        return null;
    }

    /**
     * Loads the mappers added by class name; true when one was added.
     */
    private boolean loadFeatures() {
        boolean found = false;
        for (String mapper : mFeatureBindingMappers) {
            try {
                Class<?> aClass = Class.forName(mapper);
                // A class that loads but is not a mapper stays pending and is tried again on every
                // later miss.
                if (DataBinderMapper.class.isAssignableFrom(aClass)) {
                    addMapper((DataBinderMapper) aClass.newInstance());
                    // Removing while iterating is allowed here because the copy-on-write list's
                    // iterator walks a snapshot.
                    mFeatureBindingMappers.remove(mapper);
                    found = true;
                }
            } catch (ClassNotFoundException e) {
                // A name whose class is missing stays pending, so each later miss tries and logs
                // it again.
                Log.e(TAG, "unable to add feature mapper for " + mapper, e);
            } catch (IllegalAccessException e) {
                Log.e(TAG, "unable to add feature mapper for " + mapper, e);
            } catch (InstantiationException e) {
                Log.e(TAG, "unable to add feature mapper for " + mapper, e);
            }
        }
        return found;
    }
}
