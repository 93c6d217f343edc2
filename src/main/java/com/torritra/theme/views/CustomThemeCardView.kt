/*
 * A CardView that can be inflated from XML through its context-and-attributes constructor.
 */
package com.torritra.theme.views

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class CustomThemeCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs)
