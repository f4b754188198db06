/*
 * Inflates the intro slider layout and keeps its indicator in binding, so that code holding the
 * activity can reach the dots.
 */
package com.soltetix.chating.textmessenger.sms.introslider

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.soltetix.chating.textmessenger.sms.R

/** The intro slider screen: its indicator marks the page shown (ui.listeners.PageChangeListener). */
class IntroSliderActivity : AppCompatActivity() {

    class Binding(@JvmField val indicatorLayout: IndicatorLayout)

    lateinit var binding: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro_slider)
        // binding is set only here, so reading it before onCreate throws.
        binding = Binding(findViewById(R.id.indicatorLayout))
    }
}
