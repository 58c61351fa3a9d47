/*
 * Extension properties that find the views of a thumbnail row by id on any View, running
 * findViewById again on every read.
 */
package kotlinx.android.synthetic.main.thumbnail_recycler_row.view

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.dorralio.nxtenterprise.R

// The view accessors that the kotlin-android-extensions plugin made for layout/thumbnail_recycler_row.xml.

val View.image_thumbnail: ImageView
    get() = findViewById(R.id.image_thumbnail)

val View.video_icon: ImageView
    get() = findViewById(R.id.video_icon)

/**
 * The element with this id must be a CardView, or the cast at the call site throws.
 */
val View.image_thumbnail_padding: CardView
    get() = findViewById(R.id.image_thumbnail_padding)
