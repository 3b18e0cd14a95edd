/*
 * Shows whether one StatusExameDbEnum, fixed for each instance, occurs in a bound list, as SIM or
 * NÃO.
 */
package br.gov.alnovex.cds.view.impl.util.converter.fieldconverter;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.bradebex.esus.cds.common.api.enums.atendimentoindividual.StatusExameDbEnum;

import java.util.List;

public class StatusExameDbEnumSimNaoFieldConverter implements FieldConverter<List<StatusExameDbEnum>, String> {

    /**
     * The status being looked for is set once by the constructor.
     */
    private StatusExameDbEnum status ;
    
    public StatusExameDbEnumSimNaoFieldConverter(StatusExameDbEnum status) {
            this.status = status;
    }

    public Class<List<StatusExameDbEnum>> getAttributeType() {
        // A Class object cannot carry List's type argument, so the raw List.class is cast through
        // the raw Class type.
        return (Class) List.class ;
    }

    @Override
    public List<StatusExameDbEnum> convertToAttributeType(String value) {
        return null;
    }

    @Override
    public String convertToViewType(List<StatusExameDbEnum> value) {
    	
        // Returns at the first match; an empty list gives NÃO.
        for (StatusExameDbEnum statusExameDbEnum : value) {
        	
            // equals is called on the stored status, so null elements in the list just fail to
            // match.
            if (status.equals(statusExameDbEnum)) {
                return "SIM";
            }
        }    
        return "NÃO" ;
    }
}
