/*
 * Typed keys for the evaluated problems and conditions of an individual attendance. The checked
 * group list is a final MetaList field. The four extra code slots, two CIAP and two CID, are
 * methods that build a new MetaField on each call. Every key carries this meta as parent and the
 * bean property name.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual;

import br.gov.bradebex.esus.cds.common.api.enums.common.CiapDbEnum;
import br.gov.bradebex.esus.filter.seletor.ciap.CiapSelectDto;
import br.gov.bradebex.esus.filter.seletor.cid.CidSelectDto;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

/**
 * Meta class of ProblemaCondicaoAvaliadaAIForm: one typed key per property that the screens bind.
 */
public class MProblemaCondicaoAvaliadaAIForm extends MetaField<ProblemaCondicaoAvaliadaAIForm> {

    /**
     * Root key, with a null parent and a null name.
     */
    public static final MProblemaCondicaoAvaliadaAIForm meta = new MProblemaCondicaoAvaliadaAIForm(null, null);

    /**
     * MetaList of CiapDbEnum, matching the bean's List of checked groups.
     */
    public final MetaList<CiapDbEnum> problemasCondicoesAvaliadas = new MetaList<CiapDbEnum>(this, "problemasCondicoesAvaliadas", CiapDbEnum.class);

    public MProblemaCondicaoAvaliadaAIForm(MetaField<?> parent, String name) {
        super(parent, name, ProblemaCondicaoAvaliadaAIForm.class);
    }

    /**
     * First extra CIAP slot. Each call returns a fresh key, so keep the result if it must stay the
     * same object.
     */
    public MetaField<CiapSelectDto> codigoCiap1ProblemaCondicaoAvaliadaOutros() {
        return new MetaField<CiapSelectDto>(this, "codigoCiap1ProblemaCondicaoAvaliadaOutros", CiapSelectDto.class);
    }

    /**
     * Second extra CIAP slot, built the same way as the first.
     */
    public MetaField<CiapSelectDto> codigoCiap2ProblemaCondicaoAvaliadaOutros() {
        return new MetaField<CiapSelectDto>(this, "codigoCiap2ProblemaCondicaoAvaliadaOutros", CiapSelectDto.class);
    }

    /**
     * First extra CID slot, typed to CidSelectDto.
     */
    public MetaField<CidSelectDto> codigoCid10ProblemaCondicaoAvaliadaOutros() {
        return new MetaField<CidSelectDto>(this, "codigoCid10ProblemaCondicaoAvaliadaOutros", CidSelectDto.class);
    }

    /**
     * Second extra CID slot. Its name string must equal the bean property name, including the 102
     * suffix.
     */
    public MetaField<CidSelectDto> codigoCid102ProblemaCondicaoAvaliadaOutros() {
        return new MetaField<CidSelectDto>(this, "codigoCid102ProblemaCondicaoAvaliadaOutros", CidSelectDto.class);
    }
}
