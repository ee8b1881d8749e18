/*
 * A singleton coroutine context element that acts as its own key.
 */
package coroutines

import kotlin.coroutines.CoroutineContext

object ElementKey : CoroutineContext.Element, CoroutineContext.Key<ElementKey> {

    override val key: CoroutineContext.Key<*> get() = this

}
