/*
 * Gives typed keys for the properties of FichaAtendimentoDomiciliarChildForm. Scalar properties
 * get MetaField fields, and the three list properties get MetaList fields that also carry the
 * element class; all of these are built with the instance. The CPF/CNS value, the place of care
 * and the CIAP and CID-10 selections get their keys from methods that build a new key on each
 * call. Each key is created with this instance as its parent.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;
import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;
import br.gov.bradebex.esus.filter.seletor.ciap.CiapSelectDto;
import br.gov.bradebex.esus.filter.seletor.cid.CidSelectDto;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;
import br.gov.bradebex.esus.model.res.enums.CondutaDesfechoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;
import br.ufsc.bridge.pec.backend.integration.enums.SituacaoPresenteDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;

/**
 * Meta class of FichaAtendimentoDomiciliarChildForm: one typed key per property that the screens
 * bind.
 */
public class MFichaAtendimentoDomiciliarChildForm extends MetaField<FichaAtendimentoDomiciliarChildForm> {

    /**
     * Root instance with null parent and null name; other instances, with a parent and a name,
     * come from the public constructor.
     */
    public static final MFichaAtendimentoDomiciliarChildForm meta = new MFichaAtendimentoDomiciliarChildForm(null, null);

    public final MetaField<CdsTurnoDbEnum> turno = new MetaField<CdsTurnoDbEnum>(this, "turno", CdsTurnoDbEnum.class);
    public final MetaField<Date> dataNascimento = new MetaField<Date>(this, "dataNascimento", Date.class);
    public final MetaField<Sexo> sexo = new MetaField<Sexo>(this, "sexo", Sexo.class);
    public final MetaField<AtencaoDomiciliarModalidadeDbEnum> atencaoDomiciliarModalidade = new MetaField<AtencaoDomiciliarModalidadeDbEnum>(this, "atencaoDomiciliarModalidade", AtencaoDomiciliarModalidadeDbEnum.class);
    public final MetaField<TipoAtendimentoDbEnum> tipoDeAtendimento = new MetaField<TipoAtendimentoDbEnum>(this, "tipoDeAtendimento", TipoAtendimentoDbEnum.class);
    public final MetaField<Boolean> visitaPosObito = new MetaField<Boolean>(this, "visitaPosObito", Boolean.class);
    /**
     * MetaList instead of MetaField because the property is a List; the element class given here
     * matches the element type of that list in the form.
     */
    public final MetaList<SituacaoPresenteDbEnum> condicoesAvaliadas = new MetaList<SituacaoPresenteDbEnum>(this, "condicoesAvaliadas", SituacaoPresenteDbEnum.class);
    public final MetaList<ProcedimentoDbEnum> procedimentosAd = new MetaList<ProcedimentoDbEnum>(this, "procedimentosAd", ProcedimentoDbEnum.class);
    public final MetaList<SiaSelectDto> siaSelectDtos = new MetaList<SiaSelectDto>(this, "siaSelectDtos", SiaSelectDto.class);
    public final MetaField<CondutaDesfechoDbEnum> condutaDesfecho = new MetaField<CondutaDesfechoDbEnum>(this, "condutaDesfecho", CondutaDesfechoDbEnum.class);

    public MFichaAtendimentoDomiciliarChildForm(MetaField<?> parent, String name) {
        super(parent, name, FichaAtendimentoDomiciliarChildForm.class);
    }

    /**
     * A new key object on each call; unlike the final fields, repeated calls do not return the
     * same instance.
     */
    public MetaField<CpfCnsValue> cpfCns() {
        return new MetaField<CpfCnsValue>(this, "cpfCns", CpfCnsValue.class);
    }

    public MetaField<LocalAtendimentoSelectDto> localDeAtendimento() {
        return new MetaField<LocalAtendimentoSelectDto>(this, "localDeAtendimento", LocalAtendimentoSelectDto.class);
    }

    /**
     * Key for the CIAP selection kept beside the condition list, built anew on each call like the
     * other method keys.
     */
    public MetaField<CiapSelectDto> codigoCiapProblemaCondicaoAvaliadaOutros() {
        return new MetaField<CiapSelectDto>(this, "codigoCiapProblemaCondicaoAvaliadaOutros", CiapSelectDto.class);
    }

    public MetaField<CidSelectDto> codigoCid10ProblemaCondicaoAvaliadaOutros() {
        return new MetaField<CidSelectDto>(this, "codigoCid10ProblemaCondicaoAvaliadaOutros", CidSelectDto.class);
    }
}
