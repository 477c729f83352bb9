package com.mimenia.network.circlePart.event;

/**
 * Posted after a circle was created; carries the new circle's logo.
 */
public class CreateCircleDialogEvent {

    private final String logo;

    public CreateCircleDialogEvent(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }
}
