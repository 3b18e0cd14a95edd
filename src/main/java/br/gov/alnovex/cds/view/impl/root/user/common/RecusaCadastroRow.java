/*
 * Renders a listing row that adds a status icon after the base row's content and lets a subclass
 * switch the row among four visual states. render builds the icon with the acceptance look.
 * setState later swaps the icon's hint and image and changes the font of every truncated label
 * bound in the row. setState depends on render having run, because the icon is only assigned
 * there.
 */
package br.gov.alnovex.cds.view.impl.root.user.common;

import br.gov.braretro.common.enums.style.EsusImage;
import br.gov.braretro.common.row.action.RowAction;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.FichaBaseListingRow;
import br.gov.bradebex.esus.fonte.Fonte;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.faces.PeImage;
import com.lantanor.faces.PeTruncatedLabel;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.IPeFont;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

public class RecusaCadastroRow<ACTION extends RowAction, ROW_TYPE extends FichaBaseListingRow<ACTION>>
		extends CdsListingRow<ACTION, ROW_TYPE> {

	/**
	 * Assigned only in render, so it stays null until then and a call to setState before render
	 * would fail.
	 */
	protected PeImage iconAceite;

	@Override
	protected void render() {
		// The base row's widgets are added first, so the icon is placed after them in the
		// horizontal row.
		super.render();

		final PeHorizontalData layoutData = new PeHorizontalData();
		layoutData.horizontalAlignment = PeHorizontalAlignment.LEFT;
		layoutData.verticalAlignment = PeVerticalAlignment.MIDDLE;
		layoutData.marginRight = 10;

		PeImage.Attributes attrsImagemAceite = new PeImage.Attributes();
		attrsImagemAceite.setHint("Cidadão não optou pelo termo de recusa");
		attrsImagemAceite.setImage(EsusImage.ICONE_CADASTRO_COMPLETO.getPath());
		iconAceite = new PeImage(attrsImagemAceite);

		add((PeWidget) iconAceite, layoutData);
	}

	protected void setState(State state) {
		iconAceite.setHint(state.getHintMenssage());
		iconAceite.setImage(state.getPathImage());
		// Walks every property bound in the row and restyles only the fields that are
		// PeTruncatedLabel; other field types keep their font.
		for (MetaField metaField : binder.getProperties()) {
			FormField formField = binder.get(metaField);
			if (formField instanceof PeTruncatedLabel) {
				((PeTruncatedLabel) formField).setFont(state.getFont());
			}
		}
	}
	
	/**
	 * Each constant holds the icon hint, image path and label font that setState applies together;
	 * only INATIVO uses the lighter font.
	 */
	protected enum State {

		ACEITE("Cidadão não optou pelo termo de recusa", EsusImage.ICONE_CADASTRO_COMPLETO.getPath(),
				Fonte.LATO_12_787878), RECUSA("Cidadão optou pelo termo de recusa",
						EsusImage.ICONE_CADASTRO_RECUSADO.getPath(), Fonte.LATO_12_787878),
		INATIVO("Cadastro inativado pela unificação de prontuários", EsusImage.ICONE_CADASTRO_INATIVO.getPath(),
				Fonte.LATO_12_B3B3B3),
		ERRO_INATIVACAO("Cadastros inativados incorretamente pela unificação de prontuários",
				EsusImage.ICONE_ERRO_INATIVACAO.getPath(), Fonte.LATO_12_787878);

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

		State(final String hintMenssage, final String pathImage, final IPeFont font) {
			this.hintMenssage = hintMenssage;
			this.pathImage = pathImage;
			this.font = font;
		}
	}
}
