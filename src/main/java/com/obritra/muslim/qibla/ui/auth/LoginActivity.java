package com.obritra.muslim.qibla.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.WebViewActivity;
import com.obritra.muslim.qibla.databinding.ActivityLoginBinding;
import com.obritra.muslim.qibla.firebase.FBFirestoreDatabase;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;

/**
 * Sign-in screen: email and password sign-in, account creation with a profile name, and Google
 * sign-in, all through Firebase Auth. Opened with the "IslamicWall" extra it returns to its caller
 * after login; otherwise it opens MainActivity anew.
 */
public class LoginActivity extends BaseActivityMain {

    private ActivityLoginBinding binding;
    private FirebaseAuth mAuth;
    private GoogleSignInClient mGoogleSignInClient;
    private AppSharedPreference qcp_sharedPreference;
    private String isFromIslamicWall;
    private boolean isFromDeleteAccount;

    private final ActivityResultLauncher<Intent> googleSignInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                try {
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    mAuth.signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                            .addOnCompleteListener(this, authTask -> onSignedIn(authTask, "google", null));
                } catch (ApiException e) {
                    AppLog.e("Google sign in failed : " + e);
                    Toast.makeText(LoginActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FBAnalytics.Companion.onFirebaseEventLog(LoginActivity.this, "login_page_visit");

        qcp_sharedPreference = AppSharedPreference.getInstance(this);
        mAuth = FirebaseAuth.getInstance();
        isFromIslamicWall = getIntent().getStringExtra("IslamicWall");
        isFromDeleteAccount = getIntent().getBooleanExtra("isFromDeleteAccount", false);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        binding.llHeaderLogin.txtHeaderTitle.setText(getString(R.string.Log_in));
        binding.llHeaderLogin.imgBackArrow.setOnClickListener(view -> onBackPressed());
        // No Facebook SDK is part of the app, so its login frame stays hidden.
        binding.flFacebookLogin.setVisibility(View.GONE);
        showCreateAccount(false);

        binding.lblcreate.setOnClickListener(view -> showCreateAccount(true));
        binding.lblsignin.setOnClickListener(view -> showCreateAccount(false));
        binding.txtSignin.setOnClickListener(view -> signIn());
        binding.txtCreate.setOnClickListener(view -> createAccount());
        binding.signInButton.setOnClickListener(view -> googleSignInLauncher.launch(mGoogleSignInClient.getSignInIntent()));
        binding.txtForgotPassword.setOnClickListener(view -> startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class)));
        binding.txtPrivacyPolicy.setOnClickListener(view -> {
            Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
            intent.putExtra("URL", "https://www.app-vendor.example/apps/islamicworld/privacy.html");
            intent.putExtra("TITLE", getString(R.string.privacy));
            startActivity(intent);
        });
    }

    /**
     * Create mode shows the profile name field and the create button; sign-in mode shows the
     * sign-in button and the forgot-password link.
     */
    private void showCreateAccount(boolean isCreate) {
        binding.textInputLayoutProfileName.setVisibility(isCreate ? View.VISIBLE : View.GONE);
        binding.txtCreate.setVisibility(isCreate ? View.VISIBLE : View.GONE);
        binding.lblsignin.setVisibility(isCreate ? View.VISIBLE : View.GONE);
        binding.txtSignin.setVisibility(isCreate ? View.GONE : View.VISIBLE);
        binding.lblcreate.setVisibility(isCreate ? View.GONE : View.VISIBLE);
        binding.txtForgotPassword.setVisibility(isCreate ? View.GONE : View.VISIBLE);
        binding.textInputLayoutProfileName.setError(null);
        binding.textInputLayoutUserName.setError(null);
        binding.textInputLayoutPassword.setError(null);
    }

    /**
     * Marks every empty field of the current mode with the required error; true when none is empty.
     */
    private boolean validateForm(boolean isCreate) {
        boolean valid = true;
        if (isCreate && TextUtils.isEmpty(binding.edtProfileName.getText().toString().trim())) {
            binding.textInputLayoutProfileName.setError(getString(R.string.Required_title));
            valid = false;
        } else {
            binding.textInputLayoutProfileName.setError(null);
        }
        if (TextUtils.isEmpty(binding.edtUsername.getText().toString().trim())) {
            binding.textInputLayoutUserName.setError(getString(R.string.Required_title));
            valid = false;
        } else {
            binding.textInputLayoutUserName.setError(null);
        }
        if (TextUtils.isEmpty(binding.edtPass.getText().toString())) {
            binding.textInputLayoutPassword.setError(getString(R.string.Required_title));
            valid = false;
        } else {
            binding.textInputLayoutPassword.setError(null);
        }
        return valid;
    }

    private void signIn() {
        if (!validateForm(false)) {
            return;
        }
        String email = binding.edtUsername.getText().toString().trim();
        String password = binding.edtPass.getText().toString();
        mAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(this, task -> onSignedIn(task, "email", null));
    }

    private void createAccount() {
        if (!validateForm(true)) {
            return;
        }
        String profileName = binding.edtProfileName.getText().toString().trim();
        String email = binding.edtUsername.getText().toString().trim();
        String password = binding.edtPass.getText().toString();
        mAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder()
                        .setDisplayName(profileName)
                        .build();
                task.getResult().getUser().updateProfile(profileUpdates)
                        .addOnCompleteListener(this, updateTask -> onSignedIn(task, "email", profileName));
            } else {
                onSignedIn(task, "email", profileName);
            }
        });
    }

    /**
     * Stores the signed-in user as the other screens read it and leaves the screen, or shows the
     * Firebase error. A null profileName takes the account's display name.
     */
    private void onSignedIn(Task<AuthResult> task, String loginType, String profileName) {
        if (!task.isSuccessful()) {
            AppLog.e("signIn failure " + task.getException());
            FBAnalytics.Companion.onFirebaseEventLog(LoginActivity.this, "login_failed");
            Toast.makeText(LoginActivity.this, "" + task.getException().getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        FirebaseUser user = task.getResult().getUser();
        FBAnalytics.Companion.onFirebaseEventLog(LoginActivity.this, "login_success");
        qcp_sharedPreference.putString("name", profileName != null ? profileName : user.getDisplayName());
        qcp_sharedPreference.putString("User_UUID", user.getEmail());
        qcp_sharedPreference.putString("Photo Url", user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null);
        qcp_sharedPreference.putString("User_Id", user.getUid());
        qcp_sharedPreference.putString("Login_Type", loginType);
        AppSharedPreference.putBoolean("Is_Login", true);
        try {
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            FBFirestoreDatabase.Companion.checkUser(this, user, androidId);
        } catch (Exception e) {
            AppLog.e("checkUser Exception : " + e);
        }

        if (isFromIslamicWall != null) {
            finish();
        } else {
            openMainActivity();
        }
    }

    private void openMainActivity() {
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // After an account deletion this screen is the only one left in the task.
        if (isFromDeleteAccount) {
            openMainActivity();
        } else {
            super.onBackPressed();
        }
    }
}
