/*
 * Month/year input pair shown as MM / YYYY, whose combined value is a ResideDesdeDto with mes and
 * ano bound through the inherited binder. getFieldValue turns a completely empty pair into null.
 * clearFieldValue and clearInvalid pass on to both inputs, and markInvalid copies the resideDesde
 * error onto both.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield;

import br.gov.braretro.view.impl.databinding.converter.IntegerDoubleFieldConverter;
import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MFamiliaRowForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MResideDesdeDto;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.ResideDesdeDto;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractHorizontalCompositeFormField;

import com.lantanor.faces.PeLabel;
import com.lantanor.faces.inputs.PeNumberInput;

import java.util.Map;

public class MesReferencia extends AbstractHorizontalCompositeFormField<ResideDesdeDto>{

    private PeNumberInput mesResidencia;
    private PeNumberInput anoResidencia;
    
    public MesReferencia() {
        
        // Month input: one or two whole digits in a narrow field; no negative or range limit is
        // set here.
        mesResidencia = new PeNumberInput();
        mesResidencia.setWidth(30);
        
        mesResidencia.setMinLength(1);
        mesResidencia.setMaxLength(2);
        mesResidencia.setAllowDecimals(false);
        binder.bind(MResideDesdeDto.meta.mes, mesResidencia, new IntegerDoubleFieldConverter());
        this.add(mesResidencia);

        this.add(new PeLabel("/", EsusFonte.LABEL));
        
        // Year input: up to four whole, non-negative digits, with validation on blur switched off.
        PeNumberInput.Attributes attrs = new PeNumberInput.Attributes();
        attrs.setAllowNegative(false);
        attrs.setAllowDecimals(false);
        attrs.setMaxLength(4);
        attrs.setWidth(50);
        attrs.setValidateOnBlur(false);

        anoResidencia = new PeNumberInput(attrs);
        
        binder.bind(MResideDesdeDto.meta.ano, anoResidencia, new IntegerDoubleFieldConverter());
        this.add(anoResidencia);
    }
    
    @Override
    public void clearFieldValue() {
        mesResidencia.clearFieldValue();
        anoResidencia.clearFieldValue();
    }

    @Override
    public ResideDesdeDto getFieldValue() {
        // Relies on super returning a non-null DTO. A half-filled pair, such as month 3 with no
        // year, is returned as it is.
        ResideDesdeDto fieldValue = super.getFieldValue();

        // Neither month nor year filled in means no value
        if(fieldValue.getAno() == null && fieldValue.getMes() == null){
            return null;
        }
        
        return fieldValue;
    }
    
    @Override
    public Class<ResideDesdeDto> getTypeClass() {
        return ResideDesdeDto.class;
    }

    @Override
    public void clearInvalid() {
        mesResidencia.clearInvalid();
        anoResidencia.clearInvalid();
    }
    
    @Override
    public void markInvalid(Map<String, Exception> errors) {
        super.markInvalid(errors);
        
        // The error is looked up under the resideDesde alias of FamiliaRowForm, so it matches only
        // when this widget is bound as that property, as FamiliaPanel binds it. Both inputs then
        // show the same message.
        Exception exception = errors.get(MFamiliaRowForm.meta.resideDesde().getAlias());
        if(exception != null){
            anoResidencia.markInvalid(exception.getMessage());
            mesResidencia.markInvalid(exception.getMessage());       
        }
    }
}
