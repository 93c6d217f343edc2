package app.chat.state

/** A list answer as its screens read it: the answer's data, or the failure that replaced it. */
class ListResult<T>(private val response: T?, @JvmField val throwable: Throwable?) {
    fun getResponse(): T? = response
}
