package app.config

/** The event this build serves. */
object EventConfig {
    @JvmField
    var eventId: String = "1"

    @JvmField
    var organiserId: String = "1"

    @JvmField
    var imageFolderId: String = "1"
}
