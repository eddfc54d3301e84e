package com.obritra.muslim.qibla.InAppBilling;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a purchase's JSON was signed (SHA1withRSA) by the key whose base64 X.509 public half
 * is given. A missing key, data or signature, a bad key or a wrong signature all fail.
 */
public class Security {
    private static final String TAG = "Security";

    /**
     * The app's base64 public key for its purchases. It is empty until set, and with no key no
     * purchase verifies.
     */
    public static String base64PublicKey = "";

    public static boolean verifyPurchase(String signedData, String signature) {
        try {
            return verifyPurchase(base64PublicKey, signedData, signature);
        } catch (IOException e) {
            Log.e(TAG, "verifyPurchase " + e);
            return false;
        }
    }

    /**
     * @throws IOException when the key is not a valid base64 X.509 RSA public key
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        PublicKey key;
        try {
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            throw new IOException("Invalid key: " + e);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (InvalidKeyException | SignatureException | IllegalArgumentException e) {
            Log.e(TAG, "verifyPurchase signature " + e);
            return false;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
