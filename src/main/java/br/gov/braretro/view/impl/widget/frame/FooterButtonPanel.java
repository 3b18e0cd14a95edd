/*
 * Panel of the footer buttons of a view: one button per EsusButton, with its text, which calls the
 * given listener when clicked.
 */
package br.gov.braretro.view.impl.widget.frame;

import br.gov.braretro.view.impl.enums.style.EsusButton;
import br.gov.bradebex.esus.widgets.button.CssButton;

import com.lantanor.core.IPeEventListener;
import com.lantanor.faces.PeSimpleButton;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FooterButtonPanel extends PeHorizontalPanel {

    /**
     * A footer button and what it does.
     */
    public static class Button {

        private final EsusButton button;
        private final IPeEventListener listener;

        public Button(EsusButton button, IPeEventListener listener) {
            this.button = button;
            this.listener = listener;
        }

        public EsusButton getButton() {
            return button;
        }

        public IPeEventListener getListener() {
            return listener;
        }
    }

    /**
     * The constructor is private, so panels are only built through createButtonPanel.
     */
    private FooterButtonPanel() {
        super(attributes());
    }

    private static PeHorizontalPanel.Attributes attributes() {
        PeHorizontalPanel.Attributes attrs = new PeHorizontalPanel.Attributes();
        attrs.setSpacing(10);
        attrs.setMargin(new int[] { 10 });
        attrs.setGrabHorizontalSpace(true);
        return attrs;
    }

    /**
     * The buttons, in the given order; the alias of each one is the name of the view followed by
     * the name of the button.
     */
    public static Map<EsusButton, CssButton> createButtonMap(Class<?> owner, List<Button> buttons) {
        // LinkedHashMap keeps the order of the list, which becomes the order on the panel. A
        // repeated EsusButton replaces the earlier button but keeps its first position.
        Map<EsusButton, CssButton> map = new LinkedHashMap<EsusButton, CssButton>();
        for (Button button : buttons) {
            CssButton cssButton = new CssButton(button.getButton());
            // For example, an owner class ListaView and a button named SALVAR give the alias
            // "ListaView.SALVAR"; the same button in two views gets two aliases.
            cssButton.setAlias(owner.getSimpleName() + "." + button.getButton().name());
            cssButton.addEventListener(PeSimpleButton.CLICK, button.getListener());
            map.put(button.getButton(), cssButton);
        }
        return map;
    }

    public static FooterButtonPanel createButtonPanel(Class<?> owner, List<Button> buttons, PeHorizontalAlignment alignment) {
        return createButtonPanel(createButtonMap(owner, buttons), alignment);
    }

    public static FooterButtonPanel createButtonPanel(Map<EsusButton, CssButton> buttons, PeHorizontalAlignment alignment) {
        FooterButtonPanel panel = new FooterButtonPanel();
        // Every button gets the same alignment and appears in the map's iteration order.
        for (CssButton button : buttons.values()) {
            panel.add(button, new PeHorizontalData(alignment, PeVerticalAlignment.MIDDLE));
        }
        return panel;
    }
}
