package kotlinx.android.synthetic.main.label.view

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.dorralio.nxtenterprise.R

// The view accessors that the kotlin-android-extensions plugin made for layout/label.xml.

val View.label_card: CardView
    get() = findViewById(R.id.label_card)

val View.label_text: TextView
    get() = findViewById(R.id.label_text)
