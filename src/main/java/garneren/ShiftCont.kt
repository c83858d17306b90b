package garneren

/**
 * Continuation handed to a [RestrictedScope.shift] block.
 */
public interface ShiftCont<A, R>
