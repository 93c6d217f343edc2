package app.events

/** A change every open screen redraws for, posted on the EventBus: what changed, and whether to reload. */
class RefreshEvent(val message: String, val refresh: Boolean)
