// Stand-in for the Microsoft speech SDK (com.microsoft.cognitiveservices.speech): its native library cannot load on this JVM and its service cannot be reached.
package com.microsoft.cognitiveservices.speech;

import java.util.HashMap;
import java.util.Map;

public class SpeechConfig {
    String authorizationToken;
    final String region;
    String speechRecognitionLanguage = "en-US";
    String speechSynthesisVoiceName = "";
    SpeechSynthesisOutputFormat synthesisOutputFormat = SpeechSynthesisOutputFormat.Riff16Khz16BitMonoPcm;
    OutputFormat outputFormat = OutputFormat.Simple;
    ProfanityOption profanity = ProfanityOption.Masked;
    final Map<String, String> properties = new HashMap<>();

    protected SpeechConfig(String token, String region) {
        this.authorizationToken = token;
        this.region = region;
    }

    /**
     * Unlike the SDK, which throws when the token or region is null or whitespace, this stub
     * accepts any value, null included.
     */
    public static SpeechConfig fromAuthorizationToken(String authorizationToken, String region) {
        return new SpeechConfig(authorizationToken, region);
    }

    public String getSpeechRecognitionLanguage() {
        return speechRecognitionLanguage;
    }

    public void setSpeechRecognitionLanguage(String value) {
        speechRecognitionLanguage = value;
    }

    public String getSpeechSynthesisVoiceName() {
        return speechSynthesisVoiceName;
    }

    public void setSpeechSynthesisVoiceName(String value) {
        speechSynthesisVoiceName = value;
    }

    /**
     * The format is stored but this stub's synthesizer never reads it and always yields raw 16 kHz
     * PCM, whereas the SDK prefixes a RIFF header for the Riff formats.
     */
    public void setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat format) {
        synthesisOutputFormat = format;
    }

    public OutputFormat getOutputFormat() {
        return outputFormat;
    }

    public void setOutputFormat(OutputFormat format) {
        outputFormat = format;
    }

    public void setProfanity(ProfanityOption option) {
        profanity = option;
    }

    public void setProperty(String name, String value) {
        properties.put(name, value);
    }

    public void setProperty(PropertyId id, String value) {
        properties.put(id.name(), value);
    }

    public String getAuthorizationToken() {
        return authorizationToken;
    }
}
