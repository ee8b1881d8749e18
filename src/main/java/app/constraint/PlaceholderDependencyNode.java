/*
 * A dependency node with no widget run; passing null makes the parent constructor set its type e
 * to 3.
 */
package app.constraint;

public final class PlaceholderDependencyNode extends WidgetDependencyNode {

    protected PlaceholderDependencyNode() {
        super(null);
    }
}
