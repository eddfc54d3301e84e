/*
 * Shows the wudu steps as a horizontally swiped ViewPager2, with a caption above it and arrow
 * buttons for moving between pages. onCreate logs a visit event, reads the ad-removal preference,
 * sets up the header and arrows, builds the pager and then shows or hides the banner ad.
 * wuduAllList is filled in setupViewPager, and the arrows, the caption's count and the arrow
 * visibility all read its size. Each page change updates the caption and the arrows together.
 */
package com.obritra.muslim.qibla.ui.islamicEducation.wudu

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.components.ZoomOutPageTransformerNew
import com.obritra.muslim.qibla.databinding.ActivityWuduDetailBinding
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.ui.islamicEducation.wudu.adapter.WuduDetailAdapter
import com.obritra.muslim.qibla.ui.islamicEducation.wudu.model.WuduData
import com.obritra.muslim.qibla.utils.AppAdmob
import com.obritra.muslim.qibla.utils.FBAnalytics

class WuduDetailActivity : AppCompatActivity() {

    /**
     * Set once in onCreate from the "Ad_Remove_Count" preference, defaulting to false; when true,
     * loadAdapterBannerAd hides the ad container instead of loading ads.
     */
    private var adRemoveFlag = false

    private lateinit var binding: ActivityWuduDetailBinding
    private lateinit var wuduDetailAdapter: WuduDetailAdapter
    /**
     * Empty until setupViewPager replaces it with the nine steps, so any size-based bound reads
     * zero before then.
     */
    private var wuduAllList: List<WuduData> = mutableListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWuduDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FBAnalytics.onFirebaseEventLog(this, "wudu_detail_page_visit")

        // Read before loadAdapterBannerAd runs at the end of onCreate, because that method
        // branches on this flag.
        adRemoveFlag =
            AppSharedPreference.getInstance(this).getBoolean("Ad_Remove_Count", false)

        header()
        setOnClickListener()
        setupViewPager()
        loadAdapterBannerAd()
    }

    // manage header
    private fun header() {
        binding.HeaderIslamicEducation.txtHeaderTitle.text = getString(R.string.title_wudu)
        binding.HeaderIslamicEducation.imgBackArrow.setOnClickListener { finish() }
    }

    // arrows move the pager one step back or forward
    private fun setOnClickListener() {
        binding.cvLeftArrow.setOnClickListener {
            val currentItem = binding.pagerWudu.currentItem
            if (currentItem > 0) {
                binding.pagerWudu.currentItem = currentItem - 1
            }
        }
        binding.cvRightArrow.setOnClickListener {
            val currentItem = binding.pagerWudu.currentItem
            // With nine steps the last index is 8, so a tap on page 8 does nothing rather than
            // moving past the end.
            if (currentItem < wuduAllList.size - 1) {
                binding.pagerWudu.currentItem = currentItem + 1
            }
        }
    }

    private fun setupViewPager() {

        binding.pagerWudu.setPageTransformer(ZoomOutPageTransformerNew())

        // Assigned before the adapter is built and before the first caption update, so the
        // caption's count reads 9 and not 0.
        wuduAllList = getWuduSteps()
        wuduDetailAdapter = WuduDetailAdapter(this, wuduAllList)
        binding.pagerWudu.adapter = wuduDetailAdapter
        binding.pagerWudu.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Sets the first caption directly because the page-change callback is registered only
        // after this call.
        updateSupplicationText(0)
        binding.pagerWudu.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateSupplicationText(position)
                updateArrowVisibility(position)
            }
        })
    }

    // shows the current step title followed by its position in the list
    private fun updateSupplicationText(position: Int) {
        // The nine titles line up by index with the nine steps from getWuduSteps. For position 2
        // the caption becomes the mouth-rinsing title followed by "[3 of 9]".
        val supplicationTextResources = listOf(
            getString(R.string.title_starting_supplication),
            getString(R.string.title_wash_your_hand),
            getString(R.string.title_take_water_into_mouth),
            getString(R.string.title_washing_nose),
            getString(R.string.title_wash_your_face),
            getString(R.string.title_wash_your_arms),
            getString(R.string.title_clean_your_head),
            getString(R.string.title_wash_clear_your_ear),
            getString(R.string.title_wash_your_feet)
        )
        // A position outside these nine indices leaves the previous caption unchanged.
        if (position in supplicationTextResources.indices) {
            binding.tvStartingSupplication.text =
                "${supplicationTextResources[position]} [${position + 1} of ${wuduAllList.size}]"
        }
    }

    // hides the left arrow on the first page and the right arrow on the last
    private fun updateArrowVisibility(position: Int) {
        binding.cvLeftArrow.visibility = if (position == 0) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        // With nine steps, position 8 hides the right arrow. With an empty list, size - 1 is -1,
        // which matches no position, so the right arrow stays visible.
        binding.cvRightArrow.visibility = if (position == wuduAllList.size - 1) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    /**
     * The first two steps share img_wudu_1, so from the third step on, each image number is one
     * lower than its detail number.
     */
    private fun getWuduSteps(): List<WuduData> {
        val wuduDataList = mutableListOf<WuduData>()
        wuduDataList.add(WuduData(getString(R.string.wudu_detail_1), R.drawable.img_wudu_1))
        wuduDataList.add(WuduData(getString(R.string.wudu_detail_2), R.drawable.img_wudu_1))
        wuduDataList.add(WuduData(getString(R.string.wudu_detail_3), R.drawable.img_wudu_2))
        wuduDataList.add(WuduData(getString(R.string.wudu_detail_4), R.drawable.img_wudu_3))
        wuduDataList.add(WuduData(getString(R.string.wudu_detail_5), R.drawable.img_wudu_4))
        wuduDataList.add(WuduData(getString(R.string.wudu_detail_6), R.drawable.img_wudu_5))
        wuduDataList.add(WuduData(getString(R.string.wudu_detail_7), R.drawable.img_wudu_6))
        wuduDataList.add(WuduData(getString(R.string.wudu_detail_8), R.drawable.img_wudu_7))
        wuduDataList.add(WuduData(getString(R.string.wudu_detail_9), R.drawable.img_wudu_8))
        return wuduDataList
    }

    // load ad banner
    private fun loadAdapterBannerAd() {
        if (!adRemoveFlag) {
            // Runs the interstitial timer check before showing the container and loading the
            // banner into it.
            AppAdmob.checkInterstitialAdTimer(this, this)
            binding.llAdView.adViewContainer.visibility = View.VISIBLE
            AppAdmob.loadBannerAds(
                this, binding.llAdView.adViewContainer, "high"
            )
        } else {
            binding.llAdView.adViewContainer.visibility = View.GONE
        }
    }
}
