/*
 * Orders strings alphabetically while ignoring case, using String.compareToIgnoreCase. Kind 0 and
 * every other kind end in the same comparison, so the folder and file branches sort identically.
 */
package app.storage2;

import java.util.Comparator;

public final class CaseInsensitiveComparator implements Comparator {

    public final int kind;

    public CaseInsensitiveComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        switch (kind) {
            case 0:
                return compareFolders(
                        (String) lhs, (String) rhs
                );

            default:
                return compareFiles(
                        (String) lhs, (String) rhs
                );
        }
    }

    static int compareFolders(Object lhs, Object rhs) {
        String f1 = (String) lhs;
        return compare(f1, (String) rhs);
    }

    static int compareFiles(Object lhs, Object rhs) {
        String f1 = (String) lhs;
        return compare(f1, (String) rhs);
    }

    private static int compare(String lhs, String rhs) {
        // For example, "abc" against "ABD" gives a negative result. A null on either side throws
        // NullPointerException, and non-String arguments fail earlier at the casts.
        return lhs.compareToIgnoreCase(rhs);
    }
}
