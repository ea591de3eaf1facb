package app.usecase;

/**
 * What a use case reports to its callback: Success, ErrorEvent or TagSaveProgress.
 */
public abstract class AppEvent {
}
