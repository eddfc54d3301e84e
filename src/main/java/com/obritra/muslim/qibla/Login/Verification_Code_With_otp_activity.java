/*
 * Completes Firebase phone sign-in from a six-field SMS code entry. onCreate reads the
 * verification id, full number and resend token passed by SignIn_With_PhoneNumber, builds
 * callbacks used only for resending, and chains text watchers that move focus across the digit
 * fields. A tap on the login text joins the six fields into a code, combines it with the
 * verification id into a credential and signs in. On success the user id, login flags and login
 * type are stored in QCP_SharedPreference and MainActivity starts in a new task. A tap on resend
 * requests a new SMS, and the stored id and token are replaced when it arrives.
 */
package com.obritra.muslim.qibla.Login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.ui.MainActivity;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.VerificationCodeActivityBinding;

import java.util.concurrent.TimeUnit;

public class Verification_Code_With_otp_activity extends AppCompatActivity implements View.OnClickListener {

    private VerificationCodeActivityBinding binding;
    private FirebaseAuth mAuth;
    /**
     * Starts as the id from the intent extras and is replaced each time a resend triggers
     * onCodeSent; the login tap always reads the current value.
     */
    private String mVerificationId = "";
    private ProgressDialog mProgressDialog;

    private PhoneAuthProvider.ForceResendingToken mResendToken;
    /**
     * Full international number from the previous screen. It is used both for resending and as the
     * stored User_UUID after sign-in.
     */
    private String Number = "";
    private QCP_SharedPreference qcp_sharedPreference;

    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;

    private boolean Ad_Remove_Flag = false;
    private String Str_otp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = VerificationCodeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mAuth = FirebaseAuth.getInstance();

        qcp_sharedPreference = QCP_SharedPreference.getInstance(this);
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);

        binding.llHeaderOtp.txtHeaderTitle.setText(getString(R.string.confirm_sms_code));

        binding.txtLoginPhone.setOnClickListener(this);
        binding.txtResendOtp.setOnClickListener(this);

        binding.llHeaderOtp.imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();
        // These extra keys must match those written in SignIn_With_PhoneNumber.onCodeSent; a
        // missing extra leaves the field null.
        mVerificationId = intent.getStringExtra("mVerificationId");
        Number = intent.getStringExtra("Number");
        // The token is Parcelable, so it can travel in the intent. It lets resendVerificationCode
        // force a new SMS for the same number.
        mResendToken = intent.getParcelableExtra("mResendToken");
        Log.e("mVerificationId", "" + mVerificationId);

        // Unlike the previous screen, onCodeSent here does not navigate. It only refreshes the id
        // and token, so the next verification uses the latest SMS.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                Log.e("phoneAuthCredential", "verification completed");
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Log.e("onVerificationFailed", "" + e.getMessage());
                mProgressDialog_dismiss();
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                Log.e("onCodeSent:", "" + verificationId);
                mProgressDialog_dismiss();
                mVerificationId = verificationId;
                mResendToken = token;

                Log.e("mVerificationId:", "" + mVerificationId);
                Log.e("mResendToken:", "" + mResendToken);
            }
        };

        // shared buffer that moves focus to the next OTP field once a digit is typed
        StringBuilder sb = new StringBuilder();

        // The five watchers share sb, which holds zero or one character and acts as a gate. Typing
        // a digit into the empty first field: beforeTextChanged sees sb empty, then onTextChanged
        // appends the digit (sb length 1) and moves focus to the second field. The next edit in
        // any field first empties sb in beforeTextChanged, so the same step repeats one field on.
        // Deleting a digit empties sb but appends nothing because the field length is 0, and
        // afterTextChanged keeps focus on that field.
        binding.edOtpFirst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the gate left by the previous edit so this edit can append again.
                if (sb.length() == 1)
                    sb.deleteCharAt(0);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both conditions are needed: sb must be empty and the field must hold exactly one
                // character, so a deletion (length 0) does not advance focus.
                if ((sb.length() == 0) & (binding.edOtpFirst.length() == 1)) {
                    sb.append(s);
                    binding.edOtpFirst.clearFocus();
                    binding.edOtpSecond.requestFocus();
                    binding.edOtpSecond.setCursorVisible(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (sb.length() == 0) {
                    binding.edOtpFirst.requestFocus();
                }
            }
        });

        binding.edOtpSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (sb.length() == 1)
                    sb.deleteCharAt(0);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ((sb.length() == 0) & (binding.edOtpSecond.length() == 1)) {
                    sb.append(s);
                    binding.edOtpSecond.clearFocus();
                    binding.edOtpThired.requestFocus();
                    binding.edOtpThired.setCursorVisible(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (sb.length() == 0) {
                    binding.edOtpSecond.requestFocus();
                }
            }
        });

        binding.edOtpThired.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (sb.length() == 1)
                    sb.deleteCharAt(0);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ((sb.length() == 0) & (binding.edOtpThired.length() == 1)) {
                    sb.append(s);
                    binding.edOtpThired.clearFocus();
                    binding.edOtpForth.requestFocus();
                    binding.edOtpForth.setCursorVisible(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (sb.length() == 0) {
                    binding.edOtpThired.requestFocus();
                }
            }
        });

        binding.edOtpForth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (sb.length() == 1)
                    sb.deleteCharAt(0);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ((sb.length() == 0) & (binding.edOtpForth.length() == 1)) {
                    sb.append(s);
                    binding.edOtpForth.clearFocus();
                    binding.edOtpFith.requestFocus();
                    binding.edOtpFith.setCursorVisible(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (sb.length() == 0) {
                    binding.edOtpForth.requestFocus();
                }
            }
        });

        // The sixth field has no watcher, so focus stops there after the fifth digit.
        binding.edOtpFith.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (sb.length() == 1)
                    sb.deleteCharAt(0);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ((sb.length() == 0) & (binding.edOtpFith.length() == 1)) {
                    sb.append(s);
                    binding.edOtpFith.clearFocus();
                    binding.edOtpSixth.requestFocus();
                    binding.edOtpSixth.setCursorVisible(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (sb.length() == 0) {
                    binding.edOtpFith.requestFocus();
                }
            }
        });

    }


    //-----------------------------------MENU_______ACTION_________BAR----------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {


            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        int Id = v.getId();
        if (Id == R.id.txt_login_phone) {
            // Empty fields add nothing, so the code can be shorter than six digits; five filled
            // fields give a five-character string, which is passed on unchanged.
            Str_otp = binding.edOtpFirst.getText().toString()
                    + binding.edOtpSecond.getText().toString()
                    + binding.edOtpThired.getText().toString()
                    + binding.edOtpForth.getText().toString()
                    + binding.edOtpFith.getText().toString()
                    + binding.edOtpSixth.getText().toString();

            Log.e("Str_otp", "length " + Str_otp.length());
            progresbar_show();
            // The indicator is dismissed either by the catch in verifyPhoneNumberWithCode or by
            // the sign-in result.
            verifyPhoneNumberWithCode(mVerificationId, Str_otp);
        } else if (Id == R.id.txt_resend_otp) {
            progresbar_show();
            // Uses the number from the intent and the token from the intent or from the latest
            // onCodeSent. The reply goes to mCallbacks.
            resendVerificationCode(Number, mResendToken);
        }
    }

    private void resendVerificationCode(String phoneNumber,
                                        PhoneAuthProvider.ForceResendingToken token) {
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phoneNumber,
                60,        // Timeout duration
                TimeUnit.SECONDS,           // Unit of timeout
                Verification_Code_With_otp_activity.this,               // Activity (for callback binding)
                mCallbacks,        // OnVerificationStateChangedCallbacks
                token);             // ForceResendingToken from callbacks
    }

    private void verifyPhoneNumberWithCode(String verificationId, String code) {
        try {
            // An empty or null id or code makes getCredential throw. The catch below logs it, hides
            // the indicator and the click ends without a sign-in attempt.
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
            signInWithPhoneAuthCredential(credential);

        } catch (Exception e) {
            Log.e("getCredential", "" + e.getMessage());
            mProgressDialog_dismiss();
        }

    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        // The listener is registered with this activity, so the Tasks API removes it when the
        // activity stops and a late result does not reach a stopped screen.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(Verification_Code_With_otp_activity.this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            mProgressDialog_dismiss();
                            Log.e("signInWithCredential:", "success");

                            FirebaseUser user = task.getResult().getUser();
                            // Phone sign-in stores no display name or photo, so those keys are set
                            // to null and the number is stored under User_UUID.
                            qcp_sharedPreference.putString("name", null);
                            qcp_sharedPreference.putString("User_UUID", Number);
                            qcp_sharedPreference.putString("Photo Url", null);


                            // The user from the successful result is passed on; call_main_Activity
                            // stores a skipped-login state if it is null.
                            call_main_Activity(user, ConstantData.login_type_Phone, true);


                        } else {
                            // Sign in failed
                            Log.e("signInWith:failure", "" + task.getException());
                            mProgressDialog_dismiss();
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                // The verification code entered was invalid
                            }
                        }
                    }
                });
    }

    /**
     * Writes the login state, then starts MainActivity with NEW_TASK and CLEAR_TASK. This removes
     * the whole back stack, including the login screens, so back does not return to them. A
     * non-null user stores its uid, Is_Login, the login type and a first-data-fetch flag, and
     * passes the uid as the userid extra. A null user stores no id, Is_Login false and the skip
     * login type.
     */
    private void call_main_Activity(FirebaseUser user, String Login_type, boolean isLoginTrue) {
        try {
            Intent start_main = new Intent(this, MainActivity.class);
            start_main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            start_main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (user != null) {
                qcp_sharedPreference.putString("User_Id", user.getUid());
                QCP_SharedPreference.putBoolean("Is_Login", isLoginTrue);

                qcp_sharedPreference.putString("Login_Type", Login_type);
                QCP_SharedPreference.putBoolean("Is_first_time_fetch_Data", true);

                start_main.putExtra("userid", user.getUid());


            } else {
                qcp_sharedPreference.putString("User_Id", null);
                QCP_SharedPreference.putBoolean("Is_Login", false);
                qcp_sharedPreference.putString("Login_Type", ConstantData.login_type_SKIP);

            }

            startActivity(start_main);
            finish();


        } catch (Exception e) {
        }
    }

    /**
     * Shows the shared indicator. It is dismissed when sign-in or a resend completes or fails.
     */
    private void progresbar_show() {
        ConstantData.Custom_Progress_bar(this);
    }

    /**
     * Exceptions from dismissing are ignored, so calls from the Firebase callbacks never throw out
     * of them.
     */
    private void mProgressDialog_dismiss() {
        try {

            ConstantData.Dismiss_Progress_bar();

        } catch (Exception e) {

        }

    }

}
