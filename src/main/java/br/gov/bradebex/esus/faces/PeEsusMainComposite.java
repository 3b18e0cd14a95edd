/*
 * Assembles the main frame from a header row (logo, menu buttons and a free slot), a content area
 * and a footer, stacked top to bottom. Clicks on the logo and on the menu buttons are fired again
 * as this composite's LOGO_CLICK and MENU_CLICK events. Each setter empties its panel before
 * adding, so every call replaces what was shown instead of stacking on it.
 */
package br.gov.bradebex.esus.faces;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeComposite;
import com.lantanor.faces.PeImage;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.PeSimpleButton;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.Map;

/**
 * Main frame of the application: a header with the logo, the menu options and a header widget,
 * the content below it and a footer. Clicking the logo fires LOGO_CLICK; clicking an option fires
 * MENU_CLICK with the option's "code".
 */
public class PeEsusMainComposite extends PeComposite {

    /**
     * Ids of the events this composite fires; listeners use them to tell a menu click from a logo
     * click.
     */
    public static final Integer MENU_CLICK = 101;
    public static final Integer LOGO_CLICK = 102;

    public static class Attributes extends PeComposite.Attributes {
    }

    private final PeImage logo;
    private final PeHorizontalPanel menu = new PeHorizontalPanel();
    private final PeHorizontalPanel headerSlot = new PeHorizontalPanel();
    private final PeVerticalPanel content = new PeVerticalPanel();
    private final PeVerticalPanel footer = new PeVerticalPanel();

    public PeEsusMainComposite(Attributes attrs) {
        super(attrs);
        PeImage.Attributes logoAttrs = new PeImage.Attributes();
        logoAttrs.setHint("Início");
        // The delegate names slotOnLogoClick as a string, so that method's name must stay in step
        // with this literal.
        logoAttrs.setEventListener(PeImage.CLICK, new PeDelegate(this, "slotOnLogoClick"));
        logo = new PeImage(logoAttrs);

        PeHorizontalPanel header = new PeHorizontalPanel();
        header.add(logo, new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE));
        header.add(menu, new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE));
        // Only the header slot gets FILL horizontally, so it takes the width left after the logo
        // and the menu.
        header.add(headerSlot, new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE));
        add(header, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.TOP));
        // The content is set to FILL in both directions, filling the space between the header at
        // the top and the footer at the bottom.
        add(content, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));
        add(footer, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.BOTTOM));
    }

    protected void slotOnLogoClick(PeEventObject event) {
        // Fires the click again as LOGO_CLICK, with this composite as the source rather than the
        // image.
        fireEvent(LOGO_CLICK, new PeEventObject(this));
    }

    public void setImage64(String image) {
        logo.setImage(image);
    }

    /**
     * One option per entry, in order; the key -1 stands for a separator.
     */
    public void setOptions(Map<Integer, String> options) {
        menu.removeAllChildren();
        // Buttons appear in the map's iteration order, so an ordered map such as LinkedHashMap is
        // needed for a stable menu; e.g. {1:"A", -1:"", 2:"B"} yields A | B.
        for (Map.Entry<Integer, String> option : options.entrySet()) {
            // The key is unboxed here, so a null key throws NullPointerException.
            if (option.getKey() == -1) {
                menu.add(new PeLabel("|"));
                continue;
            }
            PeSimpleButton.Attributes attrs = new PeSimpleButton.Attributes();
            attrs.setCaption(option.getValue());
            // Copied into a final local so that each listener keeps its own option's code.
            final int code = option.getKey();
            attrs.setEventListener(PeSimpleButton.CLICK, new IPeEventListener() {
                @Override
                public void handleEvent(PeEventObject event) {
                    PeEventObject menuEvent = new PeEventObject(PeEsusMainComposite.this);
                    menuEvent.setObject("code", code);
                    fireEvent(MENU_CLICK, menuEvent);
                }
            });
            menu.add(new PeSimpleButton(attrs));
        }
    }

    public void setHeaderWidget(PeWidget<?> widget) {
        headerSlot.removeAllChildren();
        headerSlot.add(widget);
    }

    public void setContentWidget(PeWidget<?> widget) {
        content.removeAllChildren();
        content.add(widget, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));
    }

    public void setFooterWidget(PeWidget<?> widget) {
        footer.removeAllChildren();
        footer.add(widget);
    }
}
