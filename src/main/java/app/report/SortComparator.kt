/*
 * Type 0 orders ErrorReports by their own compareTo. Other types order A_2 items by Q.r.P and
 * compare x() only when those values are equal.
 */
package app.report

import G0.A_2

class SortComparator(val type: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (type) {
            0 -> (o1 as ErrorReport).compareTo(o2 as ErrorReport)
            else -> {
                val first = o1 as A_2
                val second = o2 as A_2
                val firstOrder = first.Q.r.P
                val secondOrder = second.Q.r.P
                if (firstOrder == secondOrder) first.x().compareTo(second.x()) else firstOrder.compareTo(secondOrder)
            }
        }
    }
}
