/*
 * Describes the properties of FichaVacinacaoChildForm as typed keys, each built with this instance
 * as parent and the property name as a string. The vaccine list is a MetaList of VacinaRowItem,
 * and two object-valued keys come from methods that build a new MetaField on each call.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.VacinaRowItem;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;
import br.ufsc.bridge.pec.model.enums.CondicaoMaternalDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;

/**
 * Meta class of FichaVacinacaoChildForm: one typed key per property that the screens bind.
 */
public class MFichaVacinacaoChildForm extends MetaField<FichaVacinacaoChildForm> {

    /**
     * Root with no parent and no name, built once at class load; its keys are built as part of
     * building it.
     */
    public static final MFichaVacinacaoChildForm meta = new MFichaVacinacaoChildForm(null, null);

    public final MetaField<CdsTurnoDbEnum> turno = new MetaField<CdsTurnoDbEnum>(this, "turno", CdsTurnoDbEnum.class);
    public final MetaField<String> numeroProntuario = new MetaField<String>(this, "numeroProntuario", String.class);
    public final MetaField<Date> dataNascimento = new MetaField<Date>(this, "dataNascimento", Date.class);
    public final MetaField<Sexo> sexo = new MetaField<Sexo>(this, "sexo", Sexo.class);
    /**
     * The string isViajante matches the bean property derived from getIsViajante, not a property
     * named viajante.
     */
    public final MetaField<Boolean> isViajante = new MetaField<Boolean>(this, "isViajante", Boolean.class);
    public final MetaField<CondicaoMaternalDbEnum> condicaoMaternal = new MetaField<CondicaoMaternalDbEnum>(this, "condicaoMaternal", CondicaoMaternalDbEnum.class);
    public final MetaField<Boolean> isComunicanteHanseniase = new MetaField<Boolean>(this, "isComunicanteHanseniase", Boolean.class);
    /**
     * Typed by the element class VacinaRowItem, as MetaList takes the element type.
     */
    public final MetaList<VacinaRowItem> vacinas = new MetaList<VacinaRowItem>(this, "vacinas", VacinaRowItem.class);

    public MFichaVacinacaoChildForm(MetaField<?> parent, String name) {
        super(parent, name, FichaVacinacaoChildForm.class);
    }

    /**
     * New object on each call, so keep the result if the same key is needed twice and identity
     * matters.
     */
    public MetaField<CpfCnsValue> cpfCns() {
        return new MetaField<CpfCnsValue>(this, "cpfCns", CpfCnsValue.class);
    }

    public MetaField<LocalAtendimentoSelectDto> localAtendimento() {
        return new MetaField<LocalAtendimentoSelectDto>(this, "localAtendimento", LocalAtendimentoSelectDto.class);
    }
}
