/*
 * Reads a point from JSON in one of three token forms, scales both coordinates, and also supplies
 * a long flag value.
 */
package app.animation.parser;

import android.graphics.PointF;

import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.l7_2;

import java.util.List;

import common.JsonTokens;
import flags.FlagRegistry;
import flags.FlagSupplier;
import json.JsonParseException;
import json.JsonReader;

public final class PointParser implements ValueParser, FlagSupplier {
    public static final PointParser INSTANCE = new PointParser();
    public static final PointParser ALT_INSTANCE = new PointParser();

    @Override
    public Object parse(JsonReader jsonReader, float scale) throws JsonParseException {
        // Tokens 1 and 3 both go to PointParsers.parsePoint. Token 7 starts two bare numbers read
        // here, and any other token throws with its name.
        int token = jsonReader.peek();
        if (token == 1) {
            return PointParsers.parsePoint(jsonReader, scale);
        }
        if (token == 3) {
            return PointParsers.parsePoint(jsonReader, scale);
        }
        if (token != 7) {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is ".concat(JsonTokens.tokenName(token)));
        }
        // Example: numbers 3 and 4 with scale 2 give (6, 8). Any further values in the enclosing
        // container are skipped, so the reader stops at its end.
        PointF pointF = new PointF(((float) jsonReader.nextDouble()) * scale, ((float) jsonReader.nextDouble()) * scale);
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        return pointF;
    }

    @Override
    public Object get() {
        // Touches the flag registry before the flag value is read
        List flags = FlagRegistry.FLAGS;
        ((l7_2) j7_2.P.zza()).getClass();
        return Long.valueOf(((Long) l7_2.n.b()).longValue());
    }
}
