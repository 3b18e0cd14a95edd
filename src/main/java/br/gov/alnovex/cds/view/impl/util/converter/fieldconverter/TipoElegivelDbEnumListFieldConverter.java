package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.view.impl.databinding.converter.AbstractListFieldConverter;
import br.gov.bradebex.esus.model.res.enums.TipoElegivelDbEnum;

/**
 * List field converter whose element type is TipoElegivelDbEnum.
 */
public class TipoElegivelDbEnumListFieldConverter extends AbstractListFieldConverter<TipoElegivelDbEnum> {

	public Class<TipoElegivelDbEnum> getAttributeType() {
		return TipoElegivelDbEnum.class;
	}

}
