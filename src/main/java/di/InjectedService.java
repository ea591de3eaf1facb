package di;

/**
 * Type of BaseActivity's second injected field. Nothing in the tree reads that field, and no
 * binding for it survives in the components, so the activity component leaves it unset.
 */
public interface InjectedService {
}
