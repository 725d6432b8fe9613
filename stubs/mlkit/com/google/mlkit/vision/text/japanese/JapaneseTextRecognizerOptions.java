// Stand-in for ML Kit (com.google.mlkit, not served here).
package com.google.mlkit.vision.text.japanese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class JapaneseTextRecognizerOptions implements TextRecognizerOptionsInterface {

    private JapaneseTextRecognizerOptions() {
    }

    @Override
    public String[] getTesseractLanguages() {
        return new String[]{"jpn", "eng"};
    }

    public static class Builder {
        public JapaneseTextRecognizerOptions build() {
            return new JapaneseTextRecognizerOptions();
        }
    }
}
