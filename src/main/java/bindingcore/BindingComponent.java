package bindingcore;

/**
 * androidx.databinding.DataBindingComponent under the name some generated bindings take.
 */
public interface BindingComponent extends androidx.databinding.DataBindingComponent {
}
