package component

/** An activity that hands out its injection component. */
interface ComponentSupplier {
    fun generatedComponent(): Any
}
