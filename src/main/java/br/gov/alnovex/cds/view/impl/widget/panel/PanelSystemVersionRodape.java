/*
 * Footer composite that builds its whole layout once in the constructor and keeps no state. A
 * centred vertical layout holds two horizontal rows of labels in white fonts. The top row shows
 * the product title, a "|" separator and "Versão" followed by the system version constant. The
 * bottom row shows the supplier phrase and the name of the providing ministry.
 */
package br.gov.alnovex.cds.view.impl.widget.panel;

import br.gov.bradebex.esus.fonte.Fonte;
import br.gov.bradebex.esus.user.services.ErpConstants;

import com.lantanor.faces.PeComposite;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.layouts.PeVerticalLayout;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;

public class PanelSystemVersionRodape extends PeComposite {

    public PanelSystemVersionRodape() {
        render();
    }

    private void render() {
        PeVerticalLayout layout = new PeVerticalLayout(this);
        layout.setSpacing(5);
        // The margin is given as two values, 50 and 0.
        layout.setMargin(new int[]{50,0});
        layout.setHorizontalAlignment(PeHorizontalAlignment.CENTER);
        {
            // Inner blocks scope each set of attributes so their names cannot clash. The panel is
            // declared here so that the label blocks after it can add to it.
            PeHorizontalPanel topPanel = null;
            {
                PeHorizontalPanel.Attributes panelAttrs = new PeHorizontalPanel.Attributes();
                panelAttrs.setSpacing(3);
                topPanel = new PeHorizontalPanel(panelAttrs);
            }
            {
                PeLabel.Attributes titleAttrs = new PeLabel.Attributes();
                titleAttrs.setText("e-SUS APS PEC");
                titleAttrs.setFont(Fonte.LATO_12_BOLD_FFFFFF);
                PeLabel titleLabel = new PeLabel(titleAttrs);
                // The raw PeWidget cast lets the label be added to the panel.
                topPanel.add((PeWidget) titleLabel);
            }
            {
                PeLabel.Attributes separatorAttrs = new PeLabel.Attributes();
                separatorAttrs.setText("|");
                separatorAttrs.setFont(Fonte.LATO_12_BOLD_FFFFFF);
                PeLabel separatorLabel = new PeLabel(separatorAttrs);
                topPanel.add((PeWidget) separatorLabel);
            }
            {
                PeLabel.Attributes versionAttrs = new PeLabel.Attributes();
                // The version text is "Versão " followed by ErpConstants.SYSTEM_VERSION, read each
                // time a footer is built.
                versionAttrs.setText("Versão " + ErpConstants.SYSTEM_VERSION);
                versionAttrs.setFont(Fonte.LATO_11_FFFFFF);
                PeLabel versionLabel = new PeLabel(versionAttrs);
                topPanel.add((PeWidget) versionLabel);
            }
            layout.add((PeWidget) topPanel);
        }
        {
            PeHorizontalPanel bottomPanel = null;
            {
                PeHorizontalPanel.Attributes bottomPanelAttrs = new PeHorizontalPanel.Attributes();
                bottomPanelAttrs.setSpacing(3);
                bottomPanel = new PeHorizontalPanel(bottomPanelAttrs);
            }
            {
                PeLabel.Attributes supplierTextAttrs = new PeLabel.Attributes();
                // The two trailing spaces add a gap before the ministry label on top of the
                // panel's spacing of 3.
                supplierTextAttrs.setText("Sistema fornecido pelo  ");
                supplierTextAttrs.setFont(Fonte.LATO_11_FFFFFF);
                PeLabel supplierLabel = new PeLabel(supplierTextAttrs);
                bottomPanel.add((PeWidget) supplierLabel);
            }
            {
                PeLabel.Attributes ministryAttrs = new PeLabel.Attributes();
                ministryAttrs.setText("Ministério da Saúde");
                ministryAttrs.setFont(Fonte.LATO_12_BOLD_FFFFFF);
                PeLabel ministryLabel = new PeLabel(ministryAttrs);
                bottomPanel.add((PeWidget) ministryLabel);
            }
            layout.add((PeWidget) bottomPanel);
        }
    }
}
