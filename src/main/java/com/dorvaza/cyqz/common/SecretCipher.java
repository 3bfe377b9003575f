package com.dorvaza.cyqz.common;

import android.annotation.TargetApi;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Keeps the saved login password unreadable in the preferences: AES/GCM with a key that the
 * Android Keystore holds and never hands out, stored as Base64 of the IV and the cipher text.
 * Before API 23 the Keystore has no AES keys, and the text is kept as it is.
 */
public class SecretCipher {

    private static final String TAG = SecretCipher.class.getSimpleName();
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "last_login_user_pwd";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * decrypt takes the first 12 bytes as the IV, so encrypt must store an IV of exactly that
     * length in front.
     */
    private static final int IV_LENGTH = 12;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private SecretCipher() {
    }

    /**
     * An empty text stays empty; a failure gives "", so nothing readable is saved.
     */
    public static String encrypt(String plain) {
        if (TextUtils.isEmpty(plain) || StorageUtils.getSdkVersion() < 23) {
            return plain;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey());
            // The Keystore picks a fresh IV for each encryption. It is stored in front of the
            // cipher text because decrypt needs it.
            byte[] iv = cipher.getIV();
            // The output includes the 16-byte GCM tag. For example, a 5-byte password gives 12 + 5
            // + 16 = 33 bytes, which is 44 Base64 characters.
            byte[] sealed = cipher.doFinal(plain.getBytes(UTF_8));
            byte[] stored = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, stored, 0, iv.length);
            System.arraycopy(sealed, 0, stored, iv.length, sealed.length);
            return Base64.encodeToString(stored, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "encrypt failed", e);
            return "";
        }
    }

    /**
     * A text that encrypt did not make, or whose key is gone, gives "", so the user logs in again.
     */
    public static String decrypt(String stored) {
        if (TextUtils.isEmpty(stored) || StorageUtils.getSdkVersion() < 23) {
            return stored;
        }
        try {
            byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // 128 is the tag length in bits. A value that is too short or has been altered makes
            // decryption throw, which gives "".
            cipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(128, bytes, 0, IV_LENGTH));
            return new String(cipher.doFinal(bytes, IV_LENGTH, bytes.length - IV_LENGTH), UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "decrypt failed", e);
            return "";
        }
    }

    @TargetApi(23)
    private static Key getKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        // The Android Keystore must be loaded before use. It takes no load parameter.
        keyStore.load(null);
        // The existing key is reused so that values stored earlier still decrypt. A new key would
        // turn all of them into "".
        if (keyStore.containsAlias(KEY_ALIAS)) {
            return keyStore.getKey(KEY_ALIAS, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }
}
