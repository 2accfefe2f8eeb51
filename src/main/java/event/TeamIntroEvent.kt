package event

/** Posted when the team server sends the user back to the team intro. */
class TeamIntroEvent
