package com.obritra.muslim.qibla.ui.auth;

import com.obritra.muslim.qibla.ui.AppScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Account creation, sign-in and its errors, forgotten password, profile and logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AppSharedPreference prefs;

    @Before
    public void setUp() throws Exception {
        AppScreens.freshProcess();
        prefs = AppSharedPreference.getInstance(RuntimeEnvironment.getApplication());
    }

    private static Activity login() {
        // As the More tab's Login tile opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("Login", "Login");
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void type(Activity a, String email, String password) {
        ((EditText) a.findViewById(R.id.edt_username)).setText(email);
        ((EditText) a.findViewById(R.id.edt_pass)).setText(password);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createAccountShowProfileLogOutAndSignInAgain() throws Exception {
        Activity a = login();
        a.findViewById(R.id.lblcreate).performClick();
        ((EditText) a.findViewById(R.id.edt_profile_name)).setText("Amina Yusuf");
        type(a, "amina@mail.example", "salam-123");
        a.findViewById(R.id.txt_create).performClick();
        idle();

        String uid = FirebaseAuth.getInstance().getUid();
        assertTrue(prefs.getBoolean("Is_Login"));
        assertEquals(uid, prefs.getString("User_Id"));
        assertEquals("email", prefs.getString("Login_Type"));
        assertEquals("Amina Yusuf", prefs.getString("name"));
        assertEquals("Amina Yusuf", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // The More tab's tile now opens the profile: name and address, then log out.
        Intent profileIntent = new Intent(a, UserProfileActivity.class).putExtra("userProfile", "userProfile");
        Activity profile = Robolectric.buildActivity(UserProfileActivity.class, profileIntent).setup().get();
        assertEquals("Amina Yusuf", ((TextView) profile.findViewById(R.id.tvName)).getText().toString());
        assertEquals("amina@mail.example", ((TextView) profile.findViewById(R.id.tvEmail)).getText().toString());
        // Delete account asks for a reason; the text field is there only for "Other".
        profile.findViewById(R.id.btnDeleteAccount).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Dialog reasons = ShadowDialog.getLatestDialog();
        assertFalse(reasons.findViewById(R.id.edtSuggestion).isShown());
        reasons.findViewById(R.id.otherRB).performClick();
        assertTrue(reasons.findViewById(R.id.edtSuggestion).isShown());
        reasons.findViewById(R.id.tvSkip).performClick();
        profile.findViewById(R.id.btnLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent home = null;
        for (int i = 0; i < 100 && home == null; i++) {
            Thread.sleep(50);
            idle();
            home = shadowOf(profile).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(prefs.getBoolean("Is_Login"));
        assertNull(prefs.getString("User_Id"));

        // Signing in again takes the account's display name.
        Activity again = login();
        type(again, "Amina@Mail.example", "salam-123");
        again.findViewById(R.id.txt_signin).performClick();
        idle();
        assertTrue(prefs.getBoolean("Is_Login"));
        assertEquals(uid, prefs.getString("User_Id"));
        assertEquals("Amina Yusuf", prefs.getString("name"));
    }

    @Test
    public void signInErrorsLeaveTheUserLoggedOut() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("omar@mail.example", "secret-77");
        FirebaseAuth.getInstance().signOut();
        Activity a = login();

        // Empty fields: each is marked required and nothing is asked of Auth.
        a.findViewById(R.id.txt_signin).performClick();
        String required = a.getString(R.string.Required_title);
        assertEquals(required, String.valueOf(((TextInputLayout) a.findViewById(R.id.textInputLayoutUserName)).getError()));
        assertEquals(required, String.valueOf(((TextInputLayout) a.findViewById(R.id.textInputLayoutPassword)).getError()));
        a.findViewById(R.id.lblcreate).performClick();
        type(a, "new@mail.example", "secret-88");
        a.findViewById(R.id.txt_create).performClick();
        assertEquals(required, String.valueOf(((TextInputLayout) a.findViewById(R.id.textInputLayoutProfileName)).getError()));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        a.findViewById(R.id.lblsignin).performClick();

        type(a, "omar@mail.example", "wrong-pass");
        a.findViewById(R.id.txt_signin).performClick();
        idle();
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast());

        type(a, "nobody@mail.example", "secret-77");
        a.findViewById(R.id.txt_signin).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("There is no user record"));

        assertFalse(prefs.getBoolean("Is_Login"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void googleSignInTapRunsTheLibrarySignInAndItsFailureShows() {
        Activity a = login();
        // SignInButton passes the tap of its inner button to the listener the code sets.
        ((ViewGroup) a.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        // Without Play services the library's sign-in screen ends at once with its failure status.
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, sent).setup().get();
        assertTrue(hub.isFinishing());
        shadowOf(a).receiveResult(sent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        idle();
        assertEquals("12500: ", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("Is_Login"));
    }

    @Test
    public void forgotPasswordSendsMailOnlyForAKnownAddress() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("omar@mail.example.org", "secret-77");
        FirebaseAuth.getInstance().signOut();
        Activity a = login();
        a.findViewById(R.id.txt_forgot_password).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), intent.getComponent().getClassName());

        Activity forgot = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        EditText email = forgot.findViewById(R.id.edt_forget_emailid);
        email.setText("omar@example");
        forgot.findViewById(R.id.txt_forget_password).performClick();
        assertEquals(forgot.getString(R.string.valid_email), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        email.setText("nobody@example.org");
        forgot.findViewById(R.id.txt_forget_password).performClick();
        idle();
        // The code's failure path: no confirmation, the screen stays for another try.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(forgot.isFinishing());

        // An address on a subdomain is valid too.
        email.setText("omar@mail.example.org");
        forgot.findViewById(R.id.txt_forget_password).performClick();
        idle();
        assertEquals(forgot.getString(R.string.Check_your_inbox_email), ShadowToast.getTextOfLatestToast());
        assertTrue(forgot.isFinishing());
    }
}
