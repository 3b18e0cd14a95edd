/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a clickable image.
 */
package com.lantanor.faces;

public class PeImage extends PeWidget<PeImage.Attributes> {

    public static final Integer CLICK = 1;

    /**
     * States that have an image of their own, as bit flags.
     */
    public static final class ImageState {
        public static final int NORMAL = 1;
        public static final int SELECTED = 2;
        public static final int PRESSED = 4;
        public static final int DISABLE = 8;

        private ImageState() {
        }
    }

    public static class Attributes extends PeWidget.Attributes {
        private String image;
        private int imageState = ImageState.NORMAL;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageState(int imageState) {
            this.imageState = imageState;
        }
    }

    private String image;
    private PePopup popup;

    public PeImage() {
        this(new Attributes());
    }

    public PeImage(Attributes attrs) {
        super(attrs);
        this.image = attrs.image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public PePopup getPopup() {
        return popup;
    }

    public void setPopup(PePopup popup) {
        this.popup = popup;
    }

    public void showPopup() {
        if (popup != null) {
            popup.open();
        }
    }

    @Override
    public String getDisplayText() {
        return getHint() != null ? getHint() : image;
    }
}
