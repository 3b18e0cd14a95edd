/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a button with a
 * caption and, optionally, a popup it opens.
 */
package com.lantanor.faces;

public class PeSimpleButton extends PeWidget<PeSimpleButton.Attributes> {

    public static final Integer CLICK = 1;

    public static class Attributes extends PeWidget.Attributes {
        private String caption;
        private String image;

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public void setText(String text) {
            this.caption = text;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    private String caption;
    private PePopup popup;

    public PeSimpleButton(Attributes attrs) {
        super(attrs);
        this.caption = attrs.caption;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public PePopup getPopup() {
        return popup;
    }

    public void setPopup(PePopup popup) {
        this.popup = popup;
    }

    /**
     * A click opens the button's popup, if it has one, then calls the listeners.
     */
    @Override
    public void fireEvent(int eventId, com.lantanor.core.PeEventObject event) {
        if (eventId == CLICK && popup != null) {
            popup.open();
        }
        super.fireEvent(eventId, event);
    }

    @Override
    public String getDisplayText() {
        return caption != null ? caption : getHint();
    }
}
