/*
 * Generator and Store share the static KEYS map. A key made by an AES KeyGenerator from this
 * provider, after init with a KeyGenParameterSpec, can then be found under its alias through a
 * KeyStore of type AndroidKeyStore. Certificates, creation dates and imported keys are not
 * supported.
 */
package com.dorvaza.cyqz;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The device's Android Keystore, as Android would have it (Robolectric has none): the security
 * provider "AndroidKeyStore", whose KeyGenerator makes an AES key under a KeyGenParameterSpec's
 * alias and whose KeyStore holds those keys, in memory. The keys work with the JVM's own ciphers.
 */
public class AndroidKeyStoreProvider extends Provider {

    /**
     * A key generated before engineInit has a null alias, which ConcurrentHashMap rejects. The
     * resulting NullPointerException comes out wrapped in an IllegalStateException.
     */
    static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        // The name "AndroidKeyStore" is what lets code that asks for that provider by name find
        // this one.
        super("AndroidKeyStore", 1.0, "the device's key store");
        // Each entry maps a service type and algorithm to an SPI class name, which the JCA creates
        // by reflection. That is why both nested classes are public and static, with no-arg
        // constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    public static class Generator extends KeyGeneratorSpi {

        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any other spec type throws ClassCastException. Only the alias is used, so the spec's
            // purposes, modes and key size have no effect.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("a KeyGenParameterSpec is needed");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new IllegalStateException("a KeyGenParameterSpec is needed");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // The key comes from the JVM's default AES generator with its default key size. A
                // second key generated under the same alias replaces the first.
                SecretKey key = KeyGenerator.getInstance("AES").generateKey();
                KEYS.put(alias, key);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static class Store extends KeyStoreSpi {

        /**
         * There is nothing to load, because the store's content is the KEYS map itself.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored, and an unknown alias gives null.
            return KEYS.get(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every entry is a key entry.
            return KEYS.containsKey(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // Secret keys carry no certificates, so this method and the two below return null for
            // every alias.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException("keys are made by the KeyGenerator");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("keys are made by the KeyGenerator");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("no certificates");
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }
    }
}
