/*
 * Creates the main activity's members injector: the receiver must cast to MainActivity, and each
 * call returns a new ActivityComponent built over the held AppComponent.
 */
package app.di2;

import com.code.app.view.main.MainActivity;

public final class ActivityInjectorFactory implements injection.InjectorFactory {
    public final AppComponent component;

    public ActivityInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public injection.MembersInjector createInjector(Object receiver) {
        {
            ((MainActivity) receiver).getClass();
            return new ActivityComponent(component);
        }
    }
}
