/*
 * Closed Int range with step 1 built on IntProgression, where first > last means empty and the
 * constant EMPTY is 1..0.
 */
package app.range

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    fun contains(value: Int): Boolean = first <= value && value <= last

    val start: Int
        get() = first

    val endInclusive: Int
        get() = last
    override val isEmpty: Boolean
        get() = first > last

    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty && other.isEmpty || first == other.first && last == other.last )

    override fun hashCode(): Int =
        if (isEmpty) -1 else 31 * first + last

    override fun toString(): String = "$first..$last"

    companion object {

        val EMPTY: IntRange = IntRange(1, 0)
    }
}
