/*
 * Shows the five pillars as swipeable ViewPager2 pages built from string and drawable resources,
 * and can open on the pillar whose title arrives in the intent. onCreate reads the ad-removal
 * preference and the intent extra before setupViewPager and loadAdapterBannerAd, because both
 * depend on them. An analytics event carrying the pillar title is logged for the starting page and
 * for each later page selection. The activity is also the adapter's navigation listener, so the
 * arrows on each page scroll the pager.
 */
package com.obritra.muslim.qibla.ui.islamicEducation.fivePillarsOfislam

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.components.ZoomOutPageTransformerNew
import com.obritra.muslim.qibla.databinding.ActivityFivePillarsOfIslamBinding
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.ui.islamicEducation.fivePillarsOfislam.adapter.FivePillarsOfIslamAdapter
import com.obritra.muslim.qibla.ui.islamicEducation.fivePillarsOfislam.model.FivePillarsOfIslamData
import com.obritra.muslim.qibla.utils.AppAdmob
import com.obritra.muslim.qibla.utils.FBAnalytics

class FivePillarsOfIslamActivity : AppCompatActivity(), FivePillarsOfIslamAdapter.OnPillarNavigationListener {
    private lateinit var binding: ActivityFivePillarsOfIslamBinding
    private lateinit var fivePillarsOfIslamAdapter: FivePillarsOfIslamAdapter

    /**
     * Filled in by setupViewPager. logPillarEvent reads it by index, so it must be assigned before
     * any event is logged.
     */
    private var fivePillarAllList: MutableList<FivePillarsOfIslamData> = mutableListOf()
    private var adRemoveFlag: Boolean = false
    private var pillarsName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFivePillarsOfIslamBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        FBAnalytics.onFirebaseEventLog(this, "five_pillars_of_islam_page_visit")

        // Read before loadAdapterBannerAd runs, which uses it to decide whether any ads appear.
        adRemoveFlag = AppSharedPreference.getInstance(this).getBoolean("Ad_Remove_Count", false)
        // Calling toString() on a missing extra gives the text "null", so the title lookup finds
        // no start page and the pager stays on the first pillar.
        pillarsName = intent.getStringExtra("FivePillarsName").toString()

        header()
        setOnClickListener()
        setupViewPager()
        loadAdapterBannerAd()
    }

    private fun header() {
        binding.HeaderIslamicEducation.txtHeaderTitle.text =
            "5 " + getString(R.string.title_five_pillars_of_islam)
        binding.HeaderIslamicEducation.imgBackArrow.setOnClickListener {
            finish()
        }
    }

    private fun setupViewPager() {
        binding.pagerWudu.setPageTransformer(ZoomOutPageTransformerNew())
        fivePillarAllList = getFivePillar()
        fivePillarsOfIslamAdapter = FivePillarsOfIslamAdapter(fivePillarAllList, this)
        binding.pagerWudu.adapter = fivePillarsOfIslamAdapter
        binding.pagerWudu.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // Open on the pillar passed in the intent, if it is one of the list
        val startPosition = fivePillarAllList.indexOfFirst { it.titleFivePillar == pillarsName }
        // If there is no match, startPosition is -1, getOrNull returns null and no pillar event is
        // logged for the first page.
        logPillarEvent(startPosition)

        if (startPosition != -1) {
            // Passing false jumps without animation, so the user never sees the pager scroll from
            // page 0.
            binding.pagerWudu.setCurrentItem(startPosition, false)
        }

        // Registered after the initial jump, so that jump is not reported here and logged a second
        // time.
        binding.pagerWudu.registerOnPageChangeCallback(object :
            androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                logPillarEvent(position)
            }
        })
    }

    private fun logPillarEvent(position: Int) {
        // getOrNull turns any out-of-range position, such as -1, into a silent no-op.
        val pillarName = fivePillarAllList.getOrNull(position)?.titleFivePillar
        pillarName?.let {
            val bundle = Bundle()
            bundle.putString("PILLARS_NAME", it)
            FBAnalytics.onFirebaseEventLog(this, "five_pillars_of_islam_page_visit", bundle)
        }
    }

    private fun getFivePillar(): MutableList<FivePillarsOfIslamData> {
        // This order is the page order. The adapter hides arrows by index, and the intent lookup
        // compares against these localized titles, so the extra must equal the translated title
        // text.
        return mutableListOf(
            FivePillarsOfIslamData(
                getString(R.string.title_faith), R.drawable.img_faith,
                getString(R.string.faith_detail)
            ),
            FivePillarsOfIslamData(
                getString(R.string.title_salah), R.drawable.img_salah,
                getString(R.string.salah_detail)
            ),
            FivePillarsOfIslamData(
                getString(R.string.title_fasting), R.drawable.img_fasting,
                getString(R.string.fasting_detail)
            ),
            FivePillarsOfIslamData(
                getString(R.string.title_charity), R.drawable.img_charity,
                getString(R.string.charity_detail)
            ),
            FivePillarsOfIslamData(
                getString(R.string.title_hajj_pilgrim), R.drawable.img_hajj,
                getString(R.string.hajj_detail)
            )
        )
    }

    override fun onNavigate(position: Int) {
        // Scrolls smoothly, unlike the initial jump. The adapter only sends the neighbours of a
        // bound page, and those stay in range because the end arrows are hidden.
        binding.pagerWudu.setCurrentItem(position, true)
    }

    private fun loadAdapterBannerAd() {
        // When ads are not removed, the interstitial timer is checked and the banner container is
        // shown and filled. Otherwise the container is hidden so it takes up no space.
        if (!adRemoveFlag) {
            AppAdmob.checkInterstitialAdTimer(this, this)
            binding.llAdView.adViewContainer.visibility = View.VISIBLE
            AppAdmob.loadBannerAds(this, binding.llAdView.adViewContainer, "high")
        } else {
            binding.llAdView.adViewContainer.visibility = View.GONE
        }

    }

    private fun setOnClickListener() {}
}
