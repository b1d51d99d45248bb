/*
 * Checks a purchase signature with the standard Java security classes.
 */
package ru.telrotix.app.helpers;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class SecurityHelper {

    /**
     * Verifies the purchase data against its base64 signature with the base64 X.509 RSA public key
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature, String algorithm)
            throws GeneralSecurityException {
        byte[] encodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
        // The key must be base64 of an X.509 RSA public key; malformed key bytes raise a
        // GeneralSecurityException subtype.
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encodedKey));

        Signature verifier = Signature.getInstance(algorithm);
        verifier.initVerify(publicKey);
        // The data is verified as its UTF-8 bytes, so any change to the text, even in spacing,
        // makes verify return false.
        verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
        return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
    }
}
