/*
 * A MeasureScope that takes its density from a delegate and carries its own layout direction.
 * Creating a measure result clamps negative sizes to zero and rejects sizes that need more than 24
 * bits.
 */
package layout

import unit.LayoutDirection

class LayoutScopeDelegate(
    val delegate: Density,
    override val layoutDirection: LayoutDirection
) : MeasureScope, Density by delegate {
    override fun createMeasureResult(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int>,
        placementBlock: Placeable.PlacementScope.() -> Unit
    ): MeasureResult {
        val clampedWidth = if (width < 0) 0 else width
        val clampedHeight = if (height < 0) 0 else height
        // Each side has to fit into 24 bits.
        if ((clampedWidth and 0xffffff.inv()) != 0 || (clampedHeight and 0xffffff.inv()) != 0) {
            throw IllegalStateException(
                "Size($clampedWidth x $clampedHeight) is out of range. Each dimension must be between 0 and 16777215."
            )
        }
        return MeasuredLayout(
            clampedWidth,
            clampedHeight,
            alignmentLines
        )
    }
}
