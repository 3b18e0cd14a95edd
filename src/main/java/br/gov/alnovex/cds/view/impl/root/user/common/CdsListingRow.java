/*
 * A listing row for CDS forms that puts a narrow status strip at the start of the row's button
 * row. The strip takes its skin and hint from the row's send status. The static EnumMaps pair each
 * of the three mapped statuses with a CSS skin name and a hint text, and setFieldValue looks both
 * up every time a row value is set.
 */
package br.gov.alnovex.cds.view.impl.root.user.common;

import br.gov.braretro.common.row.action.RowAction;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.FichaBaseListingRow;
import br.gov.bradebex.esus.model.cds.StatusFichaEnum;
import br.gov.bradebex.esus.widgets.compositeformfield.BaseButtonRowFormField;

import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.EnumMap;

public class CdsListingRow<ACTION extends RowAction, ROW_TYPE extends FichaBaseListingRow<ACTION>> extends BaseButtonRowFormField<ACTION, ROW_TYPE> {
    private PeHorizontalPanel statusEnvioPanel;
    private static final EnumMap<StatusFichaEnum, String> statusToHintMap = new EnumMap<StatusFichaEnum, String>(StatusFichaEnum.class);
    private static final EnumMap<StatusFichaEnum, String> statusToCssMap = new EnumMap<StatusFichaEnum, String>(StatusFichaEnum.class);

    static {
        statusToHintMap.put(StatusFichaEnum.ENVIADA, "Ficha enviada / recebida");
        statusToHintMap.put(StatusFichaEnum.NAO_ENVIADA, "Ficha n\u00E3o enviada");
        statusToHintMap.put(StatusFichaEnum.RASCUNHO, "Ficha em rascunho");

        statusToCssMap.put(StatusFichaEnum.ENVIADA, "icone-ficha-enviada");
        statusToCssMap.put(StatusFichaEnum.NAO_ENVIADA, "icone-ficha-nao-enviada");
        statusToCssMap.put(StatusFichaEnum.RASCUNHO, "icone-ficha-rascunho");
    }

    /**
     * render is called from the constructor, so an overriding render runs before the subclass's
     * field initializers. A field assigned in an override must have no initializer, or the
     * initializer would overwrite it.
     */
    public CdsListingRow() {
        this.render();
    }

    @Override
    protected PeHorizontalPanel.Attributes createMainPanelAttributes() {
        PeHorizontalPanel.Attributes createMainPanelAttributes = super.createMainPanelAttributes();
        // A single zero margin, so the status strip sits flush with the row edge.
        createMainPanelAttributes.setMargin(new int[]{0});
        return createMainPanelAttributes;
    }

    protected void render() {
        PeHorizontalData layoutData = new PeHorizontalData();
        layoutData.verticalAlignment = PeVerticalAlignment.TOP;
        layoutData.horizontalAlignment = PeHorizontalAlignment.LEFT;
        layoutData.marginRight = 5;

        statusEnvioPanel = new PeHorizontalPanel();
        // The strip is 7 by 26 and shows only a skin and a hint, with no content.
        statusEnvioPanel.setWidth(7);
        statusEnvioPanel.setHeight(26);
        statusEnvioPanel.setAlias(this.getClass().getSimpleName() + ".statusEnvio");
        this.add(statusEnvioPanel, layoutData);
    }

    @Override
    public void setFieldValue(ROW_TYPE value) {
        super.setFieldValue(value);
        // A status with no entry in the maps yields null for both the skin and the hint.
        this.statusEnvioPanel.setSkinFromCss(statusToCssMap.get(value.getStatusEnvio()));
        this.statusEnvioPanel.setHint(statusToHintMap.get(value.getStatusEnvio()));
    }

}
