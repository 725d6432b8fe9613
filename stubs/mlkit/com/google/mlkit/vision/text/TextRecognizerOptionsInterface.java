// Stand-in for ML Kit (com.google.mlkit, not served here).
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
    /** The tesseract languages this script's recognizer reads, best first. */
    String[] getTesseractLanguages();
}
