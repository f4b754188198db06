/*
 * Shows a pager with a palette page and a hex-entry page, and passes the recipient id from its
 * args to the injected presenter. Palette taps reach the presenter through themeSelectedIntent. A
 * typed colour that parses goes through customColorIntent. The presenter is bound while the
 * controller is attached and unbound on detach, and it calls setSelected to mark the stored
 * colour.
 */
package com.soltetix.chating.textmessenger.sms.feature.themepicker

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.injection.AppComponent
import app.util3.AppUtils
import com.bluelinelabs.conductor.Controller
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.feature.themepicker.injection.ThemePickerModule
import common.Colors
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** Picks the theme colour of one recipient (args "recipientId"; 0 for the app's theme). */
class ThemePickerController(args: Bundle?) : Controller(args), ThemePickerView {

    /**
     * Putting the id into the args Bundle lets the controller be created again from its args
     * alone.
     */
    constructor(recipientId: Long) : this(bundleOf("recipientId" to recipientId))

    lateinit var presenter: ThemePickerPresenter
    lateinit var colors: Colors
    lateinit var themeAdapter: ThemeAdapter
    lateinit var themePagerAdapter: ThemePagerAdapter

    /**
     * Kept lazy because initializers run in declaration order, before the injecting init block
     * below; reading themeAdapter here directly would hit an unset lateinit.
     */
    override val themeSelectedIntent: Observable<Int> by lazy { themeAdapter.clicks }
    override val customColorIntent: Subject<Int> = PublishSubject.create()

    /**
     * With no args, or no "recipientId" key, the module gets 0L.
     */
    init {
        (AppUtils.appComponent as AppComponent).themePickerBuilder()
                .themePickerModule(ThemePickerModule(args?.getLong("recipientId") ?: 0L))
                .build()
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val view = inflater.inflate(R.layout.theme_picker_controller, container, false)
        view.findViewById<ViewPager>(R.id.pager).adapter = themePagerAdapter
        view.findViewById<RecyclerView>(R.id.palette).adapter = themeAdapter
        // The palette comes from the resource array each time the view is created.
        themeAdapter.data = view.resources.getIntArray(R.array.theme_colors).toList()
        val hex = view.findViewById<EditText>(R.id.hex)
        view.findViewById<TextView>(R.id.apply).apply {
            setTextColor(colors.theme().color)
            // A colour that does not parse is pointed out on the field
            setOnClickListener {
                // parseColor takes forms such as "#FF0000" (giving 0xFFFF0000) and throws on other
                // text; runCatching turns that throw into the failure branch.
                runCatching { Color.parseColor(hex.text.toString().trim()) }
                        .onSuccess(customColorIntent::onNext)
                        .onFailure { hex.error = view.resources.getString(R.string.theme_invalid) }
            }
        }
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        activity?.setTitle(R.string.info_theme)
        // Binding on attach and unbinding on detach keeps the subscriptions alive only while the
        // controller is on screen.
        presenter.bindIntents(this)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        presenter.unbindIntents()
    }

    override fun setSelected(color: Int) {
        themeAdapter.selectedColor = color
        // The alpha byte is masked off, so 0xFF2196F3 gives the hint "#2196F3". Before a view
        // exists, only the adapter is updated.
        view?.findViewById<EditText>(R.id.hex)?.hint = String.format("#%06X", color and 0xFFFFFF)
    }
}
