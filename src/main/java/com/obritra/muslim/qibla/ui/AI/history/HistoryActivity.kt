/*
 * Hosts the history screen. onCreate inflates the binding and hides the action bar, then sets up
 * the header: the back arrow closes the activity and the info icon is hidden. It then places a
 * HistoryFragment in the container, but only when the container is empty, so a recreated activity
 * keeps the fragment the framework restored instead of stacking a second one.
 */
package com.obritra.muslim.qibla.ui.AI.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.databinding.ActivityHistoryBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity() {

    private lateinit var binding: ActivityHistoryBinding

    private lateinit var fragmentManager: FragmentManager
    private lateinit var fragmentTransaction: FragmentTransaction
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        // The header inside the layout takes the place of the action bar.
        supportActionBar?.hide();
        setContentView(binding.root)
        header()
        loadHistoryFragment()
    }

    private fun header() {
        binding.header.imgBack.visibility = View.VISIBLE
        binding.header.imgBack.setOnClickListener {
            finish()
        }
        binding.header.txtHeaderTitle.text = getString(R.string.title_history)
        binding.header.imgInfo.visibility = View.GONE
    }

    private fun loadHistoryFragment() {
        fragmentManager = supportFragmentManager
        fragmentTransaction = fragmentManager.beginTransaction()
        // On recreation, the transaction begun above is simply never committed.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            fragmentTransaction.replace(R.id.container, HistoryFragment(), "HistoryFragment")
                .commit()
        }
    }
}
