package com.veldavan.face.ocr;

public class OCRConst {

    /**
     * The Intent extra that tells OCRActivity which side to take, an OCRStage.
     */
    public static final String KEY_OCR_STAGE = "ocrStage";

    /**
     * The result Intent's extra that holds the confirmed photo as JPEG bytes.
     */
    public static final String KEY_OCR_PHOTO = "ocrPhoto";

    public enum OCRStage {
        DTFOCRVerifyFront,
        DTFOCRVerifyBack
    }
}
