/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a widget holding
 * child widgets in order, each with its layout data.
 */
package com.lantanor.faces;

import com.lantanor.faces.layouts.base.AlignableData;
import com.lantanor.faces.structs.PeVisibility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PeComposite extends PeWidget<PeComposite.Attributes> {

    public static final Integer CLICK = 1;

    public enum Overflow {
        VISIBLE, HIDDEN, SCROLL, AUTO;

        public static Overflow importFromString(String value) {
            return value == null ? null : Overflow.valueOf(value.trim().toUpperCase());
        }
    }

    public static class Attributes extends PeWidget.Attributes {
        private int[] margin;
        private int spacing;
        private int horizontalSpacing;
        private int verticalSpacing;
        private boolean grabHorizontalSpace;
        private boolean grabVerticalSpace;
        private Overflow overflow;
        private Integer minimumHeight;
        private String caption;

        public int[] getMargin() {
            return margin;
        }

        public void setMargin(int[] margin) {
            this.margin = margin;
        }

        public void setMargin(int margin) {
            this.margin = new int[] { margin, margin, margin, margin };
        }

        public int getSpacing() {
            return spacing;
        }

        public void setSpacing(int spacing) {
            this.spacing = spacing;
        }

        public int getHorizontalSpacing() {
            return horizontalSpacing;
        }

        public void setHorizontalSpacing(int horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
        }

        public void setVerticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
        }

        public boolean isGrabHorizontalSpace() {
            return grabHorizontalSpace;
        }

        public void setGrabHorizontalSpace(boolean grabHorizontalSpace) {
            this.grabHorizontalSpace = grabHorizontalSpace;
        }

        public void setGrabVerticalSpace(boolean grabVerticalSpace) {
            this.grabVerticalSpace = grabVerticalSpace;
        }

        public void setOverflow(Overflow overflow) {
            this.overflow = overflow;
        }

        public void setMinimumHeight(Integer minimumHeight) {
            this.minimumHeight = minimumHeight;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }
    }

    private final List<PeWidget<?>> children = new ArrayList<PeWidget<?>>();
    private String caption;

    public PeComposite() {
        this(new Attributes());
    }

    public PeComposite(Attributes attrs) {
        super(attrs);
        this.caption = attrs.caption;
    }

    public void add(PeWidget<?> child) {
        add(child, null);
    }

    public void add(PeWidget<?> child, AlignableData layoutData) {
        insert(children.size(), child, layoutData);
    }

    public void insert(int index, PeWidget<?> child, AlignableData layoutData) {
        if (child == null) {
            return;
        }
        child.removeFromParent();
        if (layoutData != null) {
            child.setLayoutData(layoutData);
        }
        child.setParent(this);
        children.add(Math.min(index, children.size()), child);
    }

    public void removeChild(PeWidget<?> child) {
        if (child != null && children.remove(child)) {
            child.setParent(null);
        }
    }

    public void removeAllChildren() {
        for (PeWidget<?> child : new ArrayList<PeWidget<?>>(children)) {
            removeChild(child);
        }
    }

    public List<PeWidget<?>> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public int indexOf(PeWidget<?> child) {
        return children.indexOf(child);
    }

    public void setVisibility(PeVisibility visibility) {
        setVisible(visibility == PeVisibility.VISIBLE);
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    @Override
    public String getDisplayText() {
        return caption;
    }

    @Override
    public void destroy() {
        for (PeWidget<?> child : new ArrayList<PeWidget<?>>(children)) {
            child.destroy();
        }
        super.destroy();
    }
}
