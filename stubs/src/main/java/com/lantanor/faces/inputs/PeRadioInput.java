/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a radio button with
 * its text; choosing it clears the other radios of its group under the same parent.
 */
package com.lantanor.faces.inputs;

import com.lantanor.faces.PeComposite;
import com.lantanor.faces.PeWidget;

public class PeRadioInput extends PeCheckInput {

    public static class Attributes extends PeCheckInput.Attributes {
        private String groupName;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }

    private final String groupName;

    public PeRadioInput(Attributes attrs) {
        super(attrs);
        this.groupName = attrs.groupName;
    }

    @Override
    public void setClientValue(String text) {
        super.setClientValue(text);
        if (Boolean.TRUE.equals(getValue())) {
            clearGroup(getParent());
        }
    }

    private void clearGroup(PeComposite composite) {
        if (composite == null || groupName == null) {
            return;
        }
        PeComposite top = composite;
        while (top.getParent() != null) {
            top = top.getParent();
        }
        clearIn(top);
    }

    private void clearIn(PeComposite composite) {
        for (PeWidget<?> child : composite.getChildren()) {
            if (child != this && child instanceof PeRadioInput && groupName.equals(((PeRadioInput) child).groupName)) {
                ((PeRadioInput) child).setValueSilently(Boolean.FALSE);
            } else if (child instanceof PeComposite) {
                clearIn((PeComposite) child);
            }
        }
    }

    public String getGroupName() {
        return groupName;
    }
}
