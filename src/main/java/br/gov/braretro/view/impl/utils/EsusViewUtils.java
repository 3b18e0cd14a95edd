package br.gov.braretro.view.impl.utils;

import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;

import com.lantanor.faces.PeWidget;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

/**
 * Panels and layout data common to the screens.
 */
public final class EsusViewUtils {

	private EsusViewUtils() {
	}

	/**
	 * Attributes of the panel that an inner fieldset wraps.
	 */
	public static PeVerticalPanel.Attributes defaultVerticalPanelAttrsForInternalPanel() {
		PeVerticalPanel.Attributes attrs = new PeVerticalPanel.Attributes();
		attrs.setSpacing(5);
		attrs.setMargin(new int[] { 5 });
		return attrs;
	}

	/**
	 * Takes the whole width, aligned to the top.
	 */
	public static PeVerticalData horizontalFillVerticalData() {
		// A new layout data object on each call, so no two widgets share one.
		return new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.TOP);
	}

	/**
	 * A fieldset with the given title wrapping the content, in an inner panel with the given
	 * attributes.
	 */
	public static FieldSetPanel internalPanel(String caption, PeWidget<?> content, PeVerticalPanel.Attributes attrs) {
		// The content fills the width of the inner panel, and the inner panel is what the fieldset
		// wraps.
		PeVerticalPanel interno = new PeVerticalPanel(attrs);
		interno.add(content, horizontalFillVerticalData());
		FieldSetPanel panel = new FieldSetPanel(caption);
		panel.setContent(interno);
		return panel;
	}
}
