/*
 * Drives a typed combo box for procedure rows. Attributes declares five option fields and a list
 * template whose placeholders match those field names, and the provider built in createProvider
 * fills each option map with those keys from a row. Each option shows the reference code and
 * description above the procedure's own code label and description. The selected value is the row
 * id as a string, and the shown text is the trimmed name.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.procedimento.select.ProcedimentoSelectDto;

import com.lantanor.core.PeEventObject;
import com.lantanor.faces.structs.PeViewFields;
import com.lantanor.util.StringUtils;

import java.util.Map;

public class ProcedimentoSelectDtoTypedCombo 
	extends TypedComboInput< ProcedimentoSelectDto >
{
	//----------------------------------------------------------------------------------------------------
	
	public static class Attributes 
		extends TypedComboInput.Attributes
	{
		//----------------------------------------------------------------------------------------------------
		
		public Attributes()
		{
			final PeViewFields fields = new PeViewFields();
			
			fields.addField( "code", int.class );
			fields.addField( "codigo", String.class );
			fields.addField( "descricao", String.class );
			fields.addField( "codigo_referencia", String.class );
			fields.addField( "descricao_referencia", String.class );
			
			setFields( fields );
			
			setListTemplate(             
                     "<div class=\"search-item\">"
                  +    "<h3><table><tr><td><b>{codigo_referencia}</b> {descricao_referencia}</td><tr><td><b>{codigo}</b> {descricao}</td></tr></tr></table></h3>"
                  +  "</div>"
				  , "div.search-item"
			);
		}
		
		//----------------------------------------------------------------------------------------------------
	}

	//----------------------------------------------------------------------------------------------------
	
	public ProcedimentoSelectDtoTypedCombo()
	{
		// The default setup builds fresh Attributes and fixes the width at 510, while the
		// Attributes constructor leaves the width untouched.
		super( new Attributes() );
		
		setWidth( 510 );
	}

	//----------------------------------------------------------------------------------------------------
	
	public ProcedimentoSelectDtoTypedCombo( final Attributes attributes )
	{
		super( attributes );
	}
	
	protected TypedDataProvider< ProcedimentoSelectDto > createProvider( final PeEventObject e )
	{
		return new TypedDataProvider< ProcedimentoSelectDto >( e )
		{
			@Override
			public Map< String, Object > createOption( final int index, final ProcedimentoSelectDto row )
			{
				final Map< String, Object > result = super.createOption( index, row ); 
				

				// Each source value goes through castToString with an empty default and is then
				// trimmed, so a null getter yields an empty string instead of failing on trim.
				String codigo = StringUtils.castToString( row.getCodigoMS(), "" ).trim();
				String descricao = StringUtils.castToString( row.getNome(), "" ).trim();
				String codigoReferencia = StringUtils.castToString( row.getCodigoReferencia(), "" ).trim();
				String descricaoReferencia = StringUtils.castToString( row.getDescricaoReferencia(), "").trim();

				// Label choice: any non-blank reference field gives "CDS -". Otherwise only an
				// explicit FALSE flag shows the code, so a code of " 0301 " becomes "0301 -",
				// while TRUE or null falls back to "CDS -".
				if ( StringUtils.isNotBlank(codigoReferencia) || StringUtils.isNotBlank(descricaoReferencia)){
					result.put( "codigo", "CDS -" );
				} else {
					if ( Boolean.FALSE.equals( row.getProcedimentoDab() ) ) {
						result.put( "codigo", codigo + " -" );
					} else {
						result.put( "codigo", "CDS -" );
					}
				}
				
				
				result.put( "descricao", descricao );
				result.put( "codigo_referencia", codigoReferencia );
				// The dash prefix is added only when there is text, so a blank reference
				// description stays empty instead of rendering a lone "- ".
				result.put( "descricao_referencia", StringUtils.isNotBlank(descricaoReferencia) ? "- " + descricaoReferencia : descricaoReferencia );
	
				return result;
			}
		};
	}
	
	@Override
	protected String getCodeValue( final ProcedimentoSelectDto row )
	{
		return row.getId().toString(); 
	}
	
	@Override
	protected String getTextValue( final ProcedimentoSelectDto row )
	{
		return row.getNome().trim();
	}

	public Class< ProcedimentoSelectDto > getTypeClass()
	{
		return ProcedimentoSelectDto.class;
	}
}
