package app.events;

/**
 * Stand-in for the Chartboost SDK's dismiss event of a full-screen ad (named
 * app.events.AndroidComponent in this code; type only: no ad is ever shown, so none is sent).
 */
public final class AndroidComponent {
}
