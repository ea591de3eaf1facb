/*
 * Abstract base for ad sources that adds nothing to AdSlot itself.
 */
package app.ads;

public abstract class AbstractAdSource extends AdSlot {
}
