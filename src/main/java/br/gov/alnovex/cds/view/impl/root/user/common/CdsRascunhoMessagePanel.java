/*
 * Info panel telling users that orange marks a form still in draft and that finishing the record
 * ends draft status. Its setVisible override calls show or exclude.
 */
package br.gov.alnovex.cds.view.impl.root.user.common;

import br.gov.braretro.view.impl.widget.info.MessagePanel;

public class CdsRascunhoMessagePanel extends MessagePanel {
    public CdsRascunhoMessagePanel() {
        super(MessagePanel.MessagePanelSize.SMALL);
        this.setMessage(
                TypeMessage.INFO,
                false,
                "A cor laranja indica que a ficha esta no formato de rascunho. Finalize o registro para que a ficha deixe de ser rascunho.");

        this.setWidth(825);
        this.setMinSizeMessagePanel(820, 0);
    }

    public void setVisible(boolean visible) {
        if (visible) {
            show();
        } else {
            exclude();
        }
    }
}
