/*
 * A value key made of a string and two ints. Its equality ignores major when either key's major is
 * negative, and its hash covers only the string and minor.
 */
package app.util.key;

import android.text.TextUtils;

import java.util.Objects;

public class VersionedKey {
    public final int major;
    public final int minor;
    public final String str;

    public VersionedKey(String str, int major, int minor) {
        this.str = str;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionedKey)) {
            return false;
        }
        VersionedKey versionedKey = (VersionedKey) obj;
        int otherMajor = versionedKey.major;
        int minor = this.minor;
        String otherStr = versionedKey.str;
        String str = this.str;
        int major = this.major;
        // The major part only counts when both keys have one
        if (major >= 0 && otherMajor >= 0) {
            // TextUtils.equals treats two null strings as equal. For example, ("p", 5, 7) equals
            // ("p", -1, 7) but not ("p", 6, 7).
            equal = TextUtils.equals(str, otherStr) && major == otherMajor && versionedKey.minor == minor;
        } else {
            equal = TextUtils.equals(str, otherStr) && minor == versionedKey.minor;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Major is left out because keys that differ in major can still be equal when one major is
        // negative. Hashing major would break the equals and hashCode contract.
        return Objects.hash(this.str, Integer.valueOf(this.minor));
    }
}
