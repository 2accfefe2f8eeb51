package teamevent

/** Tells my team to load the team again. */
class RefreshEvent {
    var refresh = false
}
