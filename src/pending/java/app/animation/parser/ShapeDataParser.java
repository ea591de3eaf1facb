/*
 * Turns a JSON path object, optionally wrapped in an array, into ShapeData holding a start point,
 * a closed flag and one cubic curve per segment. Vertices and tangents are read with PointParsers
 * and combined here into absolute control points.
 */
package app.animation.parser;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.work.Options;

import curve.CubicCurveData;
import json.JsonParseException;
import json.JsonReader;
import math.MathUtils;
import shape.ShapeData;

public final class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    /**
     * selectName returns 0 for c, the closed flag; 1 for v, the vertices; 2 for i, the in
     * tangents; 3 for o, the out tangents. Any other name is skipped.
     */
    public static final Options KEYS = Options.of("c", "v", "i", "o");

    @Override
    public final Object parse(JsonReader jsonReader, float scale) throws JsonParseException {
        boolean inArray = jsonReader.peek() == 1;
        if (inArray) {
            jsonReader.beginArray();
        }
        jsonReader.beginObject();
        boolean closed = false;
        List<PointF> vertices = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(KEYS);
            if (selectName == 0) {
                closed = jsonReader.nextBoolean();
            } else if (selectName == 1) {
                vertices = PointParsers.parsePoints(jsonReader, scale);
            } else if (selectName == 2) {
                inTangents = PointParsers.parsePoints(jsonReader, scale);
            } else if (selectName != 3) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else {
                outTangents = PointParsers.parsePoints(jsonReader, scale);
            }
        }
        jsonReader.endObject();
        // The array is closed whenever the next token is 2, the array end, which covers the
        // wrapped form.
        if (jsonReader.peek() == 2) {
            jsonReader.endArray();
        }
        // All three lists are required. No vertices gives an open shape at the origin with no
        // curves. Each tangent list must be at least as long as the vertex list, or the lookups
        // below throw IndexOutOfBoundsException.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        } else if (vertices.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.emptyList());
        } else {
            int size = vertices.size();
            PointF initialPoint = vertices.get(0);
            ArrayList curves = new ArrayList(size);
            // Each curve runs from the previous vertex to the current one
            for (int index = 1; index < size; index++) {
                PointF vertex = vertices.get(index);
                int previousIndex = index - 1;
                PointF previousVertex = vertices.get(previousIndex);
                PointF previousOutTangent = outTangents.get(previousIndex);
                PointF inTangent = inTangents.get(index);
                // Tangents are offsets from their vertex. Example: v0 (0,0) with out tangent
                // (10,0) and v1 (100,0) with in tangent (-10,0) give control points (10,0) and
                // (90,0), ending at (100,0).
                PointF controlPoint1 = MathUtils.addPoints(previousVertex, previousOutTangent);
                PointF controlPoint2 = MathUtils.addPoints(vertex, inTangent);
                CubicCurveData cubicCurveData = new CubicCurveData(controlPoint1, controlPoint2, vertex);
                curves.add(cubicCurveData);
            }
            // A closed shape gets one more curve from the last vertex back to the first, using the
            // last out tangent and the first in tangent.
            if (closed) {
                PointF firstVertex = vertices.get(0);
                PointF lastVertex = vertices.get(size - 1);
                PointF lastOutTangent = outTangents.get(size - 1);
                PointF firstInTangent = inTangents.get(0);
                CubicCurveData closingCurve = new CubicCurveData(MathUtils.addPoints(lastVertex, lastOutTangent), MathUtils.addPoints(firstVertex, firstInTangent), firstVertex);
                curves.add(closingCurve);
            }
            return new ShapeData(initialPoint, closed, curves);
        }
    }
}
