/*
 * Coroutine scope for the loyalty feature's shared flows, running on the injected context plus a
 * SupervisorJob so one failing child does not cancel its siblings.
 */
package co.belvirex.app.loyalty.modules

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class LoyaltyCoroutineScope @Inject constructor(
    private val defaultContext: CoroutineContext
) : CoroutineScope {
    /**
     * Created once per scope instance; the class is unscoped, so each injection creates a separate
     * scope with its own job.
     */
    private val job: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = defaultContext + job
}
