/*
 * Maps a TopicsRequest to an untyped result through one method.
 */
package app.viewcallbacks;

public interface DataTransform {
    Object apply(TopicsRequest topicsRequest);
}
