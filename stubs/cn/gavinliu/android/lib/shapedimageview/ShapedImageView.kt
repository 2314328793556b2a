// Stand-in for the ShapedImageView library, which no registry serves: a plain ImageView, without
// the library's rounded or shaped outlines.
package cn.gavinliu.android.lib.shapedimageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ShapedImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
