package com.torritra.theme.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView
import org.json.JSONArray
import org.json.JSONObject

class CustomThemeMultiAutoCompleteTextView(context: Context, attrs: AttributeSet?) : AppCompatMultiAutoCompleteTextView(context, attrs) {
    /** In a chat message: the entities tagged in the text with @, one JSON object each, in tagging order. */
    val metaBlocksEntity = ArrayList<JSONObject>()

    /** The tagged entities as the message's meta blocks: a JSON array. */
    val mentionText: String
        get() = JSONArray(metaBlocksEntity).toString()
}
