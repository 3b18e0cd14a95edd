/*
 * Listing row that adds a state icon after the status strip and changes the font of the row's text
 * labels when the form is in a state such as deleted. render puts a fixed-width spacer and the
 * icon in the same slot. setState shows exactly one of the two, so rows with and without an icon
 * keep their columns aligned. It then applies the chosen font to every PeTruncatedLabel among the
 * binder's fields.
 */
package br.gov.alnovex.cds.view.impl.root.user.common;

import br.gov.braretro.common.enums.style.EsusImage;
import br.gov.braretro.common.row.action.RowAction;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.FichaBaseListingRow;
import br.gov.bradebex.esus.fonte.Fonte;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.faces.PeImage;
import com.lantanor.faces.PeTruncatedLabel;
import com.lantanor.faces.core.IPeFont;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

public class FichaExcluidaRow<ACTION extends RowAction, ROW_TYPE extends FichaBaseListingRow<ACTION>> extends CdsListingRow<ACTION, ROW_TYPE> {

    protected PeImage icon;
    protected PeHorizontalPanel xunxo;

    @Override
    protected void render() {
        super.render();

        PeHorizontalData layoutData = new PeHorizontalData();
        layoutData.horizontalAlignment = PeHorizontalAlignment.LEFT;
        layoutData.verticalAlignment = PeVerticalAlignment.MIDDLE;
        // Spacer and icon share this layout data, so either one takes the same slot and right
        // margin.
        layoutData.marginRight = 10;

        PeImage.Attributes attrsImagemAceite = new PeImage.Attributes();
        icon = new PeImage(attrsImagemAceite);

        // Espaçador que ocupa o lugar do ícone quando ele está oculto.
        xunxo = new PeHorizontalPanel();
        xunxo.setWidth(24);
        this.add(xunxo, layoutData);

        this.add(icon, layoutData);
    }

    /**
     * A null state hides the icon, shows the spacer and applies the default LATO_12_787878 font. A
     * non-null state takes its hint, image and font from the enum and swaps the spacer out. Labels
     * are refonted on every call, so passing null after EXCLUIDA brings back the default font.
     */
    protected void setState(State state) {
        IPeFont font = Fonte.LATO_12_787878;
        if (state != null) {
            icon.setHint(state.getHintMenssage());
            icon.setImage(state.getPathImage());
            font = state.getFont();
            xunxo.exclude();
            icon.setVisible(true);
        } else {
            icon.exclude();
            xunxo.setVisible(true);
        }

        // Only PeTruncatedLabel fields get the new font; other field types in the binder keep
        // theirs.
        for (MetaField metaField : binder.getProperties()) {
            FormField formField = binder.get(metaField);
            if (formField instanceof PeTruncatedLabel) {
                ((PeTruncatedLabel) formField).setFont(font);
            }
        }
    }

    /**
     * Each constant bundles the hint, icon path and label font that setState applies; EXCLUIDA is
     * the only one.
     */
    protected enum State {
        EXCLUIDA("Esta ficha foi excluida.", EsusImage.ICONE_FICHA_EXCLUIDA.getPath(), Fonte.LATO_12_B3B3B3);

        private String hintMenssage;
        private String pathImage;
        private IPeFont font;

        public String getHintMenssage() {
            return hintMenssage;
        }

        public String getPathImage() {
            return pathImage;
        }

        public IPeFont getFont() {
            return font;
        }

        private State(final String hintMenssage, final String pathImage, final IPeFont font) {
            this.hintMenssage = hintMenssage;
            this.pathImage = pathImage;
            this.font = font;
        }

    }
}
