/*
 * Shows a Sexo value as its description text; text is never converted back.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.common.databinding.FieldConverter;
import br.ufsc.bridge.pec.model.enums.Sexo;

public class SexoStringFieldConverter implements FieldConverter<Sexo, String>{

    public Class<Sexo> getAttributeType() {
	    return Sexo.class;
    }

    @Override
    public Sexo convertToAttributeType(String value) {
	    // Any input string yields null.
	    return null;
    }

    @Override
    public String convertToViewType(Sexo value) {
	    if (value != null) {
	    	// A null value falls through to null.
	    	return value.getDescricao();
	    }
	    return null;
    }

}
