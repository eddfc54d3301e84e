/*
 * Lets a user request a password reset email through Firebase Authentication. onCreate inflates
 * the view binding and wires the header back arrow to close the screen. A tap on the reset text
 * runs validateForm to require a non-empty field, then isEmail on the trimmed address, and only
 * then calls sendPasswordResetEmail. A shared progress indicator from ConstantData appears at the
 * start of each tap. It is dismissed on each rejection branch and on a successful send, after
 * which the screen closes.
 */
package com.obritra.muslim.qibla.Login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.obritra.muslim.qibla.Coustom_Componant.ConstantData;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.ActivityForgetPasswordBinding;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetPassword_Activity extends AppCompatActivity {

    private ProgressDialog mProgressDialog;

    private QCP_SharedPreference qcp_sharedPreference;
    private boolean Ad_Remove_Flag = false;
    private ActivityForgetPasswordBinding binding;
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        qcp_sharedPreference = QCP_SharedPreference.getInstance(this);
        // Read with false as the default when the key has never been stored.
        Ad_Remove_Flag = qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);

        binding.llHeaderForgotpassword.txtHeaderTitle.setText(getString(R.string.recover_password));
        mAuth = FirebaseAuth.getInstance();

        binding.llHeaderForgotpassword.imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.txtForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The indicator is shown before validation, so each rejection branch below
                    // must dismiss it again or it would stay on screen.
                    ConstantData.Custom_Progress_bar(ForgetPassword_Activity.this);
                    if (!validateForm()) {
                        ConstantData.Dismiss_Progress_bar();

                        return;
                    }
                    // The text is trimmed here, while validateForm checks the raw text. An input
                    // of only spaces passes validateForm, becomes "" here, and is then rejected by
                    // isEmail with the valid_email toast.
                    String mEmail = binding.edtForgetEmailid.getText().toString().trim();
                    if (isEmail(mEmail)) {
                        // The request runs asynchronously and the listener fires later on
                        // completion. Only a successful task shows the inbox toast, dismisses the
                        // indicator and closes the screen.
                        mAuth.sendPasswordResetEmail(mEmail)
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> task) {
                                        if (task.isSuccessful()) {
                                            Toast.makeText(ForgetPassword_Activity.this, getString(R.string.Check_your_inbox_email), Toast.LENGTH_SHORT).show();
                                            ConstantData.Dismiss_Progress_bar();

                                            finish();

                                        }
                                    }
                                });


                    } else {
                        Toast.makeText(ForgetPassword_Activity.this, getString(R.string.valid_email), Toast.LENGTH_LONG).show();
                        ConstantData.Dismiss_Progress_bar();
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    private void progresbar_show() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.Please_Wait));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * Returns true only when the email field holds at least one character, and clears any earlier
     * error. Otherwise it flags the field with the Required_title error and returns false.
     */
    private boolean validateForm() {
        boolean result = false;

        try {

            if (TextUtils.isEmpty(binding.edtForgetEmailid.getText().toString())) {
                binding.edtForgetEmailid.setError(getString(R.string.Required_title));
            } else {
                result = true;
                binding.edtForgetEmailid.setError(null);
            }
        } catch (Exception e) {

        }
        return result;
    }

    public boolean isEmail(String s) {
        boolean result = false;

        try {

            s = s.trim();
            if (!s.equalsIgnoreCase("") && Character.isLetter(s.charAt(0)))

            {
                // The pattern needs one or more local-part characters, exactly one @, and a domain
                // label of letters, digits or hyphens. Optional further dot-prefixed labels may
                // follow, then a final dot and a top-level part of at least two letters.
                Pattern p = Pattern.compile("^[a-zA-z0-9._-]+[@]{1}+[a-zA-Z0-9-]+([.][a-zA-Z0-9-]+)*[.]{1}+[a-zA-Z]{2,}$");
                Pattern p1 = Pattern.compile("^\\.|^\\@ |^_");
                Matcher m = p1.matcher(s.toString());
                Matcher m1 = p.matcher(s.toString());

                // last dot-separated part of the address
                StringTokenizer st = new StringTokenizer(s, ".");
                String lastToken = null;
                while (st.hasMoreTokens()) {
                    lastToken = st.nextToken();
                }

                // The && chain short-circuits, so the length checks run only after the pattern has
                // matched. The pattern requires a dot, so lastToken has been set by then.
                if (m1.matches() && lastToken.length() >= 2 && s.length() - 1 != lastToken.length()) {
                    if (m.matches()) {
                        return false;
                    } else {
                        result = true;
                    }
                }

            }

        } catch (Exception e) {

        }
        return result;
    }

    //-----------------------------------MENU_______ACTION_________BAR----------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {

            // Returning true marks the home (up) action as handled, so the superclass does not
            // process it as well.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
