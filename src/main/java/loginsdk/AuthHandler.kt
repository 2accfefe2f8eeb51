package loginsdk

/** Handle on the one-key auth session; PhoneLoginManager holds one while it is set. */
class AuthHandler
