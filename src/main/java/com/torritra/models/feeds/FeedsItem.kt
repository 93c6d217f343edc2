/*
 * Describes one feed post with nullable fields: its type, author, like state, counts, description
 * and poll.
 */
package com.torritra.models.feeds

class FeedsItem(
    var feedType: String? = null,
    var userId: UserId? = null,
    var isLiked: Boolean? = null,
    var likeCount: Int? = null
) {
    /**
     * These three have getters only, so callers cannot change them.
     */
    private var id: String? = null
    private var option: List<OptionItem>? = null
    private var pollType: String? = null
    var description: String? = null
    var commentCount: Int? = null

    fun getId(): String? = id

    fun getOption(): List<OptionItem>? = option

    fun getPollType(): String? = pollType
}
