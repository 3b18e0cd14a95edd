/*
 * Drives a typed combo box for sex rows, using the row id as the stored value and its description
 * as the shown text.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.sexo.select.SexoSelectDto;
import br.gov.bradebex.esus.typedcombopresenter.SexoTypedComboPresenter;

import com.lantanor.util.StringUtils;

public class SexoSelectDtoTypedCombo 
	extends TypedComboInput< SexoSelectDto >
{
	//----------------------------------------------------------------------------------------------------
	
	public SexoSelectDtoTypedCombo()
	{
		// Only this default constructor supplies SexoTypedComboPresenter. The Attributes
		// constructor passes the attributes alone.
		super( new SexoTypedComboPresenter(), new Attributes() );
	}
	
	public SexoSelectDtoTypedCombo( final Attributes attrs )
	{
		super( attrs );
	}

	@Override
	protected String getCodeValue( final SexoSelectDto row )
	{
		return StringUtils.castToString( row.getId() );
	}

	@Override
	protected String getTextValue( final SexoSelectDto row )
	{
		return row.getDescricao();
	}

	public Class< SexoSelectDto > getTypeClass()
	{
		return SexoSelectDto.class;
	}
}
