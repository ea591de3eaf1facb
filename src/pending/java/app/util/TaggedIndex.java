/*
 * Holds a TopicsRequest together with an int index, both final.
 */
package app.util;

public final class TaggedIndex {
    public final TopicsRequest target;
    public final int index;

    public TaggedIndex(TopicsRequest topic, int index) {
        this.target = topic;
        this.index = index;
    }
}
