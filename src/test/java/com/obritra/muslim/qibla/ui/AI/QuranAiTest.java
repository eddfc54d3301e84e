package com.obritra.muslim.qibla.ui.AI;

import static com.obritra.muslim.qibla.TestScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.data.State;
import com.obritra.muslim.qibla.firebase.FBFirestoreDatabase;
import com.obritra.muslim.qibla.data.models.ChatPostBody;
import com.obritra.muslim.qibla.ui.AI.chat.ChatActivity;
import com.obritra.muslim.qibla.ui.AI.history.HistoryActivity;
import com.obritra.muslim.qibla.ui.AI.history.HistoryDetailsActivity;
import com.obritra.muslim.qibla.ui.AI.quranAi.QuranAiActivity;
import com.obritra.muslim.qibla.ui.Activity.SubscriptionActivity;
import com.obritra.muslim.qibla.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;

import stubservers.StubServers;

/** Quran AI: suggested questions, answers from the chat server, history, the free-user limit, errors. */
@RunWith(RobolectricTestRunner.class)
public class QuranAiTest {

    private static final String QUESTION = "What is the meaning of Surah Al-Fatiha?";
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        prefs = freshPrefs();
    }

    /** The state a launch leaves behind (signed-in user, fetched remote config), without the home screen. */
    private void signedIn(String template) {
        prefs.edit().putString("device_id", "device-1").putString("User_UUID", "uid-1")
                .putString("openAI_api_key", "local-stand-in-key").putString("QuestionTemplate", template).commit();
    }

    private ChatActivity chat(String question) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("data", question);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static List<ChatPostBody.Message> messages(ChatActivity chat) {
        return chat.getMViewModel().getChatMessageList();
    }

    private static void ask(Activity screen, String question) {
        ((TextView) screen.findViewById(R.id.et_message)).setText(question);
        screen.findViewById(R.id.fab_send).performClick();
    }

    @Test
    public void suggestedQuestionIsAnsweredSavedAndContinuedFromHistory() throws Exception {
        MainActivity main = home();
        Intent toAi = click(main, main.findViewById(R.id.imgQuranAi));
        assertEquals(QuranAiActivity.class.getName(), toAi.getComponent().getClassName());
        Activity ai = Robolectric.buildActivity(QuranAiActivity.class, toAi).setup().get();
        waitFor(() -> text(ai, QUESTION) != null);
        text(ai, QUESTION).performClick();
        Intent toChat = click(ai, ai.findViewById(R.id.fab_send));
        assertEquals(QUESTION, toChat.getStringExtra("data"));

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, toChat).setup().get();
        String answer = "You asked: \"" + QUESTION + "\"";
        waitFor(() -> text(chat, answer) != null);
        assertTrue(((TextView) chat.findViewById(R.id.tv_message_received)).getText().toString().startsWith(answer));
        assertEquals(QUESTION, ((TextView) chat.findViewById(R.id.tv_message_sent)).getText().toString());
        ((ComponentActivity) chat).getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();
        assertTrue(chat.isFinishing());

        Intent toHistory = click(ai, ai.findViewById(R.id.imgInfo));
        Activity history = Robolectric.buildActivity(HistoryActivity.class, toHistory).setup().get();
        waitFor(() -> text(history, QUESTION) != null);
        assertNotNull(text(history, QUESTION));
        Intent toDetails = click(history, ((ViewGroup) history.findViewById(R.id.rcv_list)).getChildAt(0));
        assertEquals(HistoryDetailsActivity.class.getName(), toDetails.getComponent().getClassName());

        Activity details = Robolectric.buildActivity(HistoryDetailsActivity.class, toDetails).setup().get();
        waitFor(() -> text(details, answer) != null);
        assertNotNull(text(details, QUESTION));
        ask(details, "How do I perform wudu?");
        waitFor(() -> text(details, "You asked: \"How do I perform wudu?\"") != null);
        assertNotNull(text(details, "You asked: \"How do I perform wudu?\""));
        assertNotNull(text(details, answer));
        assertEquals("2", prefs.getString("wishesUsed", null));
    }

    @Test
    public void unpaidUserAtTheLimitGetsThePurchaseSheetInsteadOfAnAnswer() throws Exception {
        signedIn("[]");
        prefs.edit().putString("call_limit", "5").putString("wishesUsed", "4").commit();
        ChatActivity chat = chat(QUESTION);
        waitFor(() -> messages(chat).size() == 3);
        assertEquals("5", prefs.getString("wishesUsed", null));

        ask(chat, "How do I perform wudu?");
        idle(2);
        Fragment sheet = chat.getSupportFragmentManager().findFragmentByTag("AppPurchase");
        assertNotNull(sheet);
        assertEquals(3, messages(chat).size());
        assertEquals("5", prefs.getString("wishesUsed", null));
        Intent toSubscription = click(chat, sheet.getView());
        assertEquals(SubscriptionActivity.class.getName(), toSubscription.getComponent().getClassName());

        // The suggestions screen checks the same limit before it opens a chat.
        QuranAiActivity ai = Robolectric.buildActivity(QuranAiActivity.class).setup().get();
        ((TextView) ai.findViewById(R.id.et_message)).setText(QUESTION);
        assertNull(click(ai, ai.findViewById(R.id.fab_send)));
        assertNotNull(ai.getSupportFragmentManager().findFragmentByTag("AppPurchase"));

        // A paid user has no limit and uses nothing up.
        prefs.edit().putBoolean("Ad_Remove_Count", true).commit();
        ChatActivity paid = chat(QUESTION);
        waitFor(() -> messages(paid).size() == 3);
        assertEquals("assistant", messages(paid).get(2).getRole());
        assertEquals("5", prefs.getString("wishesUsed", null));
    }

    @Test
    public void requestIsBuiltFromTheTemplateAndTheTokenLimit() throws Exception {
        signedIn("[{\"title\":\"Quran\",\"items\":[\"" + QUESTION + "\"]}]");
        prefs.edit().putString("max_tokens_length_free_user", "6").putString("max_tokens_length_paid_user", "9").commit();
        String instruction = RuntimeEnvironment.getApplication().getString(R.string.str_quran_and_islam_relative_answer);

        // A template question goes alone; the answer is cut to the free user's token limit.
        ChatActivity chat = chat(QUESTION);
        waitFor(() -> messages(chat).size() == 2);
        assertEquals(new ChatPostBody.Message(QUESTION, "user"), messages(chat).get(0));
        assertEquals(6, messages(chat).get(1).getContent().split(" ").length);

        // Any other question gets the Quran and Islam instruction first; a paid user gets the larger limit.
        prefs.edit().putBoolean("Ad_Remove_Count", true).commit();
        ChatActivity typed = chat("Who built the Kaaba?");
        waitFor(() -> messages(typed).size() == 3);
        assertEquals(new ChatPostBody.Message(instruction, "user"), messages(typed).get(0));
        assertEquals(new ChatPostBody.Message("Who built the Kaaba?", "user"), messages(typed).get(1));
        assertEquals(9, messages(typed).get(2).getContent().split(" ").length);

        // A template that is not valid JSON gives no suggestions, and no question counts as a template one.
        prefs.edit().putString("QuestionTemplate", "[{\"title\":").commit();
        Activity ai = Robolectric.buildActivity(QuranAiActivity.class).setup().get();
        idle(2);
        assertEquals(0, ((ViewGroup) ai.findViewById(R.id.rcv_list)).getChildCount());
        ChatActivity broken = chat(QUESTION);
        waitFor(() -> messages(broken).size() == 3);
        assertEquals(instruction, messages(broken).get(0).getContent());
    }

    @Test
    public void serverDownShowsTheErrorState() throws Exception {
        signedIn("[]");
        String base = System.getProperty("chat.api.base");
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("chat.api.base", "http://127.0.0.1:" + closedPort + "/");
        ChatActivity down;
        try {
            down = chat(QUESTION);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            System.setProperty("chat.api.base", base);
        }
        String issue = down.getString(R.string.str_we_are_facing_technical_issues);
        assertEquals(issue, ShadowToast.getTextOfLatestToast());
        assertTrue(down.getMViewModel().getChatLiveData().getValue().peekContent() instanceof State.Error);
        assertEquals(View.VISIBLE, down.findViewById(R.id.fab_send).getVisibility());
        assertEquals(View.GONE, down.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(2, messages(down).size());
        assertNull(prefs.getString("wishesUsed", null));
    }

    @Test
    public void refusedRequestBringsTheServerReasonToTheErrorState() throws Exception {
        signedIn("[]");
        prefs.edit().putString("openAI_api_key", "").commit();
        ChatActivity refused = chat(QUESTION);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(refused.getString(R.string.str_we_are_facing_technical_issues), ShadowToast.getTextOfLatestToast());
        State<?> state = refused.getMViewModel().getChatLiveData().getValue().peekContent();
        assertEquals("Missing API key\nError code: 401", ((State.Error<?>) state).getMessage());
    }

    @Test
    public void deletingAChatOfMoreThan500MessagesRemovesThemAll() throws Exception {
        CollectionReference messages = FirebaseFirestore.getInstance().collection(FBFirestoreDatabase.TABLE_CHAT_ROOM)
                .document("long-room").collection(FBFirestoreDatabase.COLLECTION_MESSAGES);
        for (int i = 0; i < 501; i++) {
            messages.document("m" + i).set(java.util.Collections.singletonMap(FBFirestoreDatabase.CHAT_ROOM_ID, "long-room"));
        }
        FBFirestoreDatabase.Companion.getChatDeleteFromChatRoomId("long-room");
        waitFor(() -> messages.get().getResult().isEmpty());
        assertTrue(messages.get().getResult().isEmpty());
    }
}
