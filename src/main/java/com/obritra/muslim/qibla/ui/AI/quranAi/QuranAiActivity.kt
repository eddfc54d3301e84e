/*
 * Hosts the Quran AI screen. It inflates the view binding and sets up a header whose back button
 * closes the screen and whose info icon opens HistoryActivity. It shows interstitial and banner
 * ads unless a stored flag says ads are removed, then places QuranAiFragment into the container.
 */
package com.obritra.muslim.qibla.ui.AI.quranAi

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.databinding.ActivityQuranAiBinding
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.ui.AI.history.HistoryActivity
import com.obritra.muslim.qibla.utils.AppAdmob

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuranAiActivity : Hilt_QuranAiActivity() {

    private lateinit var binding: ActivityQuranAiBinding
    private var fragmentManager: FragmentManager? = null
    private var fragmentTransaction: FragmentTransaction? = null
    private var adRemoveFlag: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuranAiBinding.inflate(layoutInflater)
        supportActionBar?.hide()
        setContentView(binding.root)
        header()

        // The flag is read under the key Ad_Remove_Count, and getInstance is asserted non-null
        // with !!, so a null instance throws here.
        adRemoveFlag =
            AppSharedPreference.getInstance(this)!!.getBoolean("Ad_Remove_Count")
        // When ads are not removed, the interstitial timer is checked and a banner is loaded
        // before its container is made visible.
        if (!adRemoveFlag) {
            AppAdmob.checkInterstitialAdTimer(this, this)
            AppAdmob.loadBannerAds(this, binding.banner.adViewContainer, "high")
            binding.banner.root.visibility = View.VISIBLE
        }

        loadQuranAiFragment()
    }

    private fun header() {
        binding.header.apply {
            imgBack.visibility = View.VISIBLE
            imgBack.setOnClickListener {
                finish()
            }
            txtHeaderTitle.text = getString(R.string.title_quran_ai)
            imgInfo.setImageDrawable(
                AppCompatResources.getDrawable(
                    this@QuranAiActivity,
                    R.drawable.icon_hisdtory
                )
            )
            imgInfo.setOnClickListener {
                startActivity(Intent(this@QuranAiActivity, HistoryActivity::class.java))
            }
        }
    }

    private fun loadQuranAiFragment() {
        fragmentManager = supportFragmentManager
        fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        // The fragment is added only when the container is empty, so a fragment the manager
        // restored after recreation is not replaced by a second copy.
        if (fragment == null) {
            fragmentTransaction!!.replace(
                R.id.container,
                QuranAiFragment(),
                "QuranAiFragment"
            ).commit()
        }
    }

}
