/*
 * Parses a pair of JSON numbers given as percentages into a Vector2 scaled by the caller's factor,
 * and also supplies a long flag value.
 */
package app.animation.parser;

import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.l7_2;

import java.util.List;

import anim.keyframe.Vector2;

import flags.FlagRegistry;
import flags.FlagSupplier;
import json.JsonParseException;
import json.JsonReader;

public final class PercentVectorParser implements ValueParser, FlagSupplier {
    public static final PercentVectorParser INSTANCE = new PercentVectorParser();
    public static final PercentVectorParser ALT_INSTANCE = new PercentVectorParser();

    @Override
    public Object parse(JsonReader jsonReader, float scale) throws JsonParseException {
        // Token 1 is the array start, so the pair may arrive wrapped or bare; values after the
        // first two are skipped.
        boolean inArray = jsonReader.peek() == 1;
        if (inArray) {
            jsonReader.beginArray();
        }
        float x = (float) jsonReader.nextDouble();
        float y = (float) jsonReader.nextDouble();
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        if (inArray) {
            jsonReader.endArray();
        }
        // Example: [50, 200] with scale 2 gives (1.0, 4.0).
        return new Vector2((x / 100.0f) * scale, (y / 100.0f) * scale);
    }

    @Override
    public Object get() {
        // Touches the flag registry before the flag value is read
        List flags = FlagRegistry.FLAGS;
        ((l7_2) j7_2.P.zza()).getClass();
        return Long.valueOf(((Long) l7_2.b.b()).longValue());
    }
}
