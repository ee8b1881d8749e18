/*
 * Empty abstract class marked @GwtCompatible; it declares no members.
 */
package gwt.markers;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class MarkerTypeA {
}
