/*
 * Drives a typed combo box for professional rows, listing each one with name, CPF and CNS through
 * a template whose placeholders match the four declared fields. The provider fills those keys for
 * each row. The showCNS flag chosen at construction decides whether the selected text is the CNS
 * or the name, while the stored value is the professional id as a string.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.user.ProfissionalSelectDto;

import com.lantanor.core.PeEventObject;
import com.lantanor.faces.structs.PeViewFields;
import com.lantanor.util.StringUtils;

import java.util.Map;

public class ProfissionalSelectDtoTypedCombo 
	extends TypedComboInput< ProfissionalSelectDto >
{
	//Mostra o CNS em vez do nome como texto do combo
	private Boolean showCNS = false;

	public ProfissionalSelectDtoTypedCombo()
	{
		this(false);
	}

	public ProfissionalSelectDtoTypedCombo( boolean showCNS )
	{
		// Both constructors end here, passing null as the first parent argument together with
		// fresh Attributes. The no-argument form leaves showCNS false.
		super( null, new Attributes() );
		this.showCNS = showCNS;
	}
	
	public static class Attributes 
		extends TypedComboInput.Attributes
	{
		//----------------------------------------------------------------------------------------------------
		
		public Attributes()
		{
			setListMinWidth( 255 );
			
			final PeViewFields fields = new PeViewFields();
			
			fields.addField( "codigo", long.class );
			fields.addField( "nome", String.class );
			fields.addField( "cpf", String.class );
			fields.addField( "cns", String.class );
			
			setFields( fields );
			
			setListTemplate(             
                     "<div class=\"search-item\">"
                  +    "<h3><table><tr><td><b>{nome}</b></td><td>&nbsp;</td><tr><td><b>CPF: </b>{cpf}</td><td><b><td>&nbsp;</td><tr><td><b>CNS: </b>{cns}</td><td><b></table></h3>"
                  +  "</div>"
				  , "div.search-item"
			);
		}
	}
	
	protected TypedDataProvider< ProfissionalSelectDto > createProvider( final PeEventObject e )
	{
		return new TypedDataProvider< ProfissionalSelectDto >( e )
		{
			@Override
			public Map< String, Object > createOption( final int index, final ProfissionalSelectDto row )
			{
				final Map< String, Object > result = super.createOption( index, row ); 

				result.put( "codigo", StringUtils.castToString( row.getProfissionalId(), "" ).trim() );
				result.put( "nome", StringUtils.castToString( row.getProfissionalNome(), "" ).trim() );
				// The CPF is stored exactly as returned, without the empty default or the trim
				// applied to the other fields.
				result.put( "cpf", row.getProfissionalCPF() );
				// A null or blank CNS is replaced by the literal "Não possui CNS", so the CNS line
				// of the template is never empty.
				if (StringUtils.isNotBlank(StringUtils.castToString( row.getProfissionalCNS(), "" ).trim())){
					result.put( "cns", StringUtils.castToString( row.getProfissionalCNS(), "" ).trim() );
				}else{
					result.put( "cns", "Não possui CNS");
				}
	
				return result;
			}
		};
	}
	
	@Override
	protected String getCodeValue( final ProfissionalSelectDto row )
	{
		return StringUtils.castToString( row.getProfissionalId());
	}
	
	@Override
	protected String getTextValue( final ProfissionalSelectDto row )
	{
		// Unlike the option map, this text is neither trimmed nor defaulted, so the raw CNS or
		// name is returned.
		if(showCNS){
			return row.getProfissionalCNS();
		}
		return row.getProfissionalNome();
	}

	public Class< ProfissionalSelectDto > getTypeClass()
	{
		return ProfissionalSelectDto.class;
	}
}
