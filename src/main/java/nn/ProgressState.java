package nn;

/**
 * The state a progress event carries: idle (IdleState.Y) or failed (ErrorState).
 */
public abstract class ProgressState {
}
