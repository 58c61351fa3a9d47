package com.dallanex.kastlecontroller

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class DallanexActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates activity_dallanex as this screen's layout once base setup has run.
        setContentView(R.layout.activity_dallanex)
    }

    companion object
}
