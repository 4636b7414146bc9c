/*
 * Orders items by the chained comparator and breaks ties by comparing SemanticsItem ids, so both
 * arguments must be SemanticsItem whenever the primary result is 0.
 */
package ui.accessibility

import java.util.Comparator
import ui.ordering.ChainedComparator
import ui.semantics.SemanticsItem

class NodeOrderComparator<T>(
    val comparator: ChainedComparator,
) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int {
        val primary = comparator.compare(left, right)
        // Equal entries fall back to ordering by id
        return if (primary == 0) {
            compareValues(
                (left as SemanticsItem).id,
                (right as SemanticsItem).id
            )
        } else {
            primary
        }
    }
}
