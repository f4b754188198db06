package com.soltetix.chating.textmessenger.sms.feature.gallery

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import app.rx.BaseActivity
import app.util4.CommonUtils
import com.soltetix.chating.textmessenger.sms.R
import com.soltetix.chating.textmessenger.sms.model.MmsPart
import common.DateFormatter
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/** Pages through the pictures and videos of a thread, starting at the one in the "partId" extra. */
class GalleryActivity : BaseActivity(), GalleryView {

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var pagerAdapter: GalleryPagerAdapter

    override val pageChangedIntent: Subject<MmsPart> = PublishSubject.create()
    override val optionsItemSelectedIntent: Subject<Int> = PublishSubject.create()

    private val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory)[GalleryViewModel::class.java] }

    private lateinit var pager: ViewPager2

    /** The tapped part is shown once, when the parts first arrive. */
    private var opened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        CommonUtils.injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gallery_activity)
        showBackButton(true)
        pager = findViewById(R.id.pager)
        pager.adapter = pagerAdapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pagerAdapter.getItem(position)?.let(pageChangedIntent::onNext)
            }
        })
        viewModel.bindView(this)
    }

    override fun render(state: GalleryState) {
        title = state.title
        supportActionBar?.subtitle = state.date.takeIf { it > 0 }?.let(dateFormatter::getDetailedTimestamp)
        pagerAdapter.data = state.parts
        if (!opened && state.parts.isNotEmpty()) {
            opened = true
            val partId = intent.getLongExtra("partId", 0L)
            val position = state.parts.indexOfFirst { part -> part.id == partId }.coerceAtLeast(0)
            pager.setCurrentItem(position, false)
            pageChangedIntent.onNext(state.parts[position])
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.gallery, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> super.onOptionsItemSelected(item)
        else -> {
            optionsItemSelectedIntent.onNext(item.itemId)
            true
        }
    }
}
