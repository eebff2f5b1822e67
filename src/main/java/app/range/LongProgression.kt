/*
 * Long arithmetic progression that keeps start as first and takes last from
 * getProgressionLastElement, then iterates between them by step.
 */
package app.range

abstract class LongProgression
    internal constructor
    (
            start: Long,
            endInclusive: Long,
            val step: Long)
    : Iterable<Long> {

    init {
        // A zero step is refused at construction.
        if (step == 0L) throw IllegalArgumentException("Step must be non-zero.")
        // Long.MIN_VALUE cannot be negated because its negation overflows back to itself.
        if (step == Long.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
    }

    val first: Long = start

    val last: Long = getProgressionLastElement(start.toLong(), endInclusive.toLong(), step).toLong()


    override fun iterator(): LongIterator = LongProgressionIterator(first, last, step)

    companion object
}
