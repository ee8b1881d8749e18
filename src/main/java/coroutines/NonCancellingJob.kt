package coroutines

import kotlinx.coroutines.JobImpl

class NonCancellingJob protected constructor(

) : JobImpl(parent = null) {

    override fun K(
        cause: Throwable
    ): Boolean = false

}
