/*
 * Binds a list field typed by Sexo through AbstractListFieldConverter.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.view.impl.databinding.converter.AbstractListFieldConverter;
import br.ufsc.bridge.pec.model.enums.Sexo;

public class SexoListFieldConverter extends AbstractListFieldConverter<Sexo>{

    /**
     * Only the type argument's class is supplied.
     */
    public Class<Sexo> getAttributeType() {
            return Sexo.class;
    }
	
}
