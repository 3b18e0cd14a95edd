package br.gov.braretro.view.impl.utils;

import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;

import com.lantanor.faces.PeWidget;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

/**
 * Painéis e dados de layout comuns às telas.
 */
public final class EsusViewUtils {

	private EsusViewUtils() {
	}

	/**
	 * Atributos do painel que um fieldset interno envolve.
	 */
	public static PeVerticalPanel.Attributes defaultVerticalPanelAttrsForInternalPanel() {
		PeVerticalPanel.Attributes attrs = new PeVerticalPanel.Attributes();
		attrs.setSpacing(5);
		attrs.setMargin(new int[] { 5 });
		return attrs;
	}

	/**
	 * Ocupa toda a largura, alinhado ao topo.
	 */
	public static PeVerticalData horizontalFillVerticalData() {
		return new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.TOP);
	}

	/**
	 * Um fieldset com o título dado envolvendo o conteúdo, num painel interno com os atributos
	 * dados.
	 */
	public static FieldSetPanel internalPanel(String caption, PeWidget<?> content, PeVerticalPanel.Attributes attrs) {
		PeVerticalPanel interno = new PeVerticalPanel(attrs);
		interno.add(content, horizontalFillVerticalData());
		FieldSetPanel panel = new FieldSetPanel(caption);
		panel.setContent(interno);
		return panel;
	}
}
