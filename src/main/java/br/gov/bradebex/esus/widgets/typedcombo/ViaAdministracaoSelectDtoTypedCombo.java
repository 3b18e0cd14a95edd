/*
 * Drives a typed combo box for administration-route rows, mapping each row's id to the stored
 * string value and its name to the shown text.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.vacinacao.ViaAdministracaoSelectDto;

import com.lantanor.util.StringUtils;

public class ViaAdministracaoSelectDtoTypedCombo 
	extends TypedComboInput< ViaAdministracaoSelectDto >
{
	//----------------------------------------------------------------------------------------------------

	public ViaAdministracaoSelectDtoTypedCombo( final Attributes attrs )
	{
		// This is the only constructor, so every instance needs Attributes built by the caller.
		// Unlike the other combos, it has no default form.
		super( attrs );
	}
	
	//----------------------------------------------------------------------------------------------------

	public Class< ViaAdministracaoSelectDto > getTypeClass()
	{
		return ViaAdministracaoSelectDto.class;
	}

	//----------------------------------------------------------------------------------------------------

	@Override
	protected String getCodeValue( final ViaAdministracaoSelectDto row )
	{
		return StringUtils.castToString( row.getId() );
	}

	//----------------------------------------------------------------------------------------------------

	@Override
	protected String getTextValue( final ViaAdministracaoSelectDto row )
	{
		// The name is returned untrimmed and without an empty default.
		return row.getNome();
	}
	
	//----------------------------------------------------------------------------------------------------
}
