/*
 * Value class holding a configuration variant that may be null, a web-view enabled flag and a
 * required web-view version; all three are compared, hashed and printed field by field.
 */
package app.ads3;

import text.StringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationBodyFields {

    public final String configVariant;

    public final boolean webViewEnabled;
    public final String webViewVersion;

    /**
     * The argument order differs from the field order: the version comes second here but last in
     * equals, hashCode and toString.
     */
    public ConfigurationBodyFields(String configVariant, String webViewVersion, boolean webViewEnabled) {
        // Only webViewVersion is null-checked; configVariant may be null.
        Intrinsics.checkNotNullParameter(webViewVersion, "webViewVersion");
        this.configVariant = configVariant;
        this.webViewEnabled = webViewEnabled;
        this.webViewVersion = webViewVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigurationBodyFields)) {
            return false;
        }
        ConfigurationBodyFields configurationBodyFields = (ConfigurationBodyFields) obj;
        if (!Intrinsics.areEqual(this.configVariant, configurationBodyFields.configVariant)) {
            return false;
        }
        if (this.webViewEnabled != configurationBodyFields.webViewEnabled) {
            return false;
        }
        return Intrinsics.areEqual(this.webViewVersion, configurationBodyFields.webViewVersion);
    }

    @Override
    public final int hashCode() {
        String str = this.configVariant;
        // Folds the fields as (variant*31 + flag)*31 + version, with a null variant as 0 and the
        // flag as 1 or 0; variant hash 2, true and version hash 3 give (62+1)*31+3 = 1956.
        return this.webViewVersion.hashCode() + ((((str == null ? 0 : str.hashCode()) * 31) + (this.webViewEnabled ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ConfigurationBodyFields(configVariant=");
        sb2.append(this.configVariant);
        sb2.append(", webViewEnabled=");
        sb2.append(this.webViewEnabled);
        sb2.append(", webViewVersion=");
        return StringHelper.appendValue(sb2, this.webViewVersion, ')');
    }
}
