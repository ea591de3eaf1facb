package app.usecase;

public final class IdleState extends nn.ProgressState {
    /**
     * Single shared instance; TagSaveProgress uses it as its default state.
     */
    public static final IdleState Y = new IdleState();
}
