// Stand-in for ML Kit (com.google.mlkit, not served here).
package com.google.mlkit.vision.text.devanagari;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class DevanagariTextRecognizerOptions implements TextRecognizerOptionsInterface {

    private DevanagariTextRecognizerOptions() {
    }

    @Override
    public String[] getTesseractLanguages() {
        return new String[]{"hin", "eng"};
    }

    public static class Builder {
        public DevanagariTextRecognizerOptions build() {
            return new DevanagariTextRecognizerOptions();
        }
    }
}
