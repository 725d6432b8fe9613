// Stand-in for ML Kit (com.google.mlkit, not served here).
package com.google.mlkit.vision.text.chinese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class ChineseTextRecognizerOptions implements TextRecognizerOptionsInterface {

    private ChineseTextRecognizerOptions() {
    }

    @Override
    public String[] getTesseractLanguages() {
        return new String[]{"chi_sim", "eng"};
    }

    public static class Builder {
        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }
}
