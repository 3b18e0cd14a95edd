package br.gov.braretro.view.impl.widget.info;

import br.gov.bradebex.esus.fonte.Fonte;

import com.lantanor.core.PeDelegate;
import com.lantanor.faces.PeImage;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.core.IPeFont;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

/**
 * Notice inside the screen: the icon of the message type beside the text (HTML) and, if the notice
 * can be closed, the button that hides it.
 */
public class MessagePanel extends PeHorizontalPanel {

	/**
	 * Size of the text of the notice.
	 */
	public static enum MessagePanelSize {
		SMALL(Fonte.LATO_12_666666),
		NORMAL(Fonte.LATO_14_777777);

		private final IPeFont fonte;

		MessagePanelSize(IPeFont fonte) {
			this.fonte = fonte;
		}
	}

	/**
	 * Type of the message, with its icon and its background colour.
	 */
	public static enum TypeMessage {
		INFO("images/info/info.png", "#E5F3FF");

		private final String icone;
		private final String cor;

		TypeMessage(String icone, String cor) {
			this.icone = icone;
			this.cor = cor;
		}
	}

	private final MessagePanelSize size;

	public MessagePanel() {
		this(MessagePanelSize.NORMAL);
	}

	public MessagePanel(MessagePanelSize size) {
		super(new PeHorizontalPanel.Attributes());
		this.size = size;
	}

	/**
	 * Shows the message in place of the previous one.
	 */
	public void setMessage(TypeMessage type, boolean fechavel, String html) {
		// Clears the previous icon, text and button, so each call replaces the notice instead of
		// adding a second one beside it.
		removeAllChildren();
		setBackgroundColor(type.cor);
		// The icon and the close button share this layout data; only the text gets FILL.
		PeHorizontalData data = new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE);
		PeImage icone = new PeImage();
		icone.setImage(type.icone);
		add(icone, data);
		PeLabel label = new PeLabel(html, size.fonte);
		add(label, new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE));
		if (fechavel) {
			PeImage fechar = new PeImage();
			fechar.setImage("images/info/fechar.png");
			fechar.setHint("Fechar");
			// The delegate names exclude as a string, so the compiler will not catch a rename of
			// that method.
			fechar.addEventListener(PeImage.CLICK, new PeDelegate(this, "exclude"));
			add(fechar, data);
		}
	}

	/**
	 * Showing and removing from the layout do not go through setVisible, which a notice can
	 * redefine with these.
	 */
	@Override
	public void show() {
		super.setVisible(true);
	}

	@Override
	public void exclude() {
		super.setVisible(false);
	}

	/**
	 * Minimum size of the notice, in pixels.
	 */
	public void setMinSizeMessagePanel(int width, int height) {
		// Overwrites the inline style with both minimums; for example, 300 and 40 give
		// "min-width:300px;min-height:40px".
		setInlineStyle("min-width:" + width + "px;min-height:" + height + "px");
	}
}
