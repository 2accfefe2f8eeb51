package state

/** A login state code; -1 before any login. */
class LoginState(val code: Int)
