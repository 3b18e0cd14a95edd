/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a text, plain or HTML,
 * in a font.
 */
package com.lantanor.faces;

import com.lantanor.faces.core.IPeFont;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.structs.PeHorizontalAlignment;

public class PeLabel extends PeWidget<PeLabel.Attributes> implements WidgetFormField<String> {

    public static class Attributes extends PeWidget.Attributes {
        private String text;
        private boolean html;
        private boolean wrap;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
            this.html = false;
        }

        public void setHtml(String html) {
            this.text = html;
            this.html = true;
        }

        public void setWrap(boolean wrap) {
            this.wrap = wrap;
        }

        /**
         * Whether the text is HTML.
         */
        public void setRich(boolean rich) {
            this.html = rich;
        }
    }

    private String text;
    private PeHorizontalAlignment align;

    public PeLabel() {
        this(new Attributes());
    }

    public PeLabel(String text) {
        this(text, null);
    }

    public PeLabel(String text, IPeFont font) {
        this(new Attributes());
        this.text = text;
        setFont(font);
    }

    public PeLabel(Attributes attrs) {
        super(attrs);
        this.text = attrs.text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setHtml(String html) {
        this.text = html;
    }

    public void setAlign(PeHorizontalAlignment align) {
        this.align = align;
    }

    @Override
    public String getFieldValue() {
        return text;
    }

    @Override
    public void setFieldValue(String value) {
        this.text = value;
    }

    @Override
    public void clearFieldValue() {
        this.text = null;
    }

    @Override
    public String getDisplayText() {
        return text;
    }
}
