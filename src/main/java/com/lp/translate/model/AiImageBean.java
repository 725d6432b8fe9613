/*
 * Holds two fixed picture addresses set once in the constructor.
 */
package com.lp.translate.model;

/**
 * A picture attached to an AI chat message.
 */
public class AiImageBean {
    private String imageUrl;
    private String previewUrl;

    /**
     * Both arguments are Strings, so swapping them compiles but mixes up the full and preview
     * pictures.
     */
    public AiImageBean(String imageUrl, String previewUrl) {
        this.imageUrl = imageUrl;
        this.previewUrl = previewUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }
}
