package br.gov.bradebex.esus.util.converter.fieldconverter;

import br.gov.bradebex.esus.ProfissionalService;
import br.gov.bradebex.esus.user.ProfissionalSelectDto;
import br.gov.braretro.business.api.injection.ServiceInjector;
import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.common.databinding.FieldConverter;

import javax.ejb.EsusAutowired;

/**
 * Stores the professional as his CNS and CPF; they are shown as the professional they identify.
 * With no professional selected the value is an empty CpfCnsValue, never null.
 */
public class StringProfissionalSelectDtoFieldConverter implements FieldConverter<CpfCnsValue, ProfissionalSelectDto> {

    @EsusAutowired
    private ProfissionalService service;

    public StringProfissionalSelectDtoFieldConverter() {
        ServiceInjector.getInstance().inject(this);
    }

    public Class<CpfCnsValue> getAttributeType() {
        return CpfCnsValue.class;
    }

    @Override
    public CpfCnsValue convertToAttributeType(ProfissionalSelectDto value) {
        if (value == null) {
            // An empty CpfCnsValue instead of null, so the stored attribute is never null.
            return new CpfCnsValue();
        }
        return new CpfCnsValue(value.getProfissionalCNS(), value.getProfissionalCPF());
    }

    @Override
    public ProfissionalSelectDto convertToViewType(CpfCnsValue value) {
        // The value goes to the service as is, empty or null; the lookup uses CNS and CPF
        // together.
        return service.getSelectDtoByCpfCns(value);
    }

}
