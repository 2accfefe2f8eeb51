package phonelogin.lock

/** A named marker object. */
class OwnerLock(val name: String) {
    override fun toString(): String = name
}
