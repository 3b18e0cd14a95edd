/*
 * Typed property keys for VacinaRowItem, reached from the static meta root. Plain-valued
 * properties are final fields built once per instance, while the lookup-valued ones are methods
 * that build a new key on each call. fabricante returns MFabricanteSelectDto, so callers can go on
 * into the manufacturer's own properties. The string names must match VacinaRowItem's bean
 * properties, so renaming a field there means changing the string here.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing;

import br.gov.bradebex.esus.filter.seletor.cid.CidSelectDto;
import br.gov.bradebex.esus.user.CboSelectDto;
import br.gov.bradebex.esus.vacinacao.DoseImunobiologicoSelectDto;
import br.gov.bradebex.esus.vacinacao.GrupoAtendimentoVacinacaoSelectDto;
import br.gov.bradebex.esus.vacinacao.ImunobiologicoSelectDto;
import br.gov.bradebex.esus.vacinacao.LocalAplicacaoSelectDto;
import br.gov.bradebex.esus.vacinacao.MFabricanteSelectDto;
import br.gov.bradebex.esus.vacinacao.ViaAdministracaoSelectDto;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.pec.model.enums.EstrategiaVacinacaoDbEnum;

/**
 * Meta class of VacinaRowItem: one typed key per property that the screens bind.
 */
public class MVacinaRowItem extends MetaField<VacinaRowItem> {

    /**
     * Root key with neither parent nor name; the field keys below hang off each instance, this one
     * included.
     */
    public static final MVacinaRowItem meta = new MVacinaRowItem(null, null);

    /**
     * id is the one property of VacinaRowItem with no key in this class.
     */
    public final MetaField<EstrategiaVacinacaoDbEnum> estrategiaVacinacao = new MetaField<EstrategiaVacinacaoDbEnum>(this, "estrategiaVacinacao", EstrategiaVacinacaoDbEnum.class);
    public final MetaField<String> lote = new MetaField<String>(this, "lote", String.class);
    public final MetaField<Boolean> comunicanteHanseniase = new MetaField<Boolean>(this, "comunicanteHanseniase", Boolean.class);
    /**
     * Named isPesquisaClinica because VacinaRowItem's getter is getIsPesquisaClinica, whose bean
     * property name is isPesquisaClinica.
     */
    public final MetaField<Boolean> isPesquisaClinica = new MetaField<Boolean>(this, "isPesquisaClinica", Boolean.class);
    public final MetaField<String> anvisaProtocoloEstudo = new MetaField<String>(this, "anvisaProtocoloEstudo", String.class);
    public final MetaField<String> anvisaProtocoloVersao = new MetaField<String>(this, "anvisaProtocoloVersao", String.class);
    public final MetaField<String> anvisaNumeroRegistro = new MetaField<String>(this, "anvisaNumeroRegistro", String.class);

    public MVacinaRowItem(MetaField<?> parent, String name) {
        super(parent, name, VacinaRowItem.class);
    }

    /**
     * Each call returns a fresh MetaField with this as parent, so two calls give distinct objects
     * for the same property.
     */
    public MetaField<ImunobiologicoSelectDto> imunobiologico() {
        return new MetaField<ImunobiologicoSelectDto>(this, "imunobiologico", ImunobiologicoSelectDto.class);
    }

    public MetaField<GrupoAtendimentoVacinacaoSelectDto> grupoAtendimento() {
        return new MetaField<GrupoAtendimentoVacinacaoSelectDto>(this, "grupoAtendimento", GrupoAtendimentoVacinacaoSelectDto.class);
    }

    public MetaField<DoseImunobiologicoSelectDto> dose() {
        return new MetaField<DoseImunobiologicoSelectDto>(this, "dose", DoseImunobiologicoSelectDto.class);
    }

    /**
     * Unlike the other methods, returns a meta class of its own, whose keys reach into the
     * FabricanteSelectDto held by the row.
     */
    public MFabricanteSelectDto fabricante() {
        return new MFabricanteSelectDto(this, "fabricante");
    }

    public MetaField<ViaAdministracaoSelectDto> viaAdministracao() {
        return new MetaField<ViaAdministracaoSelectDto>(this, "viaAdministracao", ViaAdministracaoSelectDto.class);
    }

    public MetaField<LocalAplicacaoSelectDto> localAplicacao() {
        return new MetaField<LocalAplicacaoSelectDto>(this, "localAplicacao", LocalAplicacaoSelectDto.class);
    }

    public MetaField<CboSelectDto> cboPrescritor() {
        return new MetaField<CboSelectDto>(this, "cboPrescritor", CboSelectDto.class);
    }

    public MetaField<CidSelectDto> cid10MotivoIndicacao() {
        return new MetaField<CidSelectDto>(this, "cid10MotivoIndicacao", CidSelectDto.class);
    }
}
