package com.obritra.muslim.qibla.ui.Activity;

import com.obritra.muslim.qibla.ui.AppScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** Islamic quiz, a round of 20 questions answered, scored, shown on the result screen. */
@RunWith(RobolectricTestRunner.class)
public class IslamicQuizTest {
    private static final int[] CARDS = {R.id.card_option_one, R.id.card_option_two, R.id.card_option_three, R.id.card_option_four};
    private static final int[] TEXTS = {R.id.txt_option_one, R.id.txt_option_two, R.id.txt_option_three, R.id.txt_option_four};
    private JSONArray quiz;

    @Before
    public void setUp() throws Exception {
        // A fresh process: the preference singleton and the quiz window start anew.
        AppScreens.freshProcess();
        ConstantData.quiz_counter = 20;
        ConstantData.quiz_round_counter = 0;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("islamic_quiz.json")) {
            quiz = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Taps the card holding the right answer (or another one) of question i as shown. */
    private void answer(Activity a, int i, boolean right) throws Exception {
        JSONObject q = quiz.getJSONObject(i);
        assertEquals(q.getString("question"), ((TextView) a.findViewById(R.id.txt_qus)).getText().toString());
        for (int c = 0; c < 4; c++) {
            String shown = ((TextView) a.findViewById(TEXTS[c])).getText().toString();
            if (shown.equals(q.getString("answer")) == right) {
                a.findViewById(CARDS[c]).performClick();
                return;
            }
        }
        throw new AssertionError("no option to tap");
    }

    @Test
    public void roundIsScoredAndResultShowsRightAnswers() throws Exception {
        Activity quizScreen = Robolectric.buildActivity(IslamicQuizActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(quizScreen);
        TextView right = quizScreen.findViewById(R.id.txt_right_counter), wrong = quizScreen.findViewById(R.id.txt_wrong_counter);
        // The question reads first, then its options a to d.
        JSONObject first = quiz.getJSONObject(0), options = first.getJSONObject("option");
        List<String> shown = AppScreens.shownTexts((View) quizScreen.findViewById(R.id.txt_qus).getParent());
        int q = shown.indexOf(first.getString("question"));
        assertEquals(Arrays.asList(first.getString("question"), options.getString("a"), options.getString("b"),
                options.getString("c"), options.getString("d")), shown.subList(q, q + 5));

        // Next before any answer: the "select one option" dialog, and the question stays.
        quizScreen.findViewById(R.id.txt_next_qus).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals("1", ((TextView) quizScreen.findViewById(R.id.txt_quiz_ques_counter)).getText().toString());

        int expected = 0;
        for (int i = 0; i < 20; i++) {
            boolean r = i % 3 != 1;
            answer(quizScreen, i, r);
            if (r) expected++;
            // A second tap on the same question counts nothing.
            quizScreen.findViewById(CARDS[0]).performClick();
            assertEquals(String.valueOf(expected), right.getText().toString());
            assertEquals(String.valueOf(i + 1 - expected), wrong.getText().toString());
            if (i < 19) {
                quizScreen.findViewById(R.id.txt_next_qus).performClick();
                assertEquals(String.valueOf(i + 2), ((TextView) quizScreen.findViewById(R.id.txt_quiz_ques_counter)).getText().toString());
                assertNull(shadow.peekNextStartedActivity());
            }
        }
        quizScreen.findViewById(R.id.txt_next_qus).performClick();
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(QuizResultActivity.class.getName(), started.intent.getComponent().getClassName());

        // Back from the result without a new round: the last answer stays counted once, and Next
        // shows the result again.
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        quizScreen.findViewById(CARDS[1]).performClick();
        assertEquals(String.valueOf(expected), right.getText().toString());
        assertEquals(String.valueOf(20 - expected), wrong.getText().toString());
        quizScreen.findViewById(R.id.txt_next_qus).performClick();
        started = shadow.getNextStartedActivityForResult();
        assertEquals(QuizResultActivity.class.getName(), started.intent.getComponent().getClassName());

        Activity result = Robolectric.buildActivity(QuizResultActivity.class, started.intent).setup().get();
        assertEquals(String.valueOf(expected), ((TextView) result.findViewById(R.id.txtRightAns)).getText().toString());

        // "Next quiz" returns RESULT_OK: the counters reset and the next 20 questions begin.
        result.findViewById(R.id.txtNextQuiz).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", right.getText().toString());
        assertEquals("0", wrong.getText().toString());
        answer(quizScreen, 20, true);
        assertEquals("1", right.getText().toString());
        assertEquals(20, AppSharedPreference.getInstance(quizScreen).getInt("Quiz_Round_Counter"));
    }
}
