/*
 * An AppCompatImageView that adds nothing of its own, built from XML attributes.
 */
package com.torritra.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CircularImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
