/*
 * Small info panel with a fixed message: forms imported from LEDI 6.2.0 onward show only some of
 * their CIAP2 and CID10 codes, and the citizen's clinical history shows all of them.
 */
package br.gov.alnovex.cds.view.impl.root.user.common;

import br.gov.braretro.view.impl.widget.info.MessagePanel;

public class FichaImportadaAPartir620PanelInfo extends MessagePanel {

    private static final String INFO_MESSAGE = "Para as fichas importadas a partir da vers\u00E3o 6.2.0 do LEDI, apenas ser\u00E3o mostradas algumas CIAP2s e CID10s dessa ficha. Consulte <b>o Hist\u00F3rico Cl\u00EDnico do cidad\u00E3o</b> para conseguir visualizar todas.";

    public FichaImportadaAPartir620PanelInfo() {
        super(MessagePanel.MessagePanelSize.SMALL);
        this.setMessage(
                TypeMessage.INFO,
                false,
                INFO_MESSAGE);

    }
}
