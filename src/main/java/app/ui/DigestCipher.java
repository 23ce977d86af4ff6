/*
 * Provides static text transforms: a hex digest of a string, a mapping of key bytes to characters
 * of an id through fixed-width digit groups, and Base64 input decrypted with a DES-style cipher.
 * Algorithm names, the output charset and the padding characters are all decoded at run time from
 * TABLE, which is reached only through getShortTable, so every method depends on that gate
 * returning the array. md5Hex and decryptDes log failures through ApiBridge and return null or a
 * fallback string instead of throwing.
 */
package app.ui;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

import android.util.Base64;

import java.math.BigInteger;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import app.text.StringDecoder;
import app.text.ViewHelper2;

import app.misc.SafeCalls;
import app.misc.ShimHelper;
import app.misc.WebCompat;

import app.compat.bridge.GuardedCalls;

/**
 * 编码工具类，包含摘要计算与 DES 加密
 */
public class DigestCipher {
	/**
	 * Encoded source shared by every decode call in this class; each call reads from its own
	 * offset (0, 64, 67, 68, 69, 70, 73), so entries must not be reordered.
	 */
	private static final short[] TABLE = new short[] { 2380, 2383, 2382, 2377,
			2376, 2379, 2378, 2373, 2372, 2375, 2374, 2369, 2368, 2371, 2370,
			2397, 2396, 2399, 2398, 2393, 2392, 2395, 2394, 2389, 2388, 2391,
			2412, 2415, 2414, 2409, 2408, 2411, 2410, 2405, 2404, 2407, 2406,
			2401, 2400, 2403, 2402, 2429, 2428, 2431, 2430, 2425, 2424, 2427,
			2426, 2421, 2420, 2423, 2365, 2364, 2367, 2366, 2361, 2360, 2363,
			2362, 2357, 2356, 2342, 2338, 2835, 2842, 2923, 1751, 883, 2376,
			2794, 2795, 2813, 714, 713, 712, 719, 718, 717, 716, 707, 706, 705,
			704, 711, 710, 709, 708, 731, 730, 729, 728, 735, 734, 733, 732,
			723, 722, 721, 746, 745, 744, 751, 750, 749, 748, 739, 738, 737,
			736, 743, 742, 741, 740, 763, 762, 761, 760, 767, 766, 765, 764,
			755, 754, 753, 699, 698, 697, 696, 703, 702, 701, 700, 691, 690,
			672, 676 };

	/**
	 * Decoded during class initialisation; this works only because TABLE is declared above and so
	 * is already assigned when getShortTable runs.
	 */
	public static final String DEFAULT_VALUE = ViewHelper2.decodeString(getShortTable(), 0,
			ViewHelper2.constantKey ^ 0x118, 2317);

	public DigestCipher() {
		// When the check result is zero or below, a decoded string is parsed as a long and
		// printed; otherwise the constructor does nothing further.
		int flag = SafeCalls.check();
		if (flag <= 0) {
			long value = Long.parseLong(ApiBridge.decodeString("2Iv6uG36Qwid8"));
			System.out.println(value);
		}
	}

	public static final String md5Hex(String text, String charsetName) {
		char[] hexDigits = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8',
				'9', 'a', 'b', 'c', 'd', 'e', 'f' };

		try {
			byte[] input = WebCompat.getBytes(text, charsetName);
			// The digest algorithm name is decoded from the table at offset 64 rather than passed
			// in, so callers cannot choose it.
			MessageDigest digest = ViewHelper2.getMessageDigest(SafeApiWrappers.decodeAlgorithm(
					getShortTable(), 64, GuardedCalls.constantKey ^ 0x33c, 2910));
			GuardedCalls.update(digest, input);
			byte[] hash = GuardedCalls.digest(digest);
			int length = hash.length;
			// The output buffer holds a fixed multiple of the hash length, one slot per character
			// written below.
			char[] chars = new char[(ViewHelper2.constantKey ^ 0x15a) * length];
			int pos = 0;

			for (int index = 0; index < length; index = (WebCompat.constantKey ^ 0xfffffe73) + index) {
				byte b = hash[index];
				// Each hash byte fills two consecutive slots: the slot at pos gets the digit
				// picked by the shifted, masked high bits, the slot at next gets the digit picked
				// by the masked low bits, and pos then advances past both.
				int next = (StringDecoder.constantKey ^ 0xfffffea3) + pos;
				chars[pos] = hexDigits[b >>> (ShimHelper.constantKey ^ 0x360)
						& (SafeApiWrappers.constantKey ^ 0xfffffcab)];
				pos = (SystemHelper.constantKey ^ 0xffffffac) + next;
				chars[next] = hexDigits[b & (WebCompat.constantKey ^ 0xfffffe7d)];
			}

			return new String(chars);
		} catch (Exception e) {
			ApiBridge.logError(e);
			// Any failure, including an unknown charset or algorithm, is logged and yields null,
			// so callers must check for null.
			return null;
		}
	}

	public static final String decodeWithKey(byte[] key, String id) {
		StringBuilder sb = new StringBuilder();
		int start = 0;
		int radix = SafeApiWrappers.constantKey ^ 0xfffffca6;
		// The key bytes become a digit string in the chosen radix, left-padded to whole groups by
		// toRadixDigits.
		String s = radixDigitsOf(key, radix);
		int padded = 0;

		// 补齐到分组长度的整数倍，并记录补齐的次数
		while (ViewHelper2.length(s) % (CallWrappers.constantKey ^ 0x38b) != 0) {
			StringBuilder padding = new StringBuilder();
			ShimHelper.append(padding, s);
			ShimHelper.append(padding, ShimHelper.decodeString(getShortTable(), 67, 1, 1767));
			s = SystemHelper.toStringOf(padding);
			padded += SafeCalls.constantKey ^ 0x9c;
		}

		while (start <= ViewHelper2.length(s) + (ApiBridge.constantKey ^ 0xffffffc9)) {
			int end = (WebCompat.constantKey ^ 0xfffffe74) + start;
			int val = GuardedCalls.digit(ViewHelper2.substring(s, start, end), radix);
			// A zero-valued group inside the padded tail is treated as filler and emits a decoded
			// character instead of id's first character; a zero group earlier still maps to the
			// first character of id.
			if (val == 0 && start >= ViewHelper2.length(s) - padded) {
				// 补齐部分的分组
				ShimHelper.append(sb, GuardedCalls.decodeString(getShortTable(), 68, 1, 846));
			} else {
				// The group value indexes into id, so id must be longer than the largest value a
				// group can encode.
				CallWrappers.append(sb, ApiBridge.charAt(id, val));
			}
			start = end;
		}

		return SystemHelper.toStringOf(sb);
	}

	private static final String toRadixDigits(byte[] bytes, int radix) {
		// BigInteger(1, bytes) reads the bytes as an unsigned magnitude, so leading zero bytes
		// vanish; for example {0x00, 0x0F} becomes 15. The loop then prepends a decoded character
		// until the length fills whole groups.
		String digits = SystemHelper.toRadixString(new BigInteger(1, bytes), radix);

		while (ViewHelper2.length(digits) % (CallWrappers.constantKey ^ 0x39b) != 0) {
			StringBuilder sb = new StringBuilder();
			ShimHelper.append(sb, WebCompat.decodeString(getShortTable(), 69, 1, 2424));
			ShimHelper.append(sb, digits);
			digits = SystemHelper.toStringOf(sb);
		}

		return digits;
	}

	public static final String decryptDes(String dataBase64, String keyRaw,
			String encoding) {
		String algorithm = SafeApiWrappers.decodeAlgorithm(getShortTable(), 70,
				SystemHelper.constantKey ^ 0xffffffae, 2734);
		String result = null;

		// A null or empty argument skips all work and returns null, which differs from the failure
		// result below.
		if (dataBase64 != null
				&& !ViewHelper2.isEmpty(dataBase64)
				&& keyRaw != null
				&& !ViewHelper2.isEmpty(keyRaw)) {
			try {
				byte[] dataBytes = Base64.decode(dataBase64, Base64.DEFAULT);
				byte[] keyBytes = WebCompat.getBytes(keyRaw, encoding);
				// The key bytes are transformed with a constant before use. DESKeySpec requires at
				// least 8 bytes and uses only the first 8, so shorter keys fail and land in the
				// catch.
				keyBytes = ViewHelper2.xorBytes(keyBytes, SafeApiWrappers.constantKey ^ 0xfffffcac);
				Cipher cipher = ViewHelper2.getCipher(algorithm);
				DESKeySpec des = new DESKeySpec(keyBytes);
				SecretKeyFactory keyFactory = CallWrappers.getSecretKeyFactory(algorithm);
				SecretKey secretKey = SystemHelper.generateSecret(keyFactory, des);
				SystemHelper.initCipher(cipher, Cipher.DECRYPT_MODE, secretKey);
				byte[] plainBytes = GuardedCalls.doFinal(cipher, dataBytes);
				result = ShimHelper.newString(plainBytes, GuardedCalls.decodeString(getShortTable(), 73,
						CallWrappers.constantKey ^ 0x3d3, 651));
			} catch (Exception ex) {
				ApiBridge.logError(ex);
				// On a decode or decryption error the result is the value from
				// CallWrappers.getEmptyString, not null.
				result = CallWrappers.getEmptyString();
			}
		}

		return result;
	}

	// 校验未通过时返回 null
	public static short[] getShortTable() {
		// The same array is returned each time, so any caller that changed it would corrupt every
		// later decode.
		if (SafeApiWrappers.readFlag() > 0) {
			return TABLE;
		}
		return null;
	}

	// 校验未通过时返回 null
	public static String radixDigitsOf(Object data, int radix) {
		// The gate here is the reverse of getShortTable's: digits come back only when the flag is
		// zero or below. data is cast to byte[], so any other type throws ClassCastException.
		if (CallWrappers.readFlag() <= 0) {
			return toRadixDigits((byte[]) data, radix);
		}
		return null;
	}

}
