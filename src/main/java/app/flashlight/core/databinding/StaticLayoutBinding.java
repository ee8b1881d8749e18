package app.flashlight.core.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout that declares no variables, as the older screens' layouts are: it only holds
 * the views its subclass finds, so there is never anything to rebind.
 */
public abstract class StaticLayoutBinding extends ViewDataBinding {

    protected StaticLayoutBinding(Object bindingComponent, View root) {
        // Zero observable fields.
        super(bindingComponent, root, 0);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /**
     * The view with the given id among the roots and their children; a {@code <merge>} layout has
     * one root per view it added.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View[] roots, int id) {
        for (View root : roots) {
            View view = root.findViewById(id);
            if (view != null) return (T) view;
        }
        throw new IllegalArgumentException("Missing view " + roots[0].getResources().getResourceName(id));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
