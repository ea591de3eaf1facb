package app.text.indent;

import java.io.IOException;

/**
 * An {@link Appendable} that indents each line by 2 spaces.
 */
public final class IndentingAppendable implements Appendable {
    /**
     * Every write goes to this target; the indent is inserted only at the start of a line.
     */
    public final Appendable out;
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable out) {
        this.out = out;
    }

    @Override
    public Appendable append(char c) throws IOException {
        // A pending line start is consumed by the first character, so the two spaces appear once
        // per line.
        if (atLineStart) {
            atLineStart = false;
            out.append("  ");
        }
        // Only a newline re-arms the indent, so "a\nb" becomes "  a\n  b".
        atLineStart = c == '\n';
        out.append(c);
        return this;
    }

    @Override
    public Appendable append(CharSequence s) throws IOException {
        // Null is written as nothing, but the indent is still emitted if a line was pending.
        if (s == null) {
            s = "";
        }
        return append(s, 0, s.length());
    }

    @Override
    public Appendable append(CharSequence s, int start, int end) throws IOException {
        if (s == null) {
            s = "";
        }
        if (atLineStart) {
            atLineStart = false;
            out.append("  ");
        }
        // Each character goes through append(char), so every newline inside the range re-arms the
        // indent for the character after it.
        for (int i = start; i < end; i++) {
            append(s.charAt(i));
        }
        return this;
    }
}
