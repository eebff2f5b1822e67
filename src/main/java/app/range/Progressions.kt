package app.range

/**
 * The progression parts app.range builds on (kotlin.ranges' own have internal constructors).
 */
abstract class IntProgression internal constructor(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {

    /**
     * first is start as given; only last is adjusted to a reachable element.
     */
    val first: Int = start

    /**
     * The result always lies between start and endInclusive, so toInt() loses nothing.
     */
    val last: Int = getProgressionLastElement(start.toLong(), endInclusive.toLong(), step.toLong()).toInt()

    /**
     * Each subclass decides what counts as empty.
     */
    abstract val isEmpty: Boolean

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)
}

internal class IntProgressionIterator(first: Int, private val last: Int, private val step: Int) : IntIterator() {
    /**
     * For an empty progression hasNext starts false and next is set to last, so the first
     * nextInt() hits the value == last branch and throws.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next: Int = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Stopping on equality with last, instead of stepping and then comparing, never moves next
        // past last, so a range ending at Int.MAX_VALUE cannot wrap around.
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}

/**
 * Same scheme as IntProgressionIterator, for Long.
 */
internal class LongProgressionIterator(first: Long, private val last: Long, private val step: Long) : LongIterator() {
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next: Long = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}

/**
 * Kotlin's % keeps the dividend's sign, so a negative result is shifted into [0, b): mod(-7, 3) is
 * -1 + 3 = 2. Callers always pass a positive b.
 */
private fun mod(a: Long, b: Long): Long {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

/**
 * The last element a progression from start towards end by step reaches (end itself when the
 * progression is empty).
 */
internal fun getProgressionLastElement(start: Long, end: Long, step: Long): Long = when {
    // start 0, end 10, step 3: mod(10, 3) = 1, mod(0, 3) = 0, so last = 10 - 1 = 9.
    step > 0 -> if (start >= end) end else end - mod(mod(end, step) - mod(start, step), step)
    // start 10, end 0, step -3: mod(10, 3) = 1, mod(0, 3) = 0, so last = 0 + 1 = 1.
    step < 0 -> if (start <= end) end else end + mod(mod(start, -step) - mod(end, -step), -step)
    else -> throw IllegalArgumentException("Step is zero.")
}
