package com.soltevo.storage.util;

import java.math.BigDecimal;

public class BytesConversionUtil {
	public static final Integer MB_TO_BYTES = 1024 * 1024;
	/**
	 * 2^30 still fits in an int.
	 */
	public static final Integer GB_TO_BYTES = 1024 * 1024 * 1024;
	/**
	 * The long literal is needed because 2^40 overflows an int.
	 */
	public static final Long TB_TO_BYTES = 1024L * 1024 * 1024 * 1024;

	public static BigDecimal fromMBtoBytes(Double bytes) {
		// Example: 1.5 gives 1572864.
		return new BigDecimal(bytes * MB_TO_BYTES);
	}

	public static BigDecimal fromGBtoBytes(Double bytes) {
		return new BigDecimal(bytes * GB_TO_BYTES);
	}

	public static BigDecimal fromTBtoBytes(Double bytes) {
		return new BigDecimal(bytes * TB_TO_BYTES);
	}

	// Index of the nth occurrence of ch counted from the end of string; nth <= 0 gives the string length
	static int nthLastIndexOf(int nth, String ch, String string) {
	    if (nth <= 0) return string.length();
	    nth--;
	    return nthLastIndexOf(nth, ch, string.substring(0, string.lastIndexOf(ch)));
	}

}
