/*
 * Routes a click to one of five MainActivity rating methods chosen by the fixed tabIndex, passing
 * the w_2 instance, all five icon views and the clicked view. Indices 0 to 3 select one to four
 * stars, and any other value selects five.
 */
package com.soltetix.chating.textmessenger.sms.feature.main

import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.w_2

class MainTabClickListener(
    val mainActivity: w_2,
    val firstTabIcon: ImageView,
    val secondTabIcon: ImageView,
    val thirdTabIcon: ImageView,
    val fourthTabIcon: ImageView,
    val fifthTabIcon: ImageView,
    val tabIndex: Int) : View.OnClickListener
{
    override fun onClick(v: View) {
        // The index is fixed at construction, so each listener instance always calls the same
        // method.
        when (tabIndex) {
            0 -> {
                MainActivity.setRateOneStar(mainActivity, firstTabIcon, secondTabIcon, thirdTabIcon, fourthTabIcon, fifthTabIcon, v)
            }
            1 -> {
                MainActivity.setRateTwoStars(mainActivity, firstTabIcon, secondTabIcon, thirdTabIcon, fourthTabIcon, fifthTabIcon, v)
            }
            2 -> {
                MainActivity.setRateThreeStars(mainActivity, firstTabIcon, secondTabIcon, thirdTabIcon, fourthTabIcon, fifthTabIcon, v)
            }
            3 -> {
                MainActivity.setRateFourStars(mainActivity, firstTabIcon, secondTabIcon, thirdTabIcon, fourthTabIcon, fifthTabIcon, v)
            }
            else -> {
                // Any index outside 0 to 3 lands here, including 4, negatives and larger values.
                MainActivity.setRateFiveStars(mainActivity, firstTabIcon, secondTabIcon, thirdTabIcon, fourthTabIcon, fifthTabIcon, v)
            }

        }
    }
}
