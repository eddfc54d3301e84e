/*
 * Shows a PDF from a file path passed in the launching intent, under a titled header whose back
 * arrow closes the screen. onCreate inflates the layout, sets up the header, then loads the file.
 * If the path extra is missing or no file exists at that path, the activity finishes at once
 * instead of showing an empty viewer.
 */
package com.obritra.muslim.qibla.ui.islamicBook

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.databinding.ActivityPdffileBinding
import java.io.File

class PDFFileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPdffileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdffileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        header()
        pdfFileView()
    }

    private fun header() {
        binding.HeaderIslamicEducation.txtHeaderTitle.text = getString(R.string.islamic_book_library)
        binding.HeaderIslamicEducation.imgBackArrow.setOnClickListener {
            finish()
        }
    }

    private fun pdfFileView(){
        // getStringExtra returns null when the caller did not put a "pdf_path" string, which leads
        // to the finish branch below.
        val pdfPath = intent.getStringExtra("pdf_path")
        if (pdfPath != null){
            val file = File(pdfPath)
            if (file.exists()){
                // Vertical swiping with double-tap enabled, opening on page 0 with night mode on.
                binding.pdfView
                    .fromFile(file)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .nightMode(true)
                    .load()
            }else{
                finish()
            }
        }else{
            finish()
        }
    }

}
