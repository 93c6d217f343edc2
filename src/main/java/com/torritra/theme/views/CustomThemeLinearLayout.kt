/*
 * A LinearLayout subclass that layout XML can inflate through its constructor.
 */
package com.torritra.theme.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class CustomThemeLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
