package inject;

/**
 * A generated binding factory (Dagger's Factory), under the name ServiceProvider implements.
 */
public interface DependencyProvider extends wm.b_2 {
}
