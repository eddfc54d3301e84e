/*
 * Runs a multiple-choice quiz screen that reads question records from a bundled JSON asset and
 * shows them one at a time in rounds of 20. Init reads the saved round window from preferences,
 * Get_Quiz_Data fills the list for that window, and set_Quiz_Data draws the current entry. Tapping
 * an option scores it once and marks the right and wrong options. The next button advances the
 * question or opens the result screen. An OK result resets the counters, and set_new_quiz_round
 * shifts and saves the window before reloading, until no further round is defined.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.IslamicQuizActivityBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.model.QuizData;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IslamicQuizActivity extends BaseActivityMain implements View.OnClickListener {

    private IslamicQuizActivityBinding binding;
    /**
     * question_possition indexes quiz_datalist for the question on screen. quiz_progress_couter
     * starts at 5 and gains 5 per advance, so it reaches 100 on the twentieth question.
     */
    private int question_possition = 0, quiz_progress_couter = 5;
    private AppSharedPreference qcp_sharedPreference;

    private ArrayList<QuizData> quiz_datalist;
    private int right_answer_counter = 0;
    private int wrong_answer_counter = 0;
    /**
     * Set once an option has been scored for the current question, so further taps on any card are
     * ignored until Next_Questions or a round reset clears it.
     */
    private boolean is_check = false;
    /**
     * Static, so it is shared by every instance of this activity; set_Quiz_Data overwrites it with
     * the current answer before the options are parsed.
     */
    private static String str_quiz_answer;

    /**
     * Gates the next button: true only after an option has been tapped, otherwise the tap shows
     * the select-an-option dialog instead of advancing.
     */
    private boolean is_option_click=false;

    /**
     * Registered as a field initializer, so it exists before the activity is started, which
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Any other result code leaves question_possition at the last question and
                    // is_option_click true, so a later next tap launches the result screen again.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        question_possition = 0;
                        quiz_progress_couter = 5;
                        right_answer_counter = 0;
                        wrong_answer_counter = 0;
                        binding.txtRightCounter.setText("" + right_answer_counter);
                        binding.txtWrongCounter.setText("" + wrong_answer_counter);
                        // Hides the marks left from the final question and restores their red tint
                        // before the next round's first question is drawn.
                        wrong_right_icon_gone();
                        is_check = false;
                        is_option_click = false;
                        // Does the round advance and reload; the counters and flags above must be
                        // reset first so the new round starts at question 1 with zero scores.
                        set_new_quiz_round();
                    }
                }
            });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IslamicQuizActivityBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        qcp_sharedPreference = AppSharedPreference.getInstance(this);

        FBAnalytics.onFirebaseEventLog(this, "islamic_quiz_page_visit");

        Init();

        // The banner loads only when the stored flag is false; with no saved value the default
        // false means ads are shown.
        boolean isAds_Removed = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);
        LinearLayout layout = findViewById(R.id.ad_view_container);
        if (!isAds_Removed) {
            AppAdmob.Companion.loadBannerAds(this, layout, "high");
            layout.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Must run after binding and qcp_sharedPreference are set in onCreate, since it wires
     * listeners and reads the saved round window.
     */
    private void Init() {
        binding.txtNextQus.setOnClickListener(this);

        binding.cardOptionOne.setOnClickListener(this);
        binding.cardOptionTwo.setOnClickListener(this);
        binding.cardOptionThree.setOnClickListener(this);
        binding.cardOptionFour.setOnClickListener(this);
        binding.llHeaderQuiz.imgBackArrow.setOnClickListener(this);
        binding.llHeaderQuiz.txtHeaderTitle.setText(getResources().getString(R.string.islamic_quiz));

        // Restores the start index of the saved window, so reopening the screen resumes at the
        // round reached earlier.
        ConstantData.quiz_round_counter = qcp_sharedPreference.getInt("Quiz_Round_Counter");

        // When the shared end index still holds 20, the saved value is read with 20 as its
        // default, so a first run uses the window 0..20.
        if (ConstantData.quiz_counter == 20) {
            ConstantData.quiz_counter = qcp_sharedPreference.getInt("quiz_counter", 20);
        } else {
            ConstantData.quiz_counter = qcp_sharedPreference.getInt("quiz_counter");
        }


        // quiz_datalist must be filled before set_Quiz_Data reads from it at question_possition 0.
        Get_Quiz_Data();
        Log.e("quiz_datalist====>", "" + quiz_datalist.size());
        binding.txtQuizQuesCounter.setText("1");


        set_Quiz_Data();

    }

    /**
     * Draws the entry at question_possition: question text, the answer kept for scoring, and two
     * to four option labels decoded from the entry's option JSON string.
     */
    private void set_Quiz_Data() {

        binding.txtQus.setText(quiz_datalist.get(question_possition).str_question);

        try {

            // Stored before parsing the options, so if the option JSON fails to parse the new
            // answer is still scored against the option labels left from the previous question.
            str_quiz_answer = quiz_datalist.get(question_possition).str_answer;

            String str_option = quiz_datalist.get(question_possition).str_option;
            // The option field is itself a JSON object in text form, keyed "a" to "d".
            JSONObject jSon_jsonObject = new JSONObject(str_option);

            // Keys "a" and "b" are required; if either is missing getString throws, and the catch
            // below leaves every option label unchanged.
            String str_option_one = jSon_jsonObject.getString("a");
            String str_option_two = jSon_jsonObject.getString("b");


            binding.txtOptionOne.setText(str_option_one);
            binding.txtOptionTwo.setText(str_option_two);


            // Options "c" and "d" are optional, so true/false style entries show two cards.
            if (jSon_jsonObject.has("c")) {
                binding.txtOptionThree.setVisibility(View.VISIBLE);
                binding.cardOptionThree.setVisibility(View.VISIBLE);
                String str_option_three = jSon_jsonObject.getString("c");
                binding.txtOptionThree.setText(str_option_three);
            } else {
                binding.txtOptionThree.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the card's space in the layout, so the
                // remaining cards do not shift position.
                binding.cardOptionThree.setVisibility(View.INVISIBLE);
            }
            if (jSon_jsonObject.has("d")) {
                binding.txtOptionFour.setVisibility(View.VISIBLE);
                binding.cardOptionFour.setVisibility(View.VISIBLE);
                String str_option_four = jSon_jsonObject.getString("d");
                binding.txtOptionFour.setText(str_option_four);
            } else {
                binding.txtOptionFour.setVisibility(View.GONE);
                binding.cardOptionFour.setVisibility(View.INVISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds quiz_datalist from the asset using the window held in ConstantData. Each entry's
     * question, category, option and answer strings are copied into a new QuizData.
     */
    private void Get_Quiz_Data() {
        quiz_datalist = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(loadJSONFromAsset());
            Log.e("quiz_array===>", "" + jsonArray.length());

            // Both bounds are inclusive, so the window 0..20 yields 21 entries. Next_Questions
            // shows positions 0 to 19 only, and index 20 is read again as the first entry of the
            // next window 20..40.
            for (int i = ConstantData.quiz_round_counter; i <= ConstantData.quiz_counter; i++) {
                String str_question = "", str_category = "", str_option = "", str_answer = "";
                // If i passes the end of the array, getJSONObject throws JSONException. The catch
                // then ends the loop, keeping only the entries added so far.
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                QuizData quizData = new QuizData();
                str_question = jsonObject.getString("question");
                str_category = jsonObject.getString("category");
                str_option = jsonObject.getString("option");
                str_answer = jsonObject.getString("answer");


                quizData.setStr_question(str_question);
                quizData.setStr_category(str_category);
                quizData.setStr_option(str_option);
                quizData.setStr_answer(str_answer);
                quiz_datalist.add(quizData);
            }

        } catch (JSONException e) {
            // The exception is only printed, so the list may be partly filled or empty; later get
            // calls depend on it holding at least 20 entries.
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole asset into one UTF-8 string for the JSONArray parser, returning null if the
     * asset cannot be opened or read.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("islamic_quiz.json");
            // The buffer is sized from available() and filled with a single read call, so the
            // string holds whatever bytes that call returned.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Handles the next button, the four option cards and the header back arrow. Each option branch
     * trims its label, compares it case-insensitively with str_quiz_answer, counts it right or
     * wrong, and then sets is_check and is_option_click.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_next_qus) {
            // The flag is cleared before advancing, so the next question again needs an option tap
            // before the button moves on.
            if (is_option_click) {
                is_option_click=false;
                Next_Questions();
            } else {
                Select_Option_dilog();
            }


        } else if (v.getId() == R.id.card_option_one) {
            String str_selected_answer = binding.txtOptionOne.getText().toString().trim();

            // Only the first tap on a question is scored; later taps still read the label but
            // change nothing.
            if (is_check == false) {

                // For example, an answer "Makkah" matches a label " makkah " once trimmed, because
                // case is ignored; a label differing in spelling counts as wrong.
                if (str_quiz_answer.equalsIgnoreCase(str_selected_answer)) {
                    Log.e("Quiz_Answer_one===>", "" + str_quiz_answer);
                    binding.imgOptionOne.setImageResource(R.mipmap.right_icon);
                    binding.imgOptionOne.setVisibility(View.VISIBLE);
                    right_answer_counter++;
                } else {
                    wrong_answer_counter++;

                    binding.imgOptionOne.setImageResource(R.mipmap.wrong_icon);
                    binding.imgOptionOne.setVisibility(View.VISIBLE);

                }

                // Runs after the tapped icon is set, so it repaints all four icons: with a right
                // answer it tints the tapped one, with a wrong answer it finds and tints the card
                // whose label equals the answer.
                set_right_wrong(1, str_selected_answer);

                is_check = true;
                is_option_click=true;
                binding.txtRightCounter.setText("" + right_answer_counter);
                binding.txtWrongCounter.setText("" + wrong_answer_counter);
            }
        } else if (v.getId() == R.id.card_option_two) {
            String str_selected_answer = binding.txtOptionTwo.getText().toString().trim();

            if (is_check == false) {

                if (str_quiz_answer.equalsIgnoreCase(str_selected_answer)) {
                    Log.e("Quiz_Answer_two===>", "" + str_quiz_answer);
                    binding.imgOptionTwo.setImageResource(R.mipmap.right_icon);
                    binding.imgOptionTwo.setVisibility(View.VISIBLE);
                    right_answer_counter++;
                } else {
                    wrong_answer_counter++;

                    binding.imgOptionTwo.setImageResource(R.mipmap.wrong_icon);
                    binding.imgOptionTwo.setVisibility(View.VISIBLE);
                }

                set_right_wrong(2, str_selected_answer);

                is_check = true;
                is_option_click=true;
                binding.txtRightCounter.setText("" + right_answer_counter);
                binding.txtWrongCounter.setText("" + wrong_answer_counter);
            }

        } else if (v.getId() == R.id.card_option_three) {
            String str_selected_answer = binding.txtOptionThree.getText().toString().trim();

            if (is_check == false) {

                if (str_quiz_answer.equalsIgnoreCase(str_selected_answer)) {
                    Log.e("Quiz_Answer_three===>", "" + str_quiz_answer);
                    binding.imgOptionThree.setImageResource(R.mipmap.right_icon);
                    binding.imgOptionThree.setVisibility(View.VISIBLE);
                    right_answer_counter++;
                } else {
                    wrong_answer_counter++;

                    binding.imgOptionThree.setImageResource(R.mipmap.wrong_icon);
                    binding.imgOptionThree.setVisibility(View.VISIBLE);
                }

                set_right_wrong(3, str_selected_answer);

                is_check = true;
                is_option_click=true;
                binding.txtRightCounter.setText("" + right_answer_counter);
                binding.txtWrongCounter.setText("" + wrong_answer_counter);
            }
        } else if (v.getId() == R.id.card_option_four) {
            String str_selected_answer = binding.txtOptionFour.getText().toString().trim();

            if (is_check == false) {

                if (str_quiz_answer.equalsIgnoreCase(str_selected_answer)) {
                    Log.e("Quiz_Answer_four===>", "" + str_quiz_answer);
                    binding.imgOptionFour.setImageResource(R.mipmap.right_icon);
                    binding.imgOptionFour.setVisibility(View.VISIBLE);
                    right_answer_counter++;
                } else {
                    wrong_answer_counter++;

                    binding.imgOptionFour.setImageResource(R.mipmap.wrong_icon);
                    binding.imgOptionFour.setVisibility(View.VISIBLE);
                }

                set_right_wrong(4, str_selected_answer);

                is_check = true;
                is_option_click=true;
                binding.txtRightCounter.setText("" + right_answer_counter);
                binding.txtWrongCounter.setText("" + wrong_answer_counter);
            }
        } else if (v.getId() == binding.llHeaderQuiz.imgBackArrow.getId()) {
            finish();
        }

    }

    /**
     * Advances one question within the round, or after the twentieth question opens the result
     * screen with the right-answer count.
     */
    private void Next_Questions() {
        Log.e("question_possition===>", "" + question_possition);
        // Positions run 0 to 19, so the else branch is reached on the next tap made while position
        // 19 is shown, after it was answered.
        if (question_possition < 19) {
            // Clears the marks and the scored flag before the new question is drawn, so the next
            // tap is scored afresh.
            wrong_right_icon_gone();
            is_check = false;
            question_possition = question_possition + 1;
            quiz_progress_couter = quiz_progress_couter + 5;

            // The counter shows a 1-based number: position 19 displays 20.
            int question_number = question_possition + 1;
            binding.txtQuizQuesCounter.setText(String.valueOf(question_number));

            set_Quiz_Data();

        } else {
            Log.e("Quiz_Completed===>", "Completed");
            Intent intent = new Intent(IslamicQuizActivity.this, QuizResultActivity.class);
            intent.putExtra("RightAnswers", right_answer_counter);
            // Set back to true so the next button keeps calling this method while the result
            // screen is pending, rather than asking for an option.
            is_option_click = true;
            // The reply arrives in someActivityResultLauncher's callback, which resets the round
            // on RESULT_OK.
            someActivityResultLauncher.launch(intent);


        }

    }

    /**
     * Shown when no further round window exists; it cannot be dismissed by tapping outside, and OK
     * closes the activity.
     */
    private void quiz_over_dilog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(IslamicQuizActivity.this, R.style.AlertDialogTheme);
        builder.setMessage(getString(R.string.thanks_for_play_quiz));
        builder.setCancelable(false);
        builder.setPositiveButton(
                getString(R.string.dialog_OK),
                (dialog, id) -> {
                    dialog.cancel();
                    finish();
                });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Prompts for an option when the next button is tapped before any option; this one may be
     * dismissed by tapping outside.
     */
    private void Select_Option_dilog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(IslamicQuizActivity.this, R.style.AlertDialogTheme);
        builder.setMessage(getString(R.string.select_one_option));
        builder.setCancelable(true);
        builder.setPositiveButton(
                getString(R.string.dialog_OK),
                (dialog, id) -> {
                    dialog.cancel();
                });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    // Moves the saved question window forward by one round of 20; after the last round the quiz ends.
    private void set_new_quiz_round() {

        // Each branch shifts both bounds by 20 and saves them before reloading. For example, after
        // the window 0..20 the start becomes 20 and the end 40, so Init would also resume there. A
        // start of 120 or any value not listed falls to the final dialog.
        if (ConstantData.quiz_round_counter == 0) {
            ConstantData.quiz_round_counter = 20;
            ConstantData.quiz_counter = 40;

            qcp_sharedPreference.putInt("Quiz_Round_Counter",ConstantData.quiz_round_counter);
            qcp_sharedPreference.putInt("quiz_counter",ConstantData.quiz_counter);

            set_next_round_quiz_data();

        } else if (ConstantData.quiz_round_counter == 20) {
            ConstantData.quiz_round_counter = 40;
            ConstantData.quiz_counter = 60;

            qcp_sharedPreference.putInt("Quiz_Round_Counter",ConstantData.quiz_round_counter);
            qcp_sharedPreference.putInt("quiz_counter",ConstantData.quiz_counter);

            set_next_round_quiz_data();

        } else if (ConstantData.quiz_round_counter == 40) {
            ConstantData.quiz_round_counter = 60;
            ConstantData.quiz_counter = 80;

            qcp_sharedPreference.putInt("Quiz_Round_Counter",ConstantData.quiz_round_counter);
            qcp_sharedPreference.putInt("quiz_counter",ConstantData.quiz_counter);

            set_next_round_quiz_data();

        } else if (ConstantData.quiz_round_counter == 60) {
            ConstantData.quiz_round_counter = 80;
            ConstantData.quiz_counter = 100;

            qcp_sharedPreference.putInt("Quiz_Round_Counter",ConstantData.quiz_round_counter);
            qcp_sharedPreference.putInt("quiz_counter",ConstantData.quiz_counter);

            set_next_round_quiz_data();

        } else if (ConstantData.quiz_round_counter == 80) {
            ConstantData.quiz_round_counter = 100;
            ConstantData.quiz_counter = 120;

            qcp_sharedPreference.putInt("Quiz_Round_Counter",ConstantData.quiz_round_counter);
            qcp_sharedPreference.putInt("quiz_counter",ConstantData.quiz_counter);

            set_next_round_quiz_data();

        } else if (ConstantData.quiz_round_counter == 100) {
            ConstantData.quiz_round_counter = 120;
            ConstantData.quiz_counter = 140;

            qcp_sharedPreference.putInt("Quiz_Round_Counter",ConstantData.quiz_round_counter);
            qcp_sharedPreference.putInt("quiz_counter",ConstantData.quiz_counter);

            set_next_round_quiz_data();

        } else {
            Log.e("quiz_finish====>", "Quiz finish");
            quiz_over_dilog();
        }

    }

    /**
     * Reloads the list for the window just saved and draws its first entry; question_possition
     * must already be 0, as the result callback sets it.
     */
    private void set_next_round_quiz_data() {
        Get_Quiz_Data();
        Log.e("quiz_datalist====>", "" + quiz_datalist.size());
        // Resets the shown number to 1 because the callback resets only the index, not this label.
        binding.txtQuizQuesCounter.setText("1");


        set_Quiz_Data();
    }

    /**
     * Restores the red tint on all four icons, which right_answer_set and wrong_answer_set replace
     * with colorPrimary on the correct one, and hides every mark.
     */
    private void wrong_right_icon_gone() {
        binding.imgOptionOne.setColorFilter(getResources().getColor(R.color.red));
        binding.imgOptionTwo.setColorFilter(getResources().getColor(R.color.red));
        binding.imgOptionThree.setColorFilter(getResources().getColor(R.color.red));
        binding.imgOptionFour.setColorFilter(getResources().getColor(R.color.red));
        binding.imgOptionOne.setVisibility(View.GONE);
        binding.imgOptionTwo.setVisibility(View.GONE);
        binding.imgOptionThree.setVisibility(View.GONE);
        binding.imgOptionFour.setVisibility(View.GONE);
    }

    /**
     * Chooses how to mark the cards: a right pick is marked by its position, while a wrong pick
     * needs the correct card found by matching its label.
     */
    private void set_right_wrong(int answer_possition, String submit_answer) {
        if (str_quiz_answer.equalsIgnoreCase(submit_answer)) {
            right_answer_set(answer_possition);
        } else {
            wrong_answer_set();
        }
    }

    /**
     * Finds the first card whose label equals the answer, gives it the right icon in colorPrimary,
     * and shows the wrong icon on the other three. Labels are compared without trimming here,
     * unlike the tapped label in onClick.
     */
    private void wrong_answer_set() {

        // If no label matches the answer, none of these branches runs, and only the tapped card's
        // wrong icon set in onClick is visible.
        if (str_quiz_answer.equalsIgnoreCase(binding.txtOptionOne.getText().toString())) {
            binding.imgOptionOne.setImageResource(R.mipmap.right_icon);
            binding.imgOptionOne.setColorFilter(getResources().getColor(R.color.colorPrimary));
            binding.imgOptionOne.setVisibility(View.VISIBLE);
            binding.imgOptionTwo.setVisibility(View.VISIBLE);
            binding.imgOptionThree.setVisibility(View.VISIBLE);
            binding.imgOptionFour.setVisibility(View.VISIBLE);

            binding.imgOptionTwo.setImageResource(R.mipmap.wrong_icon);
            binding.imgOptionThree.setImageResource(R.mipmap.wrong_icon);
            binding.imgOptionFour.setImageResource(R.mipmap.wrong_icon);
        } else if (str_quiz_answer.equalsIgnoreCase(binding.txtOptionTwo.getText().toString())) {
            binding.imgOptionTwo.setImageResource(R.mipmap.right_icon);
            binding.imgOptionTwo.setColorFilter(getResources().getColor(R.color.colorPrimary));
            binding.imgOptionTwo.setVisibility(View.VISIBLE);

            binding.imgOptionOne.setVisibility(View.VISIBLE);
            binding.imgOptionThree.setVisibility(View.VISIBLE);
            binding.imgOptionFour.setVisibility(View.VISIBLE);

            binding.imgOptionOne.setImageResource(R.mipmap.wrong_icon);
            binding.imgOptionThree.setImageResource(R.mipmap.wrong_icon);
            binding.imgOptionFour.setImageResource(R.mipmap.wrong_icon);
        } else if (str_quiz_answer.equalsIgnoreCase(binding.txtOptionThree.getText().toString())) {
            binding.imgOptionThree.setImageResource(R.mipmap.right_icon);
            binding.imgOptionThree.setColorFilter(getResources().getColor(R.color.colorPrimary));
            binding.imgOptionTwo.setVisibility(View.VISIBLE);
            binding.imgOptionOne.setVisibility(View.VISIBLE);
            binding.imgOptionThree.setVisibility(View.VISIBLE);
            binding.imgOptionFour.setVisibility(View.VISIBLE);

            binding.imgOptionOne.setImageResource(R.mipmap.wrong_icon);
            binding.imgOptionTwo.setImageResource(R.mipmap.wrong_icon);
            binding.imgOptionFour.setImageResource(R.mipmap.wrong_icon);
        } else if (str_quiz_answer.equalsIgnoreCase(binding.txtOptionFour.getText().toString())) {
            binding.imgOptionFour.setImageResource(R.mipmap.right_icon);
            binding.imgOptionFour.setColorFilter(getResources().getColor(R.color.colorPrimary));
            binding.imgOptionTwo.setVisibility(View.VISIBLE);
            binding.imgOptionOne.setVisibility(View.VISIBLE);
            binding.imgOptionThree.setVisibility(View.VISIBLE);
            binding.imgOptionFour.setVisibility(View.VISIBLE);

            binding.imgOptionOne.setImageResource(R.mipmap.wrong_icon);
            binding.imgOptionTwo.setImageResource(R.mipmap.wrong_icon);
            binding.imgOptionThree.setImageResource(R.mipmap.wrong_icon);
        }

    }

    /**
     * Marks the tapped position as right in colorPrimary and the other three as wrong. A position
     * outside 1 to 4 changes nothing.
     */
    private void right_answer_set(int answer_possition) {

        if (answer_possition == 1) {
            binding.imgOptionOne.setImageResource(R.mipmap.right_icon);
            binding.imgOptionOne.setColorFilter(getResources().getColor(R.color.colorPrimary));
            binding.imgOptionOne.setVisibility(View.VISIBLE);
            // All four icons are made visible here, including those of option cards hidden when an
            // entry has only two or three options.
            binding.imgOptionTwo.setVisibility(View.VISIBLE);
            binding.imgOptionThree.setVisibility(View.VISIBLE);
            binding.imgOptionFour.setVisibility(View.VISIBLE);

            binding.imgOptionTwo.setImageResource(R.mipmap.wrong_icon);
            binding.imgOptionThree.setImageResource(R.mipmap.wrong_icon);
            binding.imgOptionFour.setImageResource(R.mipmap.wrong_icon);
        } else if (answer_possition == 2) {
            binding.imgOptionTwo.setImageResource(R.mipmap.right_icon);
            binding.imgOptionTwo.setColorFilter(getResources().getColor(R.color.colorPrimary));
            binding.imgOptionTwo.setVisibility(View.VISIBLE);

            binding.imgOptionOne.setVisibility(View.VISIBLE);
            binding.imgOptionThree.setVisibility(View.VISIBLE);
            binding.imgOptionFour.setVisibility(View.VISIBLE);

            binding.imgOptionOne.setImageResource(R.mipmap.wrong_icon);
            binding.imgOptionThree.setImageResource(R.mipmap.wrong_icon);
            binding.imgOptionFour.setImageResource(R.mipmap.wrong_icon);
        } else if (answer_possition == 3) {
            binding.imgOptionThree.setImageResource(R.mipmap.right_icon);
            binding.imgOptionThree.setColorFilter(getResources().getColor(R.color.colorPrimary));
            binding.imgOptionTwo.setVisibility(View.VISIBLE);
            binding.imgOptionOne.setVisibility(View.VISIBLE);
            binding.imgOptionThree.setVisibility(View.VISIBLE);
            binding.imgOptionFour.setVisibility(View.VISIBLE);

            binding.imgOptionOne.setImageResource(R.mipmap.wrong_icon);
            binding.imgOptionTwo.setImageResource(R.mipmap.wrong_icon);
            binding.imgOptionFour.setImageResource(R.mipmap.wrong_icon);
        } else if (answer_possition == 4) {
            binding.imgOptionFour.setImageResource(R.mipmap.right_icon);
            binding.imgOptionFour.setColorFilter(getResources().getColor(R.color.colorPrimary));
            binding.imgOptionTwo.setVisibility(View.VISIBLE);
            binding.imgOptionOne.setVisibility(View.VISIBLE);
            binding.imgOptionThree.setVisibility(View.VISIBLE);
            binding.imgOptionFour.setVisibility(View.VISIBLE);

            binding.imgOptionOne.setImageResource(R.mipmap.wrong_icon);
            binding.imgOptionTwo.setImageResource(R.mipmap.wrong_icon);
            binding.imgOptionThree.setImageResource(R.mipmap.wrong_icon);
        }

    }
}
