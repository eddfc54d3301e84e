/*
 * Shows how many quiz answers were right, read from the "RightAnswers" extra (0 when absent), and
 * offers a return to the quiz or to the home screen. Back, the back arrow and the next-quiz button
 * finish with RESULT_OK so the launching screen can react. The home button instead starts
 * MainActivity in a cleared task.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.ActivityQuizResultBinding;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.obritra.muslim.qibla.utils.FBAnalytics;

public class QuizResultActivity extends BaseActivityMain implements View.OnClickListener {

    private ActivityQuizResultBinding binding;
    private int right_answer_counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuizResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getIntentValue();
        initView();
        FBAnalytics.onFirebaseEventLog(this,"islamic_quiz_result_page_visit");
    }

    private void getIntentValue(){
        Intent intent = getIntent();
        if (intent != null){
            right_answer_counter = intent.getIntExtra("RightAnswers", 0);
        }
    }

    private void initView(){
        binding.llHeaderQuizResult.imgBackArrow.setOnClickListener(this);
        binding.llHeaderQuizResult.txtHeaderTitle.setText(getResources().getString(R.string.quiz_result));
        binding.txtNextQuiz.setOnClickListener(this);
        binding.txtGotoHome.setOnClickListener(this);
        // Prefixing an empty string selects the CharSequence overload; passing the int alone would
        // be read as a string resource id.
        binding.txtRightAns.setText(""+ right_answer_counter);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before finishing so the caller receives it; the back arrow is routed
        // here so both ways back report the same result.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.llHeaderQuizResult.imgBackArrow.getId()){
            onBackPressed();
        } else if (view.getId() == R.id.txtNextQuiz){
            setResult(RESULT_OK);
            finish();
        } else if (view.getId() == R.id.txtGotoHome){
            Intent intent = new Intent(QuizResultActivity.this, MainActivity.class);
            // NEW_TASK combined with CLEAR_TASK removes the activities already in the task, so
            // MainActivity becomes the root and back cannot return to the quiz screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
