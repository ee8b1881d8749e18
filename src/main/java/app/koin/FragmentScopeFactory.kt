/*
 * Builds a Koin scope for a fragment from the fragment's scope id and name. It then links that
 * scope to the hosting activity's scope, if Koin holds one under the activity's id, so lookups can
 * also reach activity-level definitions.
 */
package app.koin

import androidx.fragment.app.Fragment

import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import org.koin.core.scope.Scope

class FragmentScopeFactory(private val fragment: Fragment) : Function1<Koin, Scope> {
    override operator fun invoke(koin: Koin): Scope {
        val scope: Scope = koin.createScope(fragment.getScopeId(), fragment.getScopeName(), null)
        val activity = fragment.activity
        // Link the fragment scope to its activity's scope when one exists
        val activityScope: Scope? = if (activity != null) activity.getKoin().getScopeOrNull(activity.getScopeId()) else null
        // With no attached activity, or no scope registered for it, the fragment scope stays
        // unlinked.
        if (activityScope != null) {
            scope.linkTo(activityScope)
        }
        return scope
    }
}
