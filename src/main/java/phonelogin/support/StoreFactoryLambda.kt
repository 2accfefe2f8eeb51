/*
 * Creates a new LazyDefaultHolder each time it is invoked.
 */
package phonelogin.support

internal object StoreFactoryLambda : () -> LazyDefaultHolder {
    override fun invoke(): LazyDefaultHolder = LazyDefaultHolder()
}
