/*
 * An activity that inflates R.layout.activity_main through the AppCompatActivity layout
 * constructor; its companion object is empty.
 */
package com.ixtarex.stidcontroller

import androidx.appcompat.app.AppCompatActivity

class StidActivity : AppCompatActivity(R.layout.activity_main) {
    companion object {
    }
}
