// Stand-in for AndroidX Navigation's NavDestination and NavGraph: a screen of the graph (or the graph
// itself, with children); d(actionId) gives the action's target, or null when neither the screen nor
// its graph has that action.
package h0

class F_2(
    @JvmField val id: Int,
    @JvmField val navigatorName: String,
    @JvmField val className: String?,
    @JvmField val label: String?,
) {
    @JvmField var parent: F_2? = null
    @JvmField var startDestination = 0
    @JvmField val children = mutableListOf<F_2>()
    @JvmField val actions = mutableMapOf<Int, Int>()

    fun d(actionId: Int): Int? = actions[actionId] ?: parent?.d(actionId)

    fun find(destinationId: Int): F_2? =
        if (id == destinationId) this else children.firstNotNullOfOrNull { it.find(destinationId) }
}
