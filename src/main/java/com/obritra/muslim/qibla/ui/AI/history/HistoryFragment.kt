/*
 * Shows this device's chat history as a list loaded from Firestore, with swipe-left delete,
 * opening an item's details, and an empty-state image. setupUI prepares the list and requests the
 * data. onResume requests it again, so the list is refetched each time the screen becomes visible.
 * Requests go to FBFirestoreDatabase.getChatList with the stored device id, and results come back
 * through onGetHistory into displayList. Banner and interstitial ads are skipped when the stored
 * ad-removal flag is true.
 */
package com.obritra.muslim.qibla.ui.AI.history

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obritra.muslim.qibla.databinding.FragmentHistoryBinding
import com.obritra.muslim.qibla.firebase.FBFirestoreDatabase
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.ui.AI.history.adapters.HistoryListAdapter
import com.obritra.muslim.qibla.ui.AI.history.model.HistoryData
import com.obritra.muslim.qibla.ui.AI.history.viewmodels.HistoryViewModel
import com.obritra.muslim.qibla.utils.AppAdmob
import com.obritra.muslim.qibla.utils.FBAnalytics
import com.obritra.muslim.qibla.utils.NetworkUtils
import com.obritra.muslim.qibla.utils.goToActivity
import com.obritra.muslim.qibla.utils.hide
import com.obritra.muslim.qibla.utils.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryFragment : Hilt_HistoryFragment<HistoryViewModel, FragmentHistoryBinding>(),
    FBFirestoreDatabase.FirestoreCallback,
    HistoryListAdapter.AdapterCallback {

    override val mViewModel: HistoryViewModel by viewModels()

    /**
     * Read once in setupUI; displayList checks it before loading the banner.
     */
    private var adRemoveFlag=false
    /**
     * Keeps repeated offline loads from stacking alert dialogs; nothing resets it, so the offline
     * dialog appears at most once per fragment instance.
     */
    private var internetDialogShown = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    /**
     * Refetches on every resume, so the list matches the current Firestore data whenever the
     * screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        getHistoryData()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHistoryBinding.inflate(inflater, container, false)

    override fun setupUI() {

        // A true value suppresses the interstitial here and the banner in displayList.
        adRemoveFlag = AppSharedPreference.getInstance(context).getBoolean("Ad_Remove_Count")
        if (!adRemoveFlag) {
            AppAdmob.checkInterstitialAdTimer(requireActivity(), requireActivity() as AppCompatActivity)
        }
        FBAnalytics.onFirebaseEventLog(requireContext(), "QuranAi_history_page_visit")
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        // The spinner stays visible until onGetHistory or the offline branch of getHistoryData
        // hides it.
        mViewBinding.pbLoading.show()
        mViewBinding.rcvList.layoutManager=LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mViewBinding.rcvList.setHasFixedSize(true)
        setupSwipeToDelete()
        getHistoryData()
    }

    private fun setupSwipeToDelete() {
        val swipeToDeleteCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Reordering is not supported, so drags never move rows.
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Captured now so both dismissal paths below can redraw the same row.
                val position = viewHolder.adapterPosition
                val adapter = mViewBinding.rcvList.adapter as HistoryListAdapter
                val historyData = (mViewBinding.rcvList.adapter as HistoryListAdapter).getItemAtPosition(position)

                val dialogBuilder = AlertDialog.Builder(requireContext())
                dialogBuilder.setTitle("Delete Item")
                dialogBuilder.setMessage("Are you sure you want to delete this item?")
                dialogBuilder.setPositiveButton("Delete") { _, _ ->
                    FBAnalytics.onFirebaseEventLog(requireContext(), "history_delete_click")
                    // The row is removed from the adapter first, then the view model is asked to
                    // delete the chat room by its id.
                    adapter.removeItems(historyData)
                    mViewModel.deleteHistoryItem(historyData.chat_room_id)

                    // Once the last item is gone, an empty list switches the screen to the
                    // no-result image.
                    if (adapter.itemCount ==0) {
                        displayList(mutableListOf())
                    }

                }
                // Cancelling restores the swiped row
                dialogBuilder.setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                    adapter.notifyItemChanged(position)
                }
                // Back press or an outside tap also redraws the row; otherwise ItemTouchHelper
                // would leave it swiped off-screen.
                dialogBuilder.setOnCancelListener {
                    adapter.notifyItemChanged(position)
                }

                val alertDialog = dialogBuilder.create()
                alertDialog.show()
            }
        }

        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchHelper.attachToRecyclerView(mViewBinding.rcvList)
    }

    /**
     * Online, results arrive later through onGetHistory. Offline, the spinner is hidden and an
     * empty list is shown, but only on the first offline attempt.
     */
    private fun getHistoryData() {
        if (NetworkUtils.isNetworkAvailable(requireActivity())) {
            val deviceId =
                AppSharedPreference.getInstance(context).getString("device_id")
            FBFirestoreDatabase.getChatList(deviceId, this@HistoryFragment)
        } else {
            if (!internetDialogShown) {
                internetDialogShown = true
                mViewBinding.pbLoading.hide()
                NetworkUtils.showAlertDialogInterNet(requireContext())
                val historyList = mutableListOf<HistoryData>()
                displayList(historyList)

            }
        }
    }

    /**
     * Adapter callback for a chosen item. The item travels to HistoryDetailsActivity as a Gson
     * JSON string under the "historyData" key, so the receiving side must parse it back with Gson.
     */
    override fun onMethodCallback(historyData: HistoryData) {
        val gson = Gson()
        val bundle = Bundle()
        bundle.putString("historyData", gson.toJson(historyData))
        goToActivity(requireActivity(), HistoryDetailsActivity::class.java, bundle)
    }

    override fun onGetHistory(_historyDataList: List<HistoryData>) {
        mViewBinding.pbLoading.hide()
            // The cast requires the callback to deliver an ArrayList; any other List type throws
            // ClassCastException.
            displayList(_historyDataList as ArrayList<HistoryData>)
    }


    /**
     * Every non-empty call builds a fresh adapter instead of updating the current one, so each
     * reload rebinds the whole list.
     */
    private fun displayList(historyDataList: MutableList<HistoryData>) {

        // The banner loads only when there is something to show: three items load it, zero items
        // do not. It is requested again on every non-empty call.
        if (historyDataList.size > 0){
            if (!adRemoveFlag) {
                AppAdmob.loadBannerAds(requireActivity(), mViewBinding.banner.root, "high")
            }
        }
        if (historyDataList.size <= 0) {
            mViewBinding.rcvList.visibility = View.GONE
            mViewBinding.ivNoResult.visibility = View.VISIBLE
        } else {
            mViewBinding.ivNoResult.visibility = View.GONE
            mViewBinding.rcvList.visibility = View.VISIBLE
            val adapter = HistoryListAdapter(this, requireContext())
            mViewBinding.rcvList.adapter = adapter
            adapter.updateItems(historyDataList)
        }

    }

}
