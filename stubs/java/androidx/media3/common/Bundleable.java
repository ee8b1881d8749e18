// Stand-in for media3's Bundleable (absent from every served media3 version): the code only names
// it as an implemented interface, so it is a marker interface with its nested Creator.
package androidx.media3.common;

public interface Bundleable {
    interface Creator<T extends Bundleable> {
    }
}
