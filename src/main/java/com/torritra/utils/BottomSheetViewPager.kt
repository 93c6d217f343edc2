/*
 * A ViewPager that adds nothing of its own, built from XML attributes.
 */
package com.torritra.utils

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class BottomSheetViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
