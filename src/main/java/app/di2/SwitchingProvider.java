/*
 * Turns the held component and an integer kind into a new injector factory on each get call. Kinds
 * 0 to 15 need the component to be an ActivityComponent and yield a FragmentInjectorFactory for
 * one fragment type, built from that activity's AppComponent and its self reference. Any other
 * kind needs an AppComponent and yields an ActivityInjectorFactory; AppComponent builds one of
 * these with kind 16 for MainActivity.
 */
package app.di2;

import io.ProviderRef;

public final class SwitchingProvider implements ProviderRef {
    /**
     * Typed as MembersInjector so it can hold either kind of component; the cast in get decides
     * which it must be, and a mismatch throws ClassCastException.
     */
    public final injection.MembersInjector component;
    public final int kind;

    public SwitchingProvider(injection.MembersInjector component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The provider kind is not the fragment kind, since each branch maps to a different
        // FragmentInjectorFactory kind; for example, provider kind 0 gives fragment kind 2,
        // FileListFragment.
        switch (kind) {
            case 0:
                ActivityComponent activityComponent = (ActivityComponent) component;
                return new FragmentInjectorFactory(activityComponent.appComponent, activityComponent.self, 2, 0);
            case 1:
                ActivityComponent activityComponent2 = (ActivityComponent) component;
                return new FragmentInjectorFactory(activityComponent2.appComponent, activityComponent2.self, 15, 0);
            case 2:
                ActivityComponent activityComponent3 = (ActivityComponent) component;
                return new FragmentInjectorFactory(activityComponent3.appComponent, activityComponent3.self, 9, 0);
            case 3:
                ActivityComponent activityComponent4 = (ActivityComponent) component;
                return new FragmentInjectorFactory(activityComponent4.appComponent, activityComponent4.self, 6, 0);
            case 4:
                ActivityComponent activityComponent5 = (ActivityComponent) component;
                // Provider kind 4 gives fragment kind 8, the LyricSearchFragment kind handled by
                // case 8 of createInjector.
                return new FragmentInjectorFactory(activityComponent5.appComponent, activityComponent5.self, 8, 0);
            case 5:
                ActivityComponent activityComponent6 = (ActivityComponent) component;
                return new FragmentInjectorFactory(activityComponent6.appComponent, activityComponent6.self, 7, 0);
            case 6:
                ActivityComponent activityComponent7 = (ActivityComponent) component;
                return new FragmentInjectorFactory(activityComponent7.appComponent, activityComponent7.self, 4, 0);
            case 7:
                ActivityComponent activityComponent8 = (ActivityComponent) component;
                return new FragmentInjectorFactory(activityComponent8.appComponent, activityComponent8.self, 13, 0);
            case 8:
                ActivityComponent activityComponent9 = (ActivityComponent) component;
                return new FragmentInjectorFactory(activityComponent9.appComponent, activityComponent9.self, 14, 0);
            case 9:
                ActivityComponent activityComponent10 = (ActivityComponent) component;
                return new FragmentInjectorFactory(activityComponent10.appComponent, activityComponent10.self, 5, 0);
            case 10:
                ActivityComponent activityComponent11 = (ActivityComponent) component;
                return new FragmentInjectorFactory(activityComponent11.appComponent, activityComponent11.self, 12, 0);
            case 11:
                ActivityComponent activityComponent12 = (ActivityComponent) component;
                // Provider kind 11 gives fragment kind 0, AlbumListFragment; the four-argument
                // constructor leaves 0 unchanged.
                return new FragmentInjectorFactory(activityComponent12.appComponent, activityComponent12.self, 0, 0);
            case 12:
                ActivityComponent activityComponent13 = (ActivityComponent) component;
                return new FragmentInjectorFactory(activityComponent13.appComponent, activityComponent13.self, 1, 0);
            case 13:
                ActivityComponent activityComponent14 = (ActivityComponent) component;
                return new FragmentInjectorFactory(activityComponent14.appComponent, activityComponent14.self, 3, 0);
            case 14:
                ActivityComponent activityComponent15 = (ActivityComponent) component;
                return new FragmentInjectorFactory(activityComponent15.appComponent, activityComponent15.self, 11, 0);
            case 15:
                ActivityComponent activityComponent16 = (ActivityComponent) component;
                return new FragmentInjectorFactory(activityComponent16.appComponent, activityComponent16.self, 10, 0);
            default:
                // Reached by kind 16 from AppComponent; the component must then be an
                // AppComponent, and its self field is that same object.
                return new ActivityInjectorFactory(((AppComponent) component).self);
        }
    }
}
