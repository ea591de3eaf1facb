/*
 * Single-method interface that receives load parameters together with a load handler.
 */
package app.ads3;

public interface LoaderCallback {
    void onLoadResult(LoadParams loaderParams, AdLoadHandler loadHandler);
}
