/*
 * Static, read-only lists of ZXing barcode formats grouped by family, used as the default decode
 * set.
 */
package com.mireno.dcode.decoding;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/** The barcode formats the scanner reads, by family. */
public final class DecodeFormatManager {

	/**
	 * Unmodifiable: adding to or removing from it throws UnsupportedOperationException.
	 */
	public static final Collection<BarcodeFormat> ONE_D_FORMATS = Collections.unmodifiableList(Arrays.asList(
			BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
			BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF,
			BarcodeFormat.CODABAR));
	public static final Collection<BarcodeFormat> QR_CODE_FORMATS = Collections.singletonList(BarcodeFormat.QR_CODE);
	public static final Collection<BarcodeFormat> DATA_MATRIX_FORMATS = Collections.singletonList(BarcodeFormat.DATA_MATRIX);

	/**
	 * Private so the class holds constants only.
	 */
	private DecodeFormatManager() {
	}
}
