// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech;

import java.util.ArrayList;
import java.util.List;

public class AutoDetectSourceLanguageConfig {
    final List<String> languages;

    private AutoDetectSourceLanguageConfig(List<String> languages) {
        this.languages = languages;
    }

    public static AutoDetectSourceLanguageConfig fromLanguages(List<String> languages) {
        return new AutoDetectSourceLanguageConfig(new ArrayList<>(languages));
    }

    public List<String> getLanguages() {
        return new ArrayList<>(languages);
    }
}
