/*
 * A single Comparator with three orderings picked by the kind passed to the constructor: byte
 * arrays, track selector entries, and strings compared after their first four characters.
 */
package fonts;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.Comparator;

public final class MultiModeComparator implements Comparator {

    public final int kind;

    public MultiModeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            // Byte
            case 0: {
                byte[] left = (byte[]) a;
                byte[] right = (byte[]) b;
                // Shorter arrays sort first whatever their content, so {9} comes before {0, 0}.
                if (left.length != right.length) {
                    return left.length - right.length;
                }
                for (int i = 0; i < left.length; i++) {
                    if (left[i] != right[i]) {
                        // Bytes are signed, so (byte) 0x80 gives -128 and sorts before 1.
                        return left[i] - right[i];
                    }
                }
                return 0;
            }

            // TrackSelection
            case 1: {
                return DefaultTrackSelector.f_2.e((DefaultTrackSelector.f_2) a, (DefaultTrackSelector.f_2) b);
            }

            // CipherSuites
            default: {
                String left = (String) a;
                String right = (String) b;
                // Indexes 0 to 3 are skipped, so "TLS_AES" and "SSL_AES" compare equal; if either
                // string has four characters or fewer, only lengths are compared.
                int i = 4;
                int length = Math.min(left.length(), right.length());
                while (i < length) {
                    char l0 = left.charAt(i);
                    char r0 = right.charAt(i);
                    if (l0 == r0) {
                        ++i;
                        continue;
                    }
                    if (l0 < r0) {
                        return -1;
                    }
                    return 1;
                }
                // When every shared position from index 4 on matches, the shorter string sorts
                // first.
                int leftRes = left.length();
                int rightRes = right.length();
                if (leftRes == rightRes) {
                    return 0;
                }
                if (leftRes < rightRes) {
                    return -1;
                }
                return 1;
            }
        }
    }
}
