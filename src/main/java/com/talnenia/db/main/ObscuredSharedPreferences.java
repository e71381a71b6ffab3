/*
 * Saves primitive and String values in the private "license" preferences file as encrypted text.
 * Each value is first turned into its string form, then encrypted with PBEWithMD5AndDES and
 * Base64-encoded. The password is the fixed char array and the salt is the device's ANDROID_ID.
 * The getters reverse this: read the stored string, return the caller's default if the key is
 * absent, otherwise decrypt and parse it. Data written under one ANDROID_ID decrypts only with
 * that same salt.
 */
package com.talnenia.db.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class ObscuredSharedPreferences {
	protected static final String UTF8 = "utf-8";
	/**
	 * Password for PBEKeySpec in both encrypt and decrypt; stored values decrypt only if both use
	 * the same chars.
	 */
	private static final char[] SEKRIT = { 'P', 'L', 'A', 'C', 'E', 'H', 'L',
			'D' };
	protected Context context;
	protected SharedPreferences delegate;

	/**
	 * A new editor is made on every call, and each put commits at once, so every write saves one
	 * key synchronously.
	 */
	public static SharedPreferences.Editor getEditor(Context context) {
		return getPreferences(context).edit();
	}

	public static SharedPreferences getPreferences(Context context) {
		SharedPreferences sp = context.getSharedPreferences("license",
				Context.MODE_PRIVATE);
		return sp;
	}

	public static void putBoolean(Context context, String key, boolean value) {
		getEditor(context).putString(key,
				encrypt(context, Boolean.toString(value))).commit();
	}

	public static void putFloat(Context context, String key, float value) {
		getEditor(context).putString(key,
				encrypt(context, Float.toString(value))).commit();
	}

	public static void putInt(Context context, String key, int value) {
		getEditor(context).putString(key,
				encrypt(context, Integer.toString(value))).commit();
	}

	public static void putLong(Context context, String key, long value) {
		getEditor(context).putString(key, encrypt(context, Long.toString(value)))
				.commit();
	}

	public static void putString(Context context, String key, String value) {
		// A null value is encrypted as an empty byte array, so getString later returns an empty
		// string, not the default.
		getEditor(context).putString(key, encrypt(context, value)).commit();
	}

	public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
		return null;
	}

	public Map<String, ?> getAll() {
		throw new UnsupportedOperationException();
	}

	public static boolean getBoolean(Context context, String key,
			boolean defValue) {
		// A missing key reads as null, so the default is returned without calling decrypt.
		final String v = getPreferences(context).getString(key, null);
		// Any decrypted text other than "true" in any case parses as false.
		return v != null ? Boolean.parseBoolean(decrypt(context, v)) : defValue;
	}

	public static float getFloat(Context context, String key, float defValue) {
		final String v = getPreferences(context).getString(key, null);
		return v != null ? Float.parseFloat(decrypt(context, v)) : defValue;
	}

	public static int getInt(Context context, String key, int defValue) {
		final String v = getPreferences(context).getString(key, null);
		// Throws NumberFormatException if the text is not an int, for example "1.5" written by
		// putFloat under the same key.
		return v != null ? Integer.parseInt(decrypt(context, v)) : defValue;
	}

	public static long getLong(Context context, String key, long defValue) {
		final String v = getPreferences(context).getString(key, null);
		return v != null ? Long.parseLong(decrypt(context, v)) : defValue;
	}

	public static String getString(Context context, String key, String defValue) {
		final String v = getPreferences(context).getString(key, null);
		return v != null ? decrypt(context, v) : defValue;
	}

	public static void deleteKey(Context context, String key) {
		SharedPreferences.Editor e = getPreferences(context).edit();
		e.remove(key);
		e.commit();
	}

	protected static String encrypt(Context context, String value) {
		try {
			final byte[] bytes = value != null ? value.getBytes(UTF8)
					: new byte[0];
			SecretKeyFactory keyFactory = SecretKeyFactory
					.getInstance("PBEWithMD5AndDES");
			// The key is derived again from the password on every call; nothing is cached.
			SecretKey key = keyFactory.generateSecret(new PBEKeySpec(SEKRIT));
			Cipher pbeCipher = Cipher.getInstance("PBEWithMD5AndDES");
			// The salt is the UTF-8 bytes of ANDROID_ID with an iteration count of 20, which ties
			// the ciphertext to that device value.
			pbeCipher
					.init(Cipher.ENCRYPT_MODE,
							key,
							new PBEParameterSpec(
									Settings.Secure.getString(
											context.getContentResolver(),
											Settings.Secure.ANDROID_ID)
											.getBytes(UTF8), 20));
			// NO_WRAP keeps the Base64 on one line, with no line breaks.
			return new String(Base64.encode(pbeCipher.doFinal(bytes),
					Base64.NO_WRAP), UTF8);

		} catch (Exception e) {
			// Any cipher or encoding exception is wrapped and rethrown unchecked, so callers get
			// no checked exceptions.
			throw new RuntimeException(e);
		}
	}

	protected static String decrypt(Context context, String value) {
		try {
			// Base64.DEFAULT decoding accepts the unwrapped output from encrypt.
			final byte[] bytes = value != null ? Base64.decode(value,
					Base64.DEFAULT) : new byte[0];
			SecretKeyFactory keyFactory = SecretKeyFactory
					.getInstance("PBEWithMD5AndDES");
			SecretKey key = keyFactory.generateSecret(new PBEKeySpec(SEKRIT));
			Cipher pbeCipher = Cipher.getInstance("PBEWithMD5AndDES");
			pbeCipher
					.init(Cipher.DECRYPT_MODE,
							key,
							new PBEParameterSpec(
									Settings.Secure.getString(
											context.getContentResolver(),
											Settings.Secure.ANDROID_ID)
											.getBytes(UTF8), 20));
			return new String(pbeCipher.doFinal(bytes), UTF8);

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
