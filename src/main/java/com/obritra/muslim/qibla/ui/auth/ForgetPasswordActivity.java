/*
 * Lets a user request a Firebase Authentication password-reset email. onCreate inflates the view
 * binding, logs a page-visit event, sets the header title and wires the back arrow and the send
 * button. A send tap runs validateForm, then isEmail on the trimmed text, and only then
 * sendPasswordResetEmail. That call's asynchronous result logs success or failure and, on success,
 * shows a toast and closes the screen. Exceptions thrown synchronously in the handler or in the
 * two checks are logged through AppLog instead of propagating.
 */
package com.obritra.muslim.qibla.ui.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.ActivityForgetPasswordBinding;
import com.obritra.muslim.qibla.utils.AppLog;
import com.obritra.muslim.qibla.utils.FBAnalytics;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetPasswordActivity extends BaseActivityMain {

    private ActivityForgetPasswordBinding binding;
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FBAnalytics.Companion.onFirebaseEventLog(ForgetPasswordActivity.this, "forgot_password_page_visit");

        binding.llHeaderForgotpassword.txtHeaderTitle.setText(getString(R.string.recover_password));
        mAuth = FirebaseAuth.getInstance();

        binding.llHeaderForgotpassword.imgBackArrow.setOnClickListener(view -> finish());

        binding.txtForgetPassword.setOnClickListener(view -> {
            try {
                // validateForm reads the untrimmed text, so a field of only spaces passes here.
                // The trimmed value is then empty, and isEmail rejects it, which shows the
                // invalid-email toast instead of the required-field error.
                if (!validateForm()) {
                    return;
                }
                String fpwdemail = binding.edtForgetEmailid.getText().toString().trim();
                if (isEmail(fpwdemail)) {
                    FBAnalytics.Companion.onFirebaseEventLog(ForgetPasswordActivity.this, "forgot_password_click");
                    // On failure only the analytics event is logged; no message is shown and the
                    // screen stays open.
                    mAuth.sendPasswordResetEmail(fpwdemail).addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            FBAnalytics.Companion.onFirebaseEventLog(ForgetPasswordActivity.this, "forgot_password_success");
                            Toast.makeText(ForgetPasswordActivity.this, getString(R.string.Check_your_inbox_email), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            FBAnalytics.Companion.onFirebaseEventLog(ForgetPasswordActivity.this, "forgot_password_failed");
                        }
                    });
                } else {
                    Toast.makeText(ForgetPasswordActivity.this, getString(R.string.valid_email), Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                AppLog.e("Exception : " + e);
            }
        });
    }

    private boolean validateForm() {
        boolean valid = false;
        try {
            String email = binding.edtForgetEmailid.getText().toString();
            if (TextUtils.isEmpty(email)) {
                binding.edtForgetEmailid.setError(getString(R.string.Required_title));
            } else {
                valid = true;
                binding.edtForgetEmailid.setError(null);
            }

        } catch (Exception e) {
            AppLog.e("Exception : " + e);
        }
        return valid;
    }

    public boolean isEmail(String email) {
        boolean isValid = false;
        try {
            String email_trim = email.trim();
            String expression = "^\\.|^@ |^_";
            // charAt(0) is only reached for a non-empty string, and the address must start with a
            // letter. A null argument throws at trim and is caught, returning false.
            if (!email_trim.equalsIgnoreCase("") && Character.isLetter(email_trim.charAt(0))) {
                CharSequence inputStr = email_trim;
                Pattern pattern = Pattern.compile(expression);
                Matcher matcher = pattern.matcher(inputStr);
                boolean flag = matcher.matches();

                expression = "^[a-zA-z0-9._-]+[@][a-zA-Z0-9-]+([.][a-zA-Z0-9-]+)*[.][a-zA-Z]{2,}$";
                pattern = Pattern.compile(expression);
                matcher = pattern.matcher(inputStr);
                boolean isEmailValid = matcher.matches();

                // the last dot-separated part is the top-level domain
                String tempLastName = null;
                StringTokenizer st = new StringTokenizer(email_trim, ".");
                while (st.hasMoreTokens()) {
                    tempLastName = st.nextToken();
                }

                if (tempLastName != null && isEmailValid) {
                    if (tempLastName.length() >= 2 && email_trim.length() - 1 != tempLastName.length() && !flag) {
                        isValid = true;
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e("Exception : " + e);
        }
        return isValid;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the action bar's Up button; it closes the screen like the header back
        // arrow, and any other item goes to the base class.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
