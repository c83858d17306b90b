package garneren

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Class that can be used as an implementation of [RestrictedScope] and be used to interact
 * with a represented delimited continuation.
 */
internal open class GarneRenScope<R>(private val scopeBlock: suspend RestrictedScope<R>.() -> R) : RestrictedScope<R> {
	/**
	 * Holds UnsetMarker until the scope block or a shift block finishes with a value; reset keeps
	 * looping while it is still unset.
	 */
	private var result: Any? = UnsetMarker
	private var pendingBlock: (suspend () -> R)? = null
	private val pendingResumes = mutableListOf<Continuation<R>>()

	override suspend fun <A> shift(block: suspend RestrictedScope<R>.(ShiftCont<A, R>) -> R): A {
		return suspendCoroutineUninterceptedOrReturn { cont ->
			val shiftCont = SingleShotCont(cont, pendingResumes)

			// Only one shift block may wait at a time; reset clears this slot before running the
			// block it holds.
			require(pendingBlock == null)
			pendingBlock = { block(shiftCont) }

			// The caller stays suspended; reset runs the stored block instead of resuming it.
			COROUTINE_SUSPENDED
		}
	}


	/**
	 * Continuation captured by a [shift] call.
	 */
	data class SingleShotCont<A, R>(
		private val continuation: Continuation<A>,
		private val shiftFnContinuations: List<Continuation<R>>,
	) : ShiftCont<A, R>

	/**
	 * Completion of the scope block started by [reset]; stores the value it finishes with.
	 */
	private inner class ResultContinuation(override val context: CoroutineContext) : Continuation<Any?> {
		override fun resumeWith(result: Result<Any?>) {
			this@GarneRenScope.result = result.getOrThrow()
		}
	}

	private inner class SecondResultContinuation(override val context: CoroutineContext) : Continuation<Any?> {
		override fun resumeWith(result: Result<Any?>) {
			this@GarneRenScope.result = result.getOrThrow()
		}
	}

	/**
	 * Runs the scope block, then runs each block parked by shift in turn until one of them
	 * finishes with a value.
	 */
	internal fun reset(): R {
		val res = scopeBlock.startCoroutineUninterceptedOrReturn(this, ResultContinuation(EmptyCoroutineContext))
		return if (res == COROUTINE_SUSPENDED) {
			while (result === UnsetMarker) {
				val nextBlock = pendingBlock
				requireNotNull(nextBlock) { "No further work to do but also no result!" }
				pendingBlock = null

				val blockResult = nextBlock.startCoroutineUninterceptedOrReturn(SecondResultContinuation(EmptyCoroutineContext))
				// A block that returns directly ends the loop; one that shifts again leaves a new
				// pending block instead.
				if (blockResult != COROUTINE_SUSPENDED) {
					result = blockResult
				}
			}

			require(result !== UnsetMarker)

			// A copy is iterated, so the list may change while the resumed continuations run.
			pendingResumes.toList().forEach { continuation -> continuation.resumeWith(Result.success(result as R)) }

			@Suppress("UNCHECKED_CAST")
			result as R
		} else {
			// It was never suspended, the suspend block returned directly
			@Suppress("UNCHECKED_CAST")
			res as R
		}
	}
}
