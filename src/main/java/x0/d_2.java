package x0;

/**
 * androidx.databinding.DataBindingComponent under the name some generated bindings take.
 */
public interface d_2 extends androidx.databinding.DataBindingComponent {
}
