/*
 * A button whose CSS class and height come from a chosen skin. Once the skin defines a height,
 * later setHeight calls are ignored, so the skin height stays in force. In horizontal layouts it
 * fills the cell with no side margins. In vertical layouts it is centred.
 */
package br.gov.bradebex.esus.widgets.button;

import com.lantanor.faces.PeSimpleButton;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.layouts.interfaces.HasLayoutData;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

public class CustomButton extends PeSimpleButton implements HasLayoutData {
	
	private static final int ALTURA_PADRAO = 25;
	
	public enum CustomButtonSkin {
		/**
		 * Both skins carry the 25-pixel default height, so any button built with either one
		 * ignores setHeight.
		 */
		AZUL("custom-button azul", ALTURA_PADRAO),
		CINZA("custom-button cinza", ALTURA_PADRAO),
		
		;
		
		private final String cssClass;
		private final Integer height;

		private CustomButtonSkin(String cssClass,
				Integer height) {
			this.cssClass = cssClass;
			this.height = height;
		}
		
		private String getCssClass() {
			return cssClass;
		}
		
		private Integer getHeight() {
			return height;
		}
		
	}

	private CustomButtonSkin skin;

	private CustomButton(Attributes attrs) {
		super(attrs);
	}

	public CustomButton(CustomButtonSkin skin) {
		this(new Attributes());
		this.skin = skin;
		setCssClass(skin.getCssClass());
		// Goes straight to the superclass because the overridden setHeight drops heights whenever
		// the skin defines one.
		super.setHeight(skin.getHeight());
	}

	@Override
	public void setHeight(int height) {
		// Passes the height through only for a skin without its own height. The skin must already
		// be set here, as the public constructor does.
		if(skin.getHeight() == null){
			super.setHeight(height);
		}
	}
	
	
	@Override
	public PeHorizontalData getHorizontalData() {
		PeHorizontalData data = new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE);
		// Zero side margins let adjacent buttons in a horizontal panel sit flush while filling
		// their cell.
		data.marginRight = 0;
		data.marginLeft = 0;
		return data;
	}
	
	@Override
	public PeVerticalData getVerticalData() {
		return new PeVerticalData(PeHorizontalAlignment.CENTER, PeVerticalAlignment.MIDDLE);
	}
	
	/**
	 * @return the skin
	 */
	public CustomButtonSkin getSkin() {
		return skin;
	}

	/**
	 * @param skin the skin to set
	 */
	public void setSkin(final CustomButtonSkin skin) {
		// Only replaces the field. The CSS class and height applied in the constructor stay as
		// they were.
		this.skin = skin;
	}
	
}
