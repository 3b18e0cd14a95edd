/*
 * The fichas de cadastro domiciliar e territorial, in memory, with the property types of
 * tipos-imovel.csv and the family income brackets of rendas-familiares.csv. All the fichas of a
 * domicílio have the uuidDomicilio of the first one; the listing shows the newest of each
 * domicílio, or all of them with the history.
 */
package br.gov.bradebex.esus.cds.services.impl;

import br.gov.bradebex.esus.cds.common.api.datatype.lookups.RendaFamiliarSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.TipoImovelSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.CadastroDomiciliarForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FamiliaRowForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarHistoricoPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarHistoricoRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MicroAreaSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.filter.seletor.TipoImovelPageSeletor;
import br.gov.bradebex.esus.cds.services.api.CadastroDomiciliarService;
import br.gov.bradebex.esus.endereco.EnderecoForm;
import br.gov.bradebex.esus.services.impl.Paginas;
import br.gov.bradebex.esus.services.impl.TabelaCsv;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.SerializationUtils;

/**
 * Keeps the fichas de cadastro domiciliar in a FichasEmMemoria store, and fills two lookup lists
 * once from CSV in the constructor. save numbers the new families from the store's counter and
 * fills an empty uuidDomicilio before recording the ficha. getPage, getPageHistorico,
 * loadUltimaFichaByUuidDomicilio and getFicha each walk fichas.todas(). The first three treat the
 * first ficha met for each uuidDomicilio as the latest, so what they show as latest depends on the
 * order todas() yields. The lookup listings filter the in-memory lists and leave the paging to
 * Paginas.
 */
public class CadastroDomiciliarServiceImpl implements CadastroDomiciliarService {

    /**
     * Store of the fichas, keyed by their código through the getter and setter it is given; its
     * proximoItem counter also numbers the families in save.
     */
    private final FichasEmMemoria<CadastroDomiciliarForm> fichas =
            new FichasEmMemoria<CadastroDomiciliarForm>(CadastroDomiciliarForm::getCodigo, CadastroDomiciliarForm::setCodigo);
    private final List<TipoImovelSelectDto> tiposImovel = new ArrayList<TipoImovelSelectDto>();
    private final List<RendaFamiliarSelectDto> faixasRenda = new ArrayList<RendaFamiliarSelectDto>();

    /**
     * Fills both lookup lists once per instance, reading the id and nome columns in the order
     * TabelaCsv.ler yields the rows; the shown methods after this only read the lists.
     */
    public CadastroDomiciliarServiceImpl() {
        for (TabelaCsv.Linha linha : TabelaCsv.ler("tipos-imovel.csv")) {
            TipoImovelSelectDto tipo = new TipoImovelSelectDto();
            tipo.setId(linha.numero("id"));
            tipo.setNome(linha.texto("nome"));
            tiposImovel.add(tipo);
        }
        for (TabelaCsv.Linha linha : TabelaCsv.ler("rendas-familiares.csv")) {
            RendaFamiliarSelectDto faixa = new RendaFamiliarSelectDto();
            faixa.setId(linha.numero("id"));
            faixa.setNome(linha.texto("nome"));
            faixasRenda.add(faixa);
        }
    }

    /**
     * Saving numbers the new families; the first ficha of a domicílio gives it its uuid.
     */
    @Override
    public Long save(CadastroDomiciliarForm form) {
        // Only families with a null id get a number, so saving the same ficha again keeps the ids
        // it already has; numbering runs before gravar so the recorded ficha carries them.
        for (FamiliaRowForm familia : form.getFamiliaForms()) {
            if (familia.getId() == null) {
                familia.setId((long) fichas.proximoItem());
            }
        }
        // An empty uuidDomicilio marks a new domicílio, which takes this ficha's transport uuid; a
        // ficha saved with the uuid already filled keeps it and joins that domicílio.
        if (Paginas.vazio(form.getUuidDomicilio())) {
            form.setUuidDomicilio(form.getDataTransport().getUuid());
        }
        return fichas.gravar(form);
    }

    @Override
    public CadastroDomiciliarForm load(Long id) throws T10Exception {
        return fichas.carregar(id);
    }

    @Override
    public void delete(Long id) {
        fichas.excluir(id);
    }

    @Override
    public PageDTO<FichaCadastroDomiciliarRowItem> getPage(final FichaCadastroDomiciliarPageSeletor seletor) {
        // Codes of the ficha that todas() yields first for each uuidDomicilio. If todas() gives
        // codes 7 (uuid A), 5 (uuid B), 3 (uuid A), ultimas is {7, 5}, and ficha 3 shows only when
        // historico is TRUE. Fichas with a null uuidDomicilio share one entry, since HashSet
        // accepts null.
        final Set<Long> ultimas = new HashSet<Long>();
        final Set<String> domicilios = new HashSet<String>();
        for (CadastroDomiciliarForm form : fichas.todas()) {
            if (domicilios.add(form.getUuidDomicilio())) {
                ultimas.add(form.getCodigo());
            }
        }
        return fichas.pagina(seletor, form -> {
            EnderecoForm endereco = form.getDomicilioForm().getEnderecoForm();
            // Every criterion must hold. The município name goes to contem as null when the
            // address has no município. doCabecalho gets only the seletor's CNES, INE and
            // município, with null for its CNS and CBO arguments.
            return (Boolean.TRUE.equals(seletor.getHistorico()) || ultimas.contains(form.getCodigo()))
                    && FichasEmMemoria.mostrar(FichasEmMemoria.status(null), seletor.getEnviado(), Boolean.TRUE)
                    && daMicroArea(endereco, seletor.getMicroArea())
                    && Paginas.contem(endereco.getLogradouro(), seletor.getNomeLogradouro())
                    && Paginas.igual(endereco.getNumero(), seletor.getNumeroResidencia())
                    && Paginas.contem(endereco.getComplemento(), seletor.getComplemento())
                    && Paginas.contem(endereco.getMunicipio() == null ? null : endereco.getMunicipio().getDescricao(), seletor.getNomeMunicipio())
                    && doResponsavel(form, seletor.getCpfCnsResponsavel())
                    && FichasEmMemoria.doCabecalho(FichasEmMemoria.cabecalho(form.getDadosGerais()), null, null,
                            seletor.getCnesUnidadeProfissional(), seletor.getIne(), seletor.getMunicipioId());
        }, form -> {
            EnderecoForm endereco = form.getDomicilioForm().getEnderecoForm();
            FichaCadastroDomiciliarRowItem linha = new FichaCadastroDomiciliarRowItem();
            linha.setId(form.getCodigo());
            // The same status value as in the filter, so the row shows the status it was filtered
            // on; a null recusa flag shows as false.
            linha.setStatusEnvio(FichasEmMemoria.status(null));
            linha.setData(FichasEmMemoria.cabecalho(form.getDadosGerais()).getDataAtendimento());
            linha.setEndereco(endereco.getLogradouro());
            linha.setNumero(endereco.getNumero());
            linha.setComplemento(endereco.getComplemento());
            linha.setCep(endereco.getCep());
            linha.setBairro(endereco.getBairroString());
            linha.setMicroArea(endereco.getMicroArea());
            linha.setStatusRecusaCadastro(Boolean.TRUE.equals(form.getStatusTermoRecusaCadastroDomiciliarAtencaoBasica()));
            linha.setUuidDomicilio(form.getUuidDomicilio());
            return linha;
        });
    }

    @Override
    public PageDTO<FichaCadastroDomiciliarHistoricoRowItem> getPageHistorico(final FichaCadastroDomiciliarHistoricoPageSeletor seletor) {
        // Matches every ficha of the seletor's domicílio, not only the latest. A ficha with a null
        // uuidDomicilio never matches, and a null seletor uuid gives no matches.
        return fichas.pagina(seletor, form -> form.getUuidDomicilio() != null && form.getUuidDomicilio().equals(seletor.getUuidDomicilio()), form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.cabecalho(form.getDadosGerais());
            FichaCadastroDomiciliarHistoricoRowItem linha = new FichaCadastroDomiciliarHistoricoRowItem();
            linha.setId(form.getCodigo());
            linha.setStatusEnvio(FichasEmMemoria.status(null));
            linha.setDataCadastro(cabecalho.getDataAtendimento());
            linha.setCnsProfissional(FichasEmMemoria.cns(cabecalho));
            linha.setCnesUnidadeSaude(cabecalho.getCnes());
            linha.setIne(cabecalho.getIne());
            linha.setMicroArea(form.getDomicilioForm().getEnderecoForm().getMicroArea());
            linha.setStatusRecusaCadastro(Boolean.TRUE.equals(form.getStatusTermoRecusaCadastroDomiciliarAtencaoBasica()));
            return linha;
        });
    }

    @Override
    public CadastroDomiciliarForm loadUltimaFichaByUuidDomicilio(String uuidDomicilio) {
        // Returns a SerializationUtils deep copy of the first match in todas() order, which is the
        // same ficha getPage treats as latest, so edits to the result do not reach the store. It
        // returns null when no ficha has the uuid, and a null argument throws
        // NullPointerException.
        for (CadastroDomiciliarForm form : fichas.todas()) {
            if (uuidDomicilio.equals(form.getUuidDomicilio())) {
                return SerializationUtils.clone(form);
            }
        }
        return null;
    }

    @Override
    public PageDTO<TipoImovelSelectDto> loadTiposDeImovel(TipoImovelPageSeletor seletor) {
        // Keeps, in CSV order, the types whose nome contains the general filter; Paginas.pagina
        // then cuts the requested page from these matches.
        List<TipoImovelSelectDto> encontrados = new ArrayList<TipoImovelSelectDto>();
        for (TipoImovelSelectDto tipo : tiposImovel) {
            if (Paginas.contem(tipo.getNome(), seletor.getFiltroGeral())) {
                encontrados.add(tipo);
            }
        }
        return Paginas.pagina(encontrados, seletor);
    }

    @Override
    public List<RendaFamiliarSelectDto> getFaixasRendaFamiliar() {
        // A new list on each call, so callers can add or remove entries without changing the
        // stored brackets; the bracket objects themselves are shared.
        return new ArrayList<RendaFamiliarSelectDto>(faixasRenda);
    }

    /**
     * The stored ficha of the code (not a copy), or null; for the listing of its families.
     */
    CadastroDomiciliarForm getFicha(Long codigo) {
        for (CadastroDomiciliarForm form : fichas.todas()) {
            // Long.equals(null) is false, so a null codigo matches nothing and the method returns
            // null.
            if (form.getCodigo().equals(codigo)) {
                return form;
            }
        }
        return null;
    }

    /**
     * Fora de área accepts only the addresses outside the area; otherwise, the filter's microárea.
     */
    private static boolean daMicroArea(EnderecoForm endereco, MicroAreaSeletor filtro) {
        if (filtro == null) {
            return true;
        }
        if (Boolean.TRUE.equals(filtro.getForaDaArea())) {
            return Boolean.TRUE.equals(endereco.getForaArea());
        }
        // When foraDaArea is not TRUE the address must carry the filter's microárea; when it is
        // TRUE the filter's microárea value is ignored.
        return Paginas.igual(endereco.getMicroArea(), filtro.getMicroArea());
    }

    private static boolean doResponsavel(CadastroDomiciliarForm form, String cpfCns) {
        // An empty CPF/CNS accepts the ficha. Otherwise one family whose responsible matches is
        // enough, and a ficha without families fails.
        if (Paginas.vazio(cpfCns)) {
            return true;
        }
        for (FamiliaRowForm familia : form.getFamiliaForms()) {
            if (FichasEmMemoria.doCpfCns(familia.getCpfCnsResponsavel(), cpfCns)) {
                return true;
            }
        }
        return false;
    }
}
