package com.mimenia.network.eventbus;

/**
 * Carries the URL of an uploaded graduation certificate image.
 */
public class EducationCertificateEvent {

    private final String imageName;

    public EducationCertificateEvent(String imageName) {
        this.imageName = imageName;
    }

    public String getImageName() {
        return imageName;
    }
}
