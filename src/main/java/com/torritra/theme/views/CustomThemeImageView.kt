/*
 * An AppCompat image view; inflation from layout XML calls its context-and-attributes constructor.
 */
package com.torritra.theme.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CustomThemeImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
