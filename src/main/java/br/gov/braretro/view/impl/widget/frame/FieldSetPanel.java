/*
 * Frame with a caption (the legend of a group of fields), a content and, when the group is marked
 * invalid, the error message below it. A disabled frame disables what it holds, as a browser's
 * fieldset does; enabling it leaves each input as its own rules set it.
 */
package br.gov.braretro.view.impl.widget.frame;

import br.gov.braretro.view.impl.enums.style.EsusCSS;

import com.lantanor.faces.PeComposite;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.panels.PeGridPanel;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;

public class FieldSetPanel extends PeVerticalPanel {

    public static final String CSS_CLASS = "fieldset-panel";
    public static final String CSS_INVALID = "fieldset-panel-invalid";

    private PeWidget<?> content;
    private final PeLabel errorLabel;

    public FieldSetPanel(String caption) {
        super(new PeVerticalPanel.Attributes());
        setCaption(caption);
        setCssClass(CSS_CLASS);
        errorLabel = new PeLabel();
        errorLabel.setVisible(false);
        // The error label stays the last child; setContent inserts the content before it, so the
        // message sits below.
        add(errorLabel);
    }

    /**
     * Changes the caption.
     */
    public void changeLabel(String caption) {
        setCaption(caption);
    }

    /**
     * Puts the widget as the content of the frame, in place of the previous one.
     */
    public void setContent(PeWidget<?> content) {
        if (this.content != null) {
            // The previous content is detached, not destroyed; a null content just leaves the
            // frame empty.
            this.content.removeFromParent();
        }
        this.content = content;
        if (content != null) {
            // The label is put back if it was removed from this panel, because the insert index is
            // taken from its position.
            if (errorLabel.getParent() != this) {
                add(errorLabel);
            }
            insert(indexOf(errorLabel), content, null);
        }
    }

    public PeWidget<?> getContent() {
        return content;
    }

    public void setCss(EsusCSS css) {
        setSkinFromCss(css.getCss());
    }

    /**
     * Enables the widget and, when it is a simple panel, the widgets inside it.
     */
    static void setEnableTree(PeWidget<?> widget, boolean enabled) {
        widget.setEnable(enabled);
        Class<?> type = widget.getClass();
        // This matches the exact class, so subclasses of these panels only get their own setEnable
        // call and their children are not walked.
        if (type == PeVerticalPanel.class || type == PeHorizontalPanel.class || type == PeGridPanel.class || type == PeComposite.class) {
            for (PeWidget<?> child : ((PeComposite) widget).getChildren()) {
                setEnableTree(child, enabled);
            }
        }
    }

    /**
     * Marks the group as invalid, showing the message below the content.
     */
    public void markInvalid(String message) {
        addCssClass(CSS_INVALID);
        errorLabel.setText(message);
        // A null message keeps the invalid style but hides the label.
        errorLabel.setVisible(message != null);
    }

    /**
     * Marks the group as invalid without a message of its own (the errors are on its fields).
     */
    public void markInvalid() {
        markInvalid(null);
    }

    public void clearInvalid() {
        removeCssClass(CSS_INVALID);
        errorLabel.setText(null);
        errorLabel.setVisible(false);
    }
}
