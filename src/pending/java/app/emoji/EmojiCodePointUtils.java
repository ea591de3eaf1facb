/*
 * Exposes the code point sets loaded by CertificateChain, returned directly.
 */
package app.emoji;

import java.util.Set;

import security.CertificateChain;

public abstract class EmojiCodePointUtils {
    public static Set<int[]> codePointSets() {
        return CertificateChain.loadCodePointSets();
    }
}
