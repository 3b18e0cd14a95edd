/*
 * The fichas de cadastro individual, in memory. A ficha that updates another one continues its
 * chain (uuidOrigem, the uuid of the chain's first ficha); all the fichas of a cidadão have the
 * same uuidGrupo. The listing shows the newest ficha of each chain; the history, all those of the
 * group. A ficha with the cidadão's exit (death or move) makes the cadastro inactive.
 */
package br.gov.bradebex.esus.cds.services.impl;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.CadastroDomiciliarForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FamiliaRowForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.CadastroIndividualForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualHistoricoPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualHistoricoRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.IdentificacaoUsuarioCidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.services.api.FichaCadastroIndividualService;
import br.gov.bradebex.esus.services.impl.Paginas;
import br.gov.braretro.common.api.CpfCnsValue;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.tuple.Pair;

public class FichaCadastroIndividualServiceImpl implements FichaCadastroIndividualService {

    /**
     * Used only by responsaveis, to read the ficha de cadastro domiciliar whose families filter
     * the listing.
     */
    private final CadastroDomiciliarServiceImpl cadastroDomiciliarService;
    /**
     * The store is given the form's codigo getter and setter, so it reads and sets the key on the
     * form itself; every method here reads or scans this one store.
     */
    private final FichasEmMemoria<CadastroIndividualForm> fichas =
            new FichasEmMemoria<CadastroIndividualForm>(CadastroIndividualForm::getCodigo, CadastroIndividualForm::setCodigo);

    public FichaCadastroIndividualServiceImpl(CadastroDomiciliarServiceImpl cadastroDomiciliarService) {
        this.cadastroDomiciliarService = cadastroDomiciliarService;
    }

    /**
     * The first ficha of a cidadão opens their group, with its uuid.
     */
    @Override
    public Long save(CadastroIndividualForm form) {
        // Set on every save, before the group uuid and the store write: any non-null exit motive
        // marks the ficha inactive, and a null one makes it active again, so the flag follows the
        // ficha being saved.
        form.setStatusCadastroIndividualInativo(form.getSaidaCidadaoCadastroForm().getMotivoSaidaCidadao() != null);
        // Only an empty group is filled, so a ficha that arrives with a group, such as one taken
        // from loadUuidOrigem, keeps it. Example: a new ficha with transport uuid A and no origem
        // gets group A; a later one with origem A and no group also gets A.
        if (Paginas.vazio(form.getUuidGrupo())) {
            form.setUuidGrupo(cadeia(form));
        }
        return fichas.gravar(form);
    }

    @Override
    public CadastroIndividualForm load(Long id) throws T10Exception {
        return fichas.carregar(id);
    }

    @Override
    public void delete(Long id) {
        fichas.excluir(id);
    }

    @Override
    public PageDTO<FichaCadastroIndividualRowItem> getPage(final FichaCadastroIndividualPageSeletor seletor) {
        // Null when no domicile is chosen, which turns the family test off. An empty list, for a
        // domicile not found or with no named heads, makes daFamilia false for everyone, so the
        // page comes out empty.
        final List<CpfCnsValue> familia = seletor.getCodCadastroDomiciliar() == null ? null : responsaveis(seletor.getCodCadastroDomiciliar());
        // Built once per call, before paging, so each row test is a set lookup and not a rescan of
        // the chains.
        final Set<Long> ultimas = new HashSet<Long>();
        for (CadastroIndividualForm form : ultimasDasCadeias()) {
            ultimas.add(form.getCodigo());
        }
        return fichas.pagina(seletor, form -> {
            IdentificacaoUsuarioCidadaoForm cidadao = form.getIdentificacaoUsuarioCidadao();
            // Only the latest ficha of each chain is listed. The sending filter narrows only when
            // set, and passes TRUE where other listings pass the selector's rascunho flag. The
            // inactive test compares two booleans: with getInativas TRUE only inactive fichas
            // pass, otherwise only those whose flag is false or null. The inactivation-error test
            // narrows only when its filter is TRUE.
            return ultimas.contains(form.getCodigo())
                    && (seletor.getEnviado() == null || FichasEmMemoria.mostrar(FichasEmMemoria.status(null), seletor.getEnviado(), Boolean.TRUE))
                    && FichasEmMemoria.doCpfCns(new CpfCnsValue(cidadao.getCns(), cidadao.getCpf()), seletor.getCpfCnsCidadao())
                    && Paginas.contem(cidadao.getNomeCidadao(), seletor.getNomeCidadao())
                    && Paginas.mesmoDia(cidadao.getDataNascimentoCidadao(), seletor.getDataNascimento())
                    && Paginas.contem(cidadao.getNomeMaeCidadao(), seletor.getNomeMaeCidadao())
                    && Boolean.TRUE.equals(seletor.getInativas()) == Boolean.TRUE.equals(form.getStatusCadastroIndividualInativo())
                    && (!Boolean.TRUE.equals(seletor.getErroInativacao()) || Boolean.TRUE.equals(form.getStatusCadastroIndividualErroInativacao()))
                    && doMunicipio(form, seletor.getMunicipioId())
                    && (familia == null || daFamilia(cidadao, familia));
        }, form -> {
            IdentificacaoUsuarioCidadaoForm cidadao = form.getIdentificacaoUsuarioCidadao();
            FichaCadastroIndividualRowItem linha = new FichaCadastroIndividualRowItem();
            linha.setId(form.getCodigo());
            linha.setStatusEnvio(FichasEmMemoria.status(null));
            linha.setDataCadastro(FichasEmMemoria.cabecalho(form.getDadosGerais()).getDataAtendimento());
            linha.setNomeCidadao(cidadao.getNomeCidadao());
            linha.setCpfCns(new CpfCnsValue(cidadao.getCns(), cidadao.getCpf()));
            linha.setDataNascimento(cidadao.getDataNascimentoCidadao());
            linha.setNomeMaeCidadao(cidadao.getNomeMaeCidadao());
            // For a chain's first ficha this is its own transport uuid; for a later one it is its
            // uuidOrigem.
            linha.setUuidFichaOrigem(cadeia(form));
            linha.setUuidGrupo(form.getUuidGrupo());
            // Boolean.TRUE.equals turns a null flag into false for the row, here and in the two
            // flags below.
            linha.setStatusRecusaCadastro(Boolean.TRUE.equals(form.getStatusTermoRecusaCadastroIndividualAtencaoBasica()));
            linha.setStatusInativo(Boolean.TRUE.equals(form.getStatusCadastroIndividualInativo()));
            linha.setStatusErroInativacao(Boolean.TRUE.equals(form.getStatusCadastroIndividualErroInativacao()));
            return linha;
        });
    }

    @Override
    public PageDTO<FichaCadastroIndividualHistoricoRowItem> getPageHistorico(final FichaCadastroIndividualHistoricoPageSeletor seletor) {
        // A null group on either side lists nothing. The selector's localidade is passed as the
        // municipality.
        return fichas.pagina(seletor, form -> form.getUuidGrupo() != null && form.getUuidGrupo().equals(seletor.getUuidGrupo())
                && doMunicipio(form, seletor.getLocalidadeId()), form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.cabecalho(form.getDadosGerais());
            FichaCadastroIndividualHistoricoRowItem linha = new FichaCadastroIndividualHistoricoRowItem();
            linha.setId(form.getCodigo());
            linha.setStatusEnvio(FichasEmMemoria.status(null));
            linha.setDataCadastro(cabecalho.getDataAtendimento());
            linha.setCnsProfissional(FichasEmMemoria.cns(cabecalho));
            linha.setCnesUnidadeSaude(cabecalho.getCnes());
            linha.setIne(cabecalho.getIne());
            linha.setMicroArea(form.getIdentificacaoUsuarioCidadao().getMicroArea());
            linha.setUuidGrupo(form.getUuidGrupo());
            linha.setStatusRecusaCadastro(Boolean.TRUE.equals(form.getStatusTermoRecusaCadastroIndividualAtencaoBasica()));
            linha.setStatusInativo(Boolean.TRUE.equals(form.getStatusCadastroIndividualInativo()));
            return linha;
        });
    }

    @Override
    public boolean haveFichaErroInativacao(Long municipioId) {
        // Only the latest ficha of each chain counts, so an error flag left on an older ficha that
        // a newer one replaced does not.
        for (CadastroIndividualForm form : ultimasDasCadeias()) {
            if (Boolean.TRUE.equals(form.getStatusCadastroIndividualErroInativacao()) && doMunicipio(form, municipioId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public CadastroIndividualForm loadUltimaFichaByUuidFichaOrigem(String uuidFichaOrigem) {
        // Returns the first stored ficha of the chain in the order todas gives. A null uuid
        // matches nothing and yields null.
        for (CadastroIndividualForm form : fichas.todas()) {
            if (cadeia(form) != null && cadeia(form).equals(uuidFichaOrigem)) {
                // Cloned by serialization, so the caller can edit the result without touching the
                // stored ficha.
                return SerializationUtils.clone(form);
            }
        }
        return null;
    }

    @Override
    public Pair<String, String> loadUuidOrigem(CpfCnsValue cpfCns, Long codigo) {
        for (CadastroIndividualForm form : fichas.todas()) {
            IdentificacaoUsuarioCidadaoForm cidadao = form.getIdentificacaoUsuarioCidadao();
            // The ficha with the given codigo, the one being edited, is skipped. Because && binds
            // tighter than ||, a ficha matches on a non-empty CNS equal to its cidadão's CNS, or
            // on a non-empty CPF equal to its CPF; empty values never match.
            if (!form.getCodigo().equals(codigo)
                    && (!Paginas.vazio(cpfCns.getCns()) && cpfCns.getCns().equals(cidadao.getCns())
                            || !Paginas.vazio(cpfCns.getCpf()) && cpfCns.getCpf().equals(cidadao.getCpf()))) {
                // The first match gives both the chain and the group to continue. With no match,
                // both halves are null, but the pair itself is not.
                return Pair.of(cadeia(form), form.getUuidGrupo());
            }
        }
        return Pair.of(null, null);
    }

    /**
     * The uuid of the ficha's chain: the origin one, or its own in a ficha that updates no other.
     */
    private static String cadeia(CadastroIndividualForm form) {
        return Paginas.vazio(form.getUuidOrigem()) ? form.getDataTransport().getUuid() : form.getUuidOrigem();
    }

    /**
     * The newest ficha of each chain.
     */
    private List<CadastroIndividualForm> ultimasDasCadeias() {
        // Keeps the first ficha met for each chain uuid, in the order todas returns them, so which
        // one counts as the newest rests on that order. Set.add returns false for a chain already
        // seen, so later fichas of that chain are dropped.
        Set<String> cadeias = new HashSet<String>();
        List<CadastroIndividualForm> ultimas = new ArrayList<CadastroIndividualForm>();
        for (CadastroIndividualForm form : fichas.todas()) {
            if (cadeias.add(cadeia(form))) {
                ultimas.add(form);
            }
        }
        return ultimas;
    }

    private static boolean doMunicipio(CadastroIndividualForm form, Long municipioId) {
        // Null is passed for the CNS, CBO, CNES and INE filters, so only the municipality is given
        // to the header test.
        return FichasEmMemoria.doCabecalho(FichasEmMemoria.cabecalho(form.getDadosGerais()), null, null, null, null, municipioId);
    }

    /**
     * The heads (responsáveis) of the families of the ficha de cadastro domiciliar.
     */
    private List<CpfCnsValue> responsaveis(Long codCadastroDomiciliar) {
        List<CpfCnsValue> responsaveis = new ArrayList<CpfCnsValue>();
        CadastroDomiciliarForm domicilio = cadastroDomiciliarService.getFicha(codCadastroDomiciliar);
        if (domicilio != null) {
            for (FamiliaRowForm familia : domicilio.getFamiliaForms()) {
                // Families with no head, or with a head whose value is empty, are skipped.
                if (familia.getCpfCnsResponsavel() != null && !Paginas.vazio(familia.getCpfCnsResponsavel().getValue())) {
                    responsaveis.add(familia.getCpfCnsResponsavel());
                }
            }
        }
        return responsaveis;
    }

    /**
     * Whether the cidadão is the head of one of the families, or a member of one of them.
     */
    private static boolean daFamilia(IdentificacaoUsuarioCidadaoForm cidadao, List<CpfCnsValue> responsaveis) {
        for (CpfCnsValue responsavel : responsaveis) {
            // The cidadão's own CNS and CPF are matched against the head, then the head recorded
            // on the cidadão's ficha, so a member listed under that head also counts.
            if (FichasEmMemoria.doCpfCns(new CpfCnsValue(cidadao.getCns(), cidadao.getCpf()), responsavel.getValue())
                    || FichasEmMemoria.doCpfCns(cidadao.getCpfCnsResponsavel(), responsavel.getValue())) {
                return true;
            }
        }
        return false;
    }
}
