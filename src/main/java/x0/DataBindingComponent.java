package x0;

/**
 * androidx.databinding.DataBindingComponent as the app's DataBinderMapperImpl hands it to the
 * bindings: it is each of the names their constructors take.
 */
public interface DataBindingComponent extends d_2, binding.BindingComponent,
        binding.DataBindingComponent, app.binding.BindingComponent, bindingcore.BindingComponent {
}
