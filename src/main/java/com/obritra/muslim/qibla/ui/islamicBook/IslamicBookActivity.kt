/*
 * Shows a tabbed list of downloadable books and opens a chosen book as a PDF, downloading it first
 * if it is not already on disk. Selecting a tab rebuilds the list adapter, and a tap maps the row
 * position into a matching URL and file-name list for that tab. Downloads run on an IO coroutine
 * scope owned by the activity and report progress in a dialog on the main thread. After a
 * download, or when the file already exists, a detail dialog offers to open the file in
 * PDFFileActivity. onDestroy cancels any download still running.
 */
package com.obritra.muslim.qibla.ui.islamicBook

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import com.google.android.material.tabs.TabLayout
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.databinding.ActivityIslamicBookBinding
import com.obritra.muslim.qibla.databinding.DialogBookLibraryBinding
import com.obritra.muslim.qibla.databinding.DialogProgressBinding
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.ui.islamicBook.adapter.BookLibraryAdapter
import com.obritra.muslim.qibla.ui.islamicBook.model.BookLibraryData
import com.obritra.muslim.qibla.utils.AppAdmob
import com.obritra.muslim.qibla.utils.FBAnalytics
import com.obritra.muslim.qibla.utils.NetworkUtils
import com.obritra.muslim.qibla.utils.ViewUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IslamicBookActivity : AppCompatActivity() {
    private lateinit var binding: ActivityIslamicBookBinding
    private lateinit var bookLibraryAdapter: BookLibraryAdapter

    /**
     * Read once in onCreate before loadAdapterBannerAd runs, so that call must stay after the
     * read.
     */
    private var adRemoveFlag: Boolean = false
    /**
     * The SupervisorJob keeps one failed download from cancelling the scope for later taps; the
     * scope lives until onDestroy cancels it.
     */
    private val downloadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIslamicBookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FBAnalytics.onFirebaseEventLog(this, "islamic_book_page_visit")
        adRemoveFlag = AppSharedPreference.getInstance(this).getBoolean("Ad_Remove_Count", false)
        header()
        setOnClickListener()
        loadAdapterBannerAd()
        // The order of this list sets the tab positions (0 English, 1 Urdu, 2 All) and the tab
        // texts that loadBookData and onBookLibraryClicked compare against.
        val tabs = listOf(getString(R.string.english), getString(R.string.urdu), getString(R.string.all))
        for (tab in tabs) {
            binding.tabLayoutBookLibrary.addTab(binding.tabLayoutBookLibrary.newTab().setText(tab))
        }
        // This bundle is reused and overwritten on every later tab selection, so it always holds
        // the most recent tab text.
        val bundleAnalytics = Bundle().apply { putString("BookLibraryTab", getString(R.string.english)) }
        FBAnalytics.onFirebaseEventLog(this, "book_library_selected_page_visit", bundleAnalytics)
        // The first tab is selected while the tabs are added, before the listener exists, so its
        // data and highlighted background are set by hand here and the next line.
        loadBookData(getString(R.string.english))
        binding.tabLayoutBookLibrary.getTabAt(0)?.view?.setBackgroundResource(R.drawable.prayer_tab_selected_background)
        binding.tabLayoutBookLibrary.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.setBackgroundResource(R.drawable.prayer_tab_selected_background)
                tab?.text?.let {
                    loadBookData(it.toString())
                    bundleAnalytics.putString("BookLibraryTab", it.toString())
                    FBAnalytics.onFirebaseEventLog(this@IslamicBookActivity, "book_library_selected_page_visit", bundleAnalytics)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.setBackgroundResource(android.R.color.transparent)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun header() {
        binding.HeaderIslamicEducation.txtHeaderTitle.text = getString(R.string.islamic_book_library)
        binding.HeaderIslamicEducation.imgBackArrow.setOnClickListener { finish() }
    }

    /**
     * Matches the tab text against the localized strings, so it depends on those strings being
     * distinct; unmatched text gives an empty list. A new adapter replaces the old one on every
     * call.
     */
    private fun loadBookData(bookType: String) {
        // Row order in each list must match the URL and file-name list of the same tab in
        // onBookLibraryClicked, because only the position is used to pick the download.
        val books = when (bookType) {
            getString(R.string.english) -> listOf(
                BookLibraryData(getString(R.string.book_name_proof_of_prophethood), getString(R.string.book_author_name_1)),
                BookLibraryData(getString(R.string.book_name_answer_to_an_enemy_of_islam), getString(R.string.book_author_name_2)),
            )

            getString(R.string.urdu) -> listOf(
                BookLibraryData(getString(R.string.app_name), getString(R.string.app_name)),
                BookLibraryData(getString(R.string.app_name), getString(R.string.app_name)),
            )

            getString(R.string.all) -> listOf(
                BookLibraryData(getString(R.string.book_name_answer_to_an_enemy_of_islam), getString(R.string.book_author_name_2)),
                BookLibraryData(getString(R.string.book_name_proof_of_prophethood), getString(R.string.book_author_name_1)),
            )

            else -> emptyList()
        }
        bookLibraryAdapter = BookLibraryAdapter(books) { position, selectedBook ->
            onBookLibraryClicked(position, selectedBook)
        }
        binding.rvBookLibrary.adapter = bookLibraryAdapter
    }
    private fun onBookLibraryClicked(position: Int, book: BookLibraryData) {
        Log.e("IslamicBookActivity", "BookNameDetail :: ${book.name}")
        // If the tab or its text is null, toString yields the text "null", which falls through to
        // the English list.
        val selectedTab = binding.tabLayoutBookLibrary.getTabAt(binding.tabLayoutBookLibrary.selectedTabPosition)?.text.toString()
        val books = when (selectedTab) {
            getString(R.string.english) -> englishBooks
            getString(R.string.urdu) -> urduBooks
            getString(R.string.all) -> allBooks
            else -> englishBooks
        }
        // Example: on the English tab position 1 picks the second English pair, so the file is
        // saved as "2 Answer_to_an_Enemy_of_Islam.pdf" in the app's external Downloads folder.
        if (position in books.indices) {
            val (pdfUrl, fileName) = books[position]
            val file = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
            // A file already on disk is not downloaded again, and its dialog is shown with or
            // without a network.
            if (file.exists()) {
                showBookDialog(book, fileName)
            } else {
                val progressBinding = DialogProgressBinding.inflate(layoutInflater)
                val progressDialog = AlertDialog.Builder(this, R.style.customDialog)
                    .setView(progressBinding.root)
                    .setCancelable(true)
                    .create().apply {
                        // The window size is set after show() because the layout is only applied
                        // once the dialog window exists; width is 90% of the screen width.
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        show()
                        window?.setLayout((Resources.getSystem().displayMetrics.widthPixels * 0.90).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                downloadAndOpenPdf(pdfUrl, fileName, progressDialog, book)
            }
        } else {
            Log.e("IslamicBookActivity", "Invalid position: $position")
            Toast.makeText(this, "Invalid book selection", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Each entry is a URL paired with the local file name; the file name is also the cache key
     * checked with exists().
     */
    private val englishBooks = listOf(
        "https://drive.google.com/uc?export=download&id=1ljYlezxzgOzz80T_TLxJxkZegRlvfLrc" to "1 The_Proof_of_Prophethood.pdf",
        "https://drive.google.com/uc?export=download&id=1Y8xfhoGXiGzFZKORBVFnJBgoKw6ceNdn" to "2 Answer_to_an_Enemy_of_Islam.pdf",
    )

    private val urduBooks = listOf(
        "https://drive.google.com/uc?export=download&id=12CKZeDmhqmFN1Dx2b8ZO06ONIL-X4_Bi" to "3.yusuf_ali_transliteration.pdf",
        "https://drive.google.com/uc?export=download&id=1Y8xfhoGXiGzFZKORBVFnJBgoKw6ceNdn" to "2 Answer_to_an_Enemy_of_Islam.pdf",
    )

    private val allBooks = listOf(
        "https://drive.google.com/uc?export=download&id=1Y8xfhoGXiGzFZKORBVFnJBgoKw6ceNdn" to "2 Answer_to_an_Enemy_of_Islam.pdf",
        "https://drive.google.com/uc?export=download&id=1ljYlezxzgOzz80T_TLxJxkZegRlvfLrc" to "1 The_Proof_of_Prophethood.pdf",
    )
    /**
     * The data goes to a ".part" file first and is renamed to the final name only when it is
     * complete, so a file found by exists() is a finished download.
     */
    private fun downloadAndOpenPdf(pdfUrl: String, fileName: String, progressDialog: AlertDialog, book: BookLibraryData) {
        val file = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
        val partFile = File(file.path + ".part")
        downloadScope.launch {
            try {
                // Checked again inside the coroutine because the file may have appeared since the
                // tap.
                if (!file.exists()) {
                    if (!NetworkUtils.isNetworkAvailable(this@IslamicBookActivity)) {
                        ViewUtils.showAlertDialog_InterNet(this@IslamicBookActivity)
                    } else {
                        val url = URL(pdfUrl)
                        val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                        try {
                            connection.connect()
                            // A text/html reply is a web page rather than the file, so it is
                            // rejected before anything is written.
                            if (connection.contentType?.startsWith("text/html") == true) {
                                throw IOException("Unexpected content type: ${connection.contentType}")
                            }
                            // Holds -1 when the server sends no length; then progress stays at 0
                            // and the incomplete-download check below is skipped.
                            val fileLength = connection.contentLength
                            connection.inputStream.use { input ->
                                FileOutputStream(partFile).use { output ->
                                    val buffer = ByteArray(1024)
                                    var bytesRead: Int
                                    var totalBytesRead = 0
                                    while (input.read(buffer).also { bytesRead = it } != -1) {
                                        output.write(buffer, 0, bytesRead)
                                        totalBytesRead += bytesRead
                                        // Switches to the main thread for every 1024-byte chunk to
                                        // update the progress views in the dialog.
                                        withContext(Dispatchers.Main) {
                                            // The Long multiply avoids Int overflow on large
                                            // files: 30,000,000 bytes × 100 exceeds Int.MAX_VALUE.
                                            // Example: 512,000 of 2,048,000 bytes gives 25.
                                            val progress = if (fileLength > 0) (totalBytesRead * 100L / fileLength).toInt() else 0
                                            progressDialog.findViewById<ProgressBar>(R.id.progressBar)?.progress = progress
                                            progressDialog.findViewById<AppCompatTextView>(R.id.tvProgress)?.text = getString(R.string.downloading) + " $progress%"
                                        }
                                    }
                                    // A stream that ends early with fewer bytes than announced
                                    // counts as a failure, so the partial file is deleted in the
                                    // catch block.
                                    if (fileLength > 0 && totalBytesRead < fileLength) {
                                        throw IOException("Incomplete download: $totalBytesRead of $fileLength")
                                    }
                                }
                            }
                            // renameTo returns false instead of throwing, so the false result is
                            // turned into an exception to reach the cleanup path.
                            if (!partFile.renameTo(file)) {
                                throw IOException("Could not save $fileName")
                            }
                        } finally {
                            // Runs on success and on every exception, so the connection is
                            // released in both cases.
                            connection.disconnect()
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    progressDialog.dismiss() // safe on main thread
                    showBookDialog(book, fileName)
                }
            } catch (e: Exception) {
                // Also runs when onDestroy cancels the scope, since cancellation reaches this
                // block as an exception; the partial file is removed before the main-thread step.
                partFile.delete()
                withContext(Dispatchers.Main) {
                    progressDialog.dismiss() // Ensure dialog is dismissed on error too
                    Log.e("downloadAndOpenPdf", "Download failed: ${e.message}")
                }
            }
        }
    }

    /**
     * Only the file name is kept, and the file is looked up again on each click, so a file removed
     * after the dialog opened gives a "File not found!" toast.
     */
    fun showBookDialog(book: BookLibraryData, fileName: String) {
        val binding = DialogBookLibraryBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this, R.style.customDialog)
            .setView(binding.root)
            .setCancelable(true)
            .create().apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                show()
                window?.setLayout((Resources.getSystem().displayMetrics.widthPixels * 0.90).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        binding.tvBookName.text = book.name
        binding.tvBookAuthor.text = book.author



        binding.btnOpenBook.setOnClickListener {
            val file = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
            if (file.exists()) {
                // PDFFileActivity receives the absolute path under the "pdf_path" extra.
                val intent = Intent(this, PDFFileActivity::class.java).apply { putExtra("pdf_path", file.absolutePath) }
                startActivity(intent)
                dialog.dismiss()
            } else {
                Toast.makeText(this, "File not found!", Toast.LENGTH_SHORT).show()
            }
            // The dialog closes whether or not the file was found.
            dialog.dismiss()
        }
        binding.llShareBook.setOnClickListener {
            dialog.dismiss()
        }


        binding.ivCancel.setOnClickListener {
            dialog.dismiss()
        }

    }

    /**
     * The file is exposed through a content URI, and the authority must match the FileProvider
     * declared for "<packageName>.provider".
     */
    private fun openPdfFile(file: File) {
        if (!file.exists()) {
            Log.e("openPdfFile downloadAndOpenPdf", "File not found!")
            return
        }

        val fileUri = FileProvider.getUriForFile(
            this,
            "${packageName}.provider",
            file
        )

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(fileUri, "application/pdf")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }

        // Read permission on the URI is granted to every app that can handle the intent, in
        // addition to the flag on the intent.
        val resInfoList = packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        try {
            // The chooser lets the user pick a viewer; when no app can handle it, the exception is
            // logged and nothing else happens.
            startActivity(Intent.createChooser(intent, "Open PDF with"))
        } catch (e: ActivityNotFoundException) {
            Log.e("downloadAndOpenPdf", "No PDF viewer found: ${e.message}")
        }
    }


    override fun onDestroy() {
        // Cancelling before super.onDestroy stops downloads and their main-thread updates from
        // touching the destroyed activity's dialogs.
        downloadScope.cancel()
        super.onDestroy()
    }

    private fun setOnClickListener() {

    }

    private fun loadAdapterBannerAd() {
        // When ads are enabled, the interstitial timer is checked and a banner is loaded into the
        // container; otherwise the container is hidden so it takes no space.
        if (!adRemoveFlag) {
            AppAdmob.checkInterstitialAdTimer(this@IslamicBookActivity, this@IslamicBookActivity)
            binding.llAdView.adViewContainer.visibility = View.VISIBLE

            AppAdmob.loadBannerAds(this@IslamicBookActivity, binding.llAdView.adViewContainer, "high")
        } else {
            binding.llAdView.adViewContainer.visibility = View.GONE
        }
    }

}
