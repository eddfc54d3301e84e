/*
 * Starts Firebase phone-number sign-in: the user picks a country code, types a number and taps the
 * next text to have a verification SMS sent. onCreate builds the callbacks object that
 * verifyPhoneNumber reports to. The country picker listener keeps country_code in step with the
 * selection. When onCodeSent arrives, the verification id, resend token and full number go to
 * Verification_Code_With_otp_activity as extras and this screen closes. A failure only dismisses
 * the shared progress indicator.
 */
package com.obritra.muslim.qibla.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.SigninWithPhonenumneraActivityBinding;
import com.rilixtech.Country;
import com.rilixtech.CountryCodePicker;

import java.util.concurrent.TimeUnit;

public class SignIn_With_PhoneNumber extends AppCompatActivity implements View.OnClickListener {
    private QCP_SharedPreference qcp_sharedPreference;
    /**
     * Dial code without the plus sign. It stays 91 until the picker reports another country and is
     * joined after code to form the full number.
     */
    private String country_code = "91";
    private String code = "+";
    private SigninWithPhonenumneraActivityBinding binding;
    private FirebaseAuth mAuth;

    private boolean Ad_Remove_Flag = false;

    /**
     * Built in onCreate and passed to every verifyPhoneNumber call, so it exists before any tap on
     * the next text can start a request.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    private String mVerificationId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SigninWithPhonenumneraActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        qcp_sharedPreference = QCP_SharedPreference.getInstance(SignIn_With_PhoneNumber.this);
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);

        binding.txtNxt.setOnClickListener(this);

        binding.llHeaderSigninPhone.txtHeaderTitle.setText(getString(R.string.Log_in));

        binding.llHeaderSigninPhone.imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mAuth = FirebaseAuth.getInstance();
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                // Only logs the event; this screen moves on only through onCodeSent.
                Log.e("phoneAuthCredential", "verification completed");
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Log.e("onVerificationFailed", "" + e.getMessage());
                // Hides the indicator shown in onClick so the user can correct the number and tap
                // again.
                mProgressDialog_dismiss();
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                Log.e("onCodeSent:", "" + verificationId);
                // Kept in fields so the same values go into the extras below.
                mVerificationId = verificationId;
                mResendToken = token;

                Log.e("mVerificationId:", "" + mVerificationId);
                Log.e("mResendToken:", "" + mResendToken);
                mProgressDialog_dismiss();

                // The extra keys mVerificationId, Number and mResendToken are the ones the OTP
                // screen reads in its onCreate. The number is rebuilt from the field, e.g. "+" +
                // "91" + "5551234" gives "+915551234".
                Intent otpIntent = new Intent(SignIn_With_PhoneNumber.this, Verification_Code_With_otp_activity.class);
                otpIntent.putExtra("mVerificationId", mVerificationId);
                otpIntent.putExtra("Number", code + country_code + binding.edtNumber.getText().toString());
                otpIntent.putExtra("mResendToken", mResendToken);
                startActivity(otpIntent);
                // finish removes this screen from the back stack, so going back from the OTP
                // screen does not return here.
                finish();
            }
        };

        binding.contryPicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(Country country) {
                // Replaces the default 91; the new code takes effect on the next tap on the next
                // text.
                country_code = country.getPhoneCode();
                Log.e("onCountrySelected", country.getName() + " " + country.getPhoneCode());
            }
        });

    }


    /**
     * Asks Firebase to send the SMS for the full international number. Results arrive through
     * mCallbacks, which are bound to this activity.
     */
    private void sign_in_with_number(String getNumber) {

        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                getNumber,
                60,        // Timeout duration
                TimeUnit.SECONDS,           // Unit of timeout
                SignIn_With_PhoneNumber.this,               // Activity (for callback binding)
                mCallbacks);        // OnVerificationStateChangedCallbacks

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
    public void onClick(View view) {
        int Id = view.getId();
        if (Id == R.id.txt_nxt) {
            // Only an empty field is rejected. The text is neither trimmed nor checked further, so
            // any non-empty input is sent to Firebase as typed.
            if (TextUtils.isEmpty(binding.edtNumber.getText().toString())) {
                binding.edtNumber.setError(getResources().getString(R.string.error_enter_mobile_number));
            } else {
                String getNumber = code + country_code + binding.edtNumber.getText().toString();
                // Shown before the request; onVerificationFailed or onCodeSent dismisses it.
                progresbar_show();
                sign_in_with_number(getNumber);
            }
        }
    }


    private void progresbar_show() {
        ConstantData.Custom_Progress_bar(this);
    }

    private void mProgressDialog_dismiss() {
        // Exceptions from dismissing are swallowed, so this can be called from any verification
        // callback without throwing out of it.
        try {

            ConstantData.Dismiss_Progress_bar();

        } catch (Exception e) {

        }

    }
}
