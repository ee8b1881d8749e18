/*
 * A root job with no parent that ignores child failures. Because childCancelled returns false, a
 * failing child does not cancel it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package coroutines

import kotlinx.coroutines.JobImpl

class NonCancellingJob protected constructor(

) : JobImpl(parent = null) {

    override fun childCancelled(
        cause: Throwable
    ): Boolean = false

}
