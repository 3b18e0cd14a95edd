/*
 * Drives a typed combo box for street-type rows. It stores each row's id as a string value and
 * shows its name as the text, and it declares no provider or list template of its own.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.endereco.TipoLogradouroSelectDto;

import com.lantanor.util.StringUtils;

public class TipoLogradouroSelectDtoTypedCombo 
	extends TypedComboInput< TipoLogradouroSelectDto >
{
	//----------------------------------------------------------------------------------------------------
	
	public TipoLogradouroSelectDtoTypedCombo( final Attributes attrs )
	{
		super( attrs );
	}

	//----------------------------------------------------------------------------------------------------
	
	public TipoLogradouroSelectDtoTypedCombo()
	{
		// The no-argument form delegates to the Attributes constructor with a fresh default
		// instance, so both paths share one initialisation.
		this( new Attributes() );
	}

	//----------------------------------------------------------------------------------------------------
	
	public Class< TipoLogradouroSelectDto > getTypeClass()
	{
		return TipoLogradouroSelectDto.class;
	}

	//----------------------------------------------------------------------------------------------------
	
	@Override
	protected String getCodeValue( final TipoLogradouroSelectDto tipoLogradouroSelectDto )
	{
		return StringUtils.castToString( tipoLogradouroSelectDto.getId() );
	}

	//----------------------------------------------------------------------------------------------------
	
	@Override
	protected String getTextValue( final TipoLogradouroSelectDto row )
	{
		// The name is returned as-is, with no trim or null default.
		return row.getNome();
	}

	//----------------------------------------------------------------------------------------------------
}
