package com.torritra.models.chat

import java.io.Serializable

/** A field the people filter offers, such as "Interest" or "Industry". */
class FilterFields(var id: String? = null) : Serializable
