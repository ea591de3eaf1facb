/*
 * Single shared BaseTask instance that adds no members of its own.
 */
package app.ads3;

public final class NoOpTask extends BaseTask {
    public static final NoOpTask INSTANCE = new NoOpTask();
}
