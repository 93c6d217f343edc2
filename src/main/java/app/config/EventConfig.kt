package app.config

/** The event this build serves. */
object EventConfig {
    @JvmField
    var eventId: String = "1"

    @JvmField
    var organiserId: String = "1"

    @JvmField
    var imageFolderId: String = "1"

    /** The event's settings the app's screens start their SDK work with. */
    fun getConfig(): Map<String, String> =
        mapOf("eventId" to eventId, "organiserId" to organiserId, "imageFolderId" to imageFolderId)
}
