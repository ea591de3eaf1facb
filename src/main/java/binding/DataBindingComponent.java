package binding;

/**
 * androidx.databinding.DataBindingComponent under the name some generated bindings take.
 */
public interface DataBindingComponent extends androidx.databinding.DataBindingComponent {
}
