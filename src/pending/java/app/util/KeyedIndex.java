/*
 * Holds a TopicItem together with an int index, both final.
 */
package app.util;

public final class KeyedIndex {
    public final TopicItem source;
    public final int index;

    public KeyedIndex(TopicItem topicItem, int index) {
        this.source = topicItem;
        this.index = index;
    }
}
