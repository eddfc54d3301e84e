// Stand-in for Firebase Auth, written for this project: a sign-in service over a local account store,
// the JSON file <firebase.stub.data>/auth.json (accounts, salted password hashes, the signed-in uid).
// No account exists until one is created. Anonymous, email/password, Google (the ID token's payload is
// trusted: nothing can check its signature here) and phone (see PhoneAuthProvider) sign-ins; password
// reset mails are only logged, as no mail service exists here.
package com.google.firebase.auth;

import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseStubs;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class FirebaseAuth {
    private static final String TAG = "FirebaseAuth";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseAuth instance;
    private final File file;
    private final Map<String, Map<String, Object>> users = new HashMap<>();
    private final Map<String, String[]> verifications = new HashMap<>();
    private String current;

    @SuppressWarnings("unchecked")
    private FirebaseAuth(File dir) {
        file = new File(dir, "auth.json");
        JSONObject o = FirebaseStubs.read(file);
        if (o != null) {
            Map<String, Object> m = (Map<String, Object>) FirebaseStubs.fromJson(o);
            users.putAll((Map<String, Map<String, Object>>) m.get("users"));
            current = (String) m.get("current");
        }
    }

    public static synchronized FirebaseAuth getInstance() {
        File d = FirebaseStubs.dataDir();
        if (instance == null || !instance.file.getParentFile().equals(d)) instance = new FirebaseAuth(d);
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return current == null ? null : new FirebaseUser(this, current, users.get(current));
    }

    public synchronized String getUid() {
        return current;
    }

    public synchronized void signOut() {
        current = null;
        save();
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        if (current != null && Boolean.TRUE.equals(users.get(current).get("anonymous"))) return signedIn(current);
        Map<String, Object> r = newUser(null);
        r.put("anonymous", true);
        return signedIn((String) r.get("uid"));
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String e = checkEmail(email);
        checkNotEmpty(password);
        if (e == null) return invalidEmail();
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]", "Password should be at least 6 characters"));
        }
        if (find("email", e) != null) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        Map<String, Object> r = newUser(e);
        r.put("password", hash((String) r.get("uid"), password));
        return signedIn((String) r.get("uid"));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String e = checkEmail(email);
        checkNotEmpty(password);
        if (e == null) return invalidEmail();
        Map<String, Object> r = find("email", e);
        if (r == null) return Tasks.forException(userNotFound());
        if (!hash((String) r.get("uid"), password).equals(r.get("password"))) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
        }
        return signedIn((String) r.get("uid"));
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        String e = checkEmail(email);
        if (e == null) return invalidEmail();
        if (find("email", e) == null) return Tasks.forException(userNotFound());
        Log.i(TAG, "Password reset mail for " + e + " (no mail service here: not delivered)");
        return Tasks.forResult(null);
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            String[] v = verifications.get(credential.token);
            if (v == null) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID", "The verification ID used to create the phone auth credential is invalid."));
            }
            if (!v[1].equals(credential.secret)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                        "The sms verification code used to create the phone auth credential is invalid. Please resend the verification code sms and be sure use the verification code provided by the user."));
            }
            verifications.remove(credential.token);
            Map<String, Object> r = find("phone", v[0]);
            if (r == null) {
                r = newUser(null);
                r.put("phone", v[0]);
            }
            return signedIn((String) r.get("uid"));
        }
        JSONObject claims;
        try {
            String[] parts = credential.token.split("\\.");
            claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            if (claims.optString("sub").isEmpty()) throw new IllegalArgumentException();
        } catch (Exception ex) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
        }
        String email = claims.has("email") ? claims.optString("email").toLowerCase() : null;
        Map<String, Object> r = find("google", claims.optString("sub"));
        if (r == null && email != null) r = find("email", email);
        if (r == null) {
            r = newUser(email);
            if (claims.has("name")) r.put("displayName", claims.optString("name"));
            if (claims.has("picture")) r.put("photoUrl", claims.optString("picture"));
        }
        r.put("google", claims.optString("sub"));
        return signedIn((String) r.get("uid"));
    }

    synchronized Task<Void> updateProfile(FirebaseUser user, UserProfileChangeRequest request) {
        if (!users.containsKey(user.getUid())) return Tasks.forException(userNotFound());
        if (request.nameSet) user.record.put("displayName", request.displayName);
        if (request.photoSet) user.record.put("photoUrl", request.photoUri == null ? null : request.photoUri.toString());
        save();
        return Tasks.forResult(null);
    }

    synchronized Task<Void> deleteUser(String uid) {
        if (users.remove(uid) == null) return Tasks.forException(userNotFound());
        if (uid.equals(current)) current = null;
        save();
        return Tasks.forResult(null);
    }

    synchronized void verifyPhoneNumber(String phone, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
        if (phone == null || !phone.matches("\\+[1-9][0-9]{6,14}")) {
            FirebaseStubs.onMain(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                    "The format of the phone number provided is incorrect. Please enter the phone number in a format that can be parsed into E.164 format.")));
            return;
        }
        String id = newId(), code = String.format("%06d", RANDOM.nextInt(1000000));
        verifications.put(id, new String[]{phone, code});
        Log.i(TAG, "SMS to " + phone + ": verification code " + code);
        FirebaseStubs.onMain(() -> callbacks.onCodeSent(id, new PhoneAuthProvider.ForceResendingToken()));
    }

    private Task<AuthResult> signedIn(String uid) {
        current = uid;
        save();
        FirebaseUser user = getCurrentUser();
        return Tasks.forResult(() -> user);
    }

    private Map<String, Object> newUser(String email) {
        Map<String, Object> r = new HashMap<>();
        String uid = newId();
        r.put("uid", uid);
        r.put("email", email);
        users.put(uid, r);
        return r;
    }

    private Map<String, Object> find(String key, String value) {
        for (Map<String, Object> r : users.values()) if (value.equals(r.get(key))) return r;
        return null;
    }

    private void save() {
        Map<String, Object> m = new HashMap<>();
        m.put("users", users);
        m.put("current", current);
        FirebaseStubs.write(file, m);
    }

    private static void checkNotEmpty(String s) {
        if (s == null || s.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
    }

    /** The address in lower case, or null when it is badly formatted. */
    private static String checkEmail(String email) {
        checkNotEmpty(email);
        String e = email.trim().toLowerCase();
        return e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? e : null;
    }

    private static <T> Task<T> invalidEmail() {
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
    }

    private static FirebaseAuthInvalidUserException userNotFound() {
        return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.");
    }

    private static String newId() {
        byte[] b = new byte[21];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b).replace('-', 'a').replace('_', 'b');
    }

    private static String hash(String uid, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((uid + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte x : d) s.append(String.format("%02x", x));
            return s.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
