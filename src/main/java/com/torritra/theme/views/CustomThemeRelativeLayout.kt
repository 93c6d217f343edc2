/*
 * A RelativeLayout with the two-argument constructor used by XML inflation.
 */
package com.torritra.theme.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class CustomThemeRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs)
