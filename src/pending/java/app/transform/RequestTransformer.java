/*
 * Declares a single operation that derives a RenderResult from an existing one and the given
 * request options.
 */
package app.transform;

import app.text.indent.RenderResult;

import v4.RequestOptions;

public interface RequestTransformer {
    RenderResult transform(RenderResult result, RequestOptions requestOptions);
}
