/*
 * Acts as composable content that materializes a modifier chain against the composer. It writes
 * the modifier and the composite key hash into the node currently being built, inside its own
 * group.
 */
package layout

import helpers.LayoutHelpers
import node.UiNode
import runtime.CompositionWriter
import runtime.UpdaterScope
import support.GroupHelpers
import ui.ModifierChain
import ui.ModifierMaterializer

class ContentLambda(
    val content: ModifierChain
) : (UpdaterScope, CompositionWriter, Int) -> Unit {

    override fun invoke(updater: UpdaterScope, composer: CompositionWriter, changed: Int) {
        val current = updater.composer

        // Writes the materialized modifier and the key hash into the node being composed.
        val keyHash = composer.keyHash()
        val materialized = ModifierMaterializer.materialize(composer, content)
        current.startGroup(509942095)
        LayoutHelpers.setValue(UiNode.setModifier, current, materialized)
        val setKeyHash = UiNode.setCompositeKeyHash
        // The hash is written when a node is being inserted or when the remembered value differs,
        // so a recomposition with an unchanged hash skips the write.
        if (current.isInserting() || current.rememberedValue() != keyHash) {
            GroupHelpers.applyKeyHash(keyHash, current, keyHash, setKeyHash)
        }
        current.endGroup()
    }
}
