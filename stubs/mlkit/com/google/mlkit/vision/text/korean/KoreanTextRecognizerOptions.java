// Stand-in for ML Kit (com.google.mlkit, not served here).
package com.google.mlkit.vision.text.korean;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class KoreanTextRecognizerOptions implements TextRecognizerOptionsInterface {

    private KoreanTextRecognizerOptions() {
    }

    @Override
    public String[] getTesseractLanguages() {
        return new String[]{"kor", "eng"};
    }

    public static class Builder {
        public KoreanTextRecognizerOptions build() {
            return new KoreanTextRecognizerOptions();
        }
    }
}
