/*
 * The fichas de vacinação, in memory, and the vaccination tables: the imunobiológicos, the doses,
 * the application rules (in which strategies and doses each imunobiológico is applied) and the
 * grupos de atendimento, the manufacturers, the routes of administration and the application sites
 * of each route. Saving numbers the new atendimentos and vaccines and gives the ficha its situação
 * and the name of the header's profissional.
 */
package br.gov.bradebex.esus.cds.services.impl;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.bradebex.esus.ProfissionalService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.filter.FichaVacinacaoPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.FichaVacinacaoRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.VacinaRowItem;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.services.api.FichaVacinacaoService;
import br.gov.bradebex.esus.filter.seletor.vacinacao.DoseImunobiologicoPageSeletor;
import br.gov.bradebex.esus.model.cds.StatusFichaEnum;
import br.gov.bradebex.esus.filter.seletor.vacinacao.EstrategiaVacinacaoPageSeletor;
import br.gov.bradebex.esus.services.impl.Paginas;
import br.gov.bradebex.esus.services.impl.TabelaCsv;
import br.gov.bradebex.esus.user.ProfissionalSelectDto;
import br.gov.bradebex.esus.vacinacao.DoseImunobiologicoSelectDto;
import br.gov.bradebex.esus.vacinacao.EstrategiaVacinacaoSelectDto;
import br.gov.bradebex.esus.vacinacao.FabricanteSelectDto;
import br.gov.bradebex.esus.vacinacao.GrupoAtendimentoVacinacaoSelectDto;
import br.gov.bradebex.esus.vacinacao.ImunobiologicoSelectDto;
import br.gov.bradebex.esus.vacinacao.LocalAplicacaoSelectDto;
import br.gov.bradebex.esus.vacinacao.ViaAdministracaoSelectDto;
import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.ufsc.bridge.pec.model.enums.EstrategiaVacinacaoDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;

public class FichaVacinacaoServiceImpl implements FichaVacinacaoService {

    /**
     * An application rule: the imunobiológico is applied in the dose, in the strategy.
     */
    private static final class Regra {
        /**
         * The three ids form one allowed combination; temRegra matches them, with a null argument
         * meaning any.
         */
        final Long imunobiologico;
        final Long estrategia;
        final Long dose;

        Regra(Long imunobiologico, Long estrategia, Long dose) {
            this.imunobiologico = imunobiologico;
            this.estrategia = estrategia;
            this.dose = dose;
        }
    }

    private final FichasEmMemoria<FichaVacinacaoMasterForm> fichas =
            new FichasEmMemoria<FichaVacinacaoMasterForm>(FichaVacinacaoMasterForm::getCodigo, FichaVacinacaoMasterForm::setCodigo);

    /**
     * Kept in CSV order. Received fichas look it up by id through porId, and the picker page
     * filters it by text.
     */
    private final List<ImunobiologicoSelectDto> imunobiologicos = new ArrayList<ImunobiologicoSelectDto>();
    /**
     * Keyed by id, so recebida can fetch a dose directly. Insertion order keeps the CSV order for
     * the dose page.
     */
    private final Map<Long, DoseImunobiologicoSelectDto> doses = new LinkedHashMap<Long, DoseImunobiologicoSelectDto>();
    /**
     * Every allowed imunobiológico, strategy and dose combination, scanned in full by temRegra.
     */
    private final List<Regra> regras = new ArrayList<Regra>();
    private final List<GrupoAtendimentoVacinacaoSelectDto> gruposAtendimento = new ArrayList<GrupoAtendimentoVacinacaoSelectDto>();
    /**
     * Fabricantes carry no id here, so recebida matches them by name.
     */
    private final List<FabricanteSelectDto> fabricantes = new ArrayList<FabricanteSelectDto>();
    private final List<ViaAdministracaoSelectDto> viasAdministracao = new ArrayList<ViaAdministracaoSelectDto>();
    /**
     * Each local maps to the via ids it allows. These are kept as the strings split from the vias
     * column by |, and loadLocalAplicacaoPage compares them as text.
     */
    private final Map<LocalAplicacaoSelectDto, List<String>> locaisAplicacao = new LinkedHashMap<LocalAplicacaoSelectDto, List<String>>();
    /**
     * Codes cancelled through cancelarFicha. The set is synchronized, so concurrent adds and
     * removes are serialized; the listing reads it one code at a time.
     */
    private final Set<Long> canceladas = Collections.synchronizedSet(new HashSet<Long>());
    private final ProfissionalService profissionalService;

    public FichaVacinacaoServiceImpl(ProfissionalService profissionalService) {
        // Assigned before the tables are read, since the received fichas at the end go through
        // save, which asks this service for the profissional's name.
        this.profissionalService = profissionalService;
        // Every reference table is loaded before the received fichas, because recebida looks up
        // their imunobiológico, dose, grupo, fabricante, via and local in them; a table read later
        // would give nulls.
        for (TabelaCsv.Linha linha : TabelaCsv.ler("imunobiologicos.csv")) {
            ImunobiologicoSelectDto imunobiologico = new ImunobiologicoSelectDto();
            imunobiologico.setId(linha.numero("id"));
            imunobiologico.setSigla(linha.texto("sigla"));
            imunobiologico.setNome(linha.texto("nome"));
            imunobiologicos.add(imunobiologico);
        }
        for (TabelaCsv.Linha linha : TabelaCsv.ler("doses.csv")) {
            DoseImunobiologicoSelectDto dose = new DoseImunobiologicoSelectDto();
            dose.setId(linha.numero("id"));
            dose.setSigla(linha.texto("sigla"));
            doses.put(dose.getId(), dose);
        }
        for (TabelaCsv.Linha linha : TabelaCsv.ler("regras-vacinacao.csv")) {
            regras.add(new Regra(linha.numero("imunobiologico"), linha.numero("estrategia"), linha.numero("dose")));
        }
        for (TabelaCsv.Linha linha : TabelaCsv.ler("grupos-atendimento.csv")) {
            GrupoAtendimentoVacinacaoSelectDto grupo = new GrupoAtendimentoVacinacaoSelectDto();
            grupo.setId(linha.numero("id"));
            grupo.setNome(linha.texto("nome"));
            gruposAtendimento.add(grupo);
        }
        for (TabelaCsv.Linha linha : TabelaCsv.ler("fabricantes.csv")) {
            FabricanteSelectDto fabricante = new FabricanteSelectDto();
            fabricante.setNome(linha.texto("nome"));
            fabricantes.add(fabricante);
        }
        for (TabelaCsv.Linha linha : TabelaCsv.ler("vias-administracao.csv")) {
            ViaAdministracaoSelectDto via = new ViaAdministracaoSelectDto();
            via.setId(linha.numero("id"));
            via.setNome(linha.texto("nome"));
            viasAdministracao.add(via);
        }
        for (TabelaCsv.Linha linha : TabelaCsv.ler("locais-aplicacao.csv")) {
            LocalAplicacaoSelectDto local = new LocalAplicacaoSelectDto();
            local.setId(linha.numero("id"));
            local.setNome(linha.texto("nome"));
            // The vias column must be present, since split on a null text throws. Values are not
            // trimmed, so a via written as 2 followed by a space would not match via id 2.
            locaisAplicacao.put(local, Arrays.asList(linha.texto("vias").split("\\|")));
        }
        // Each line is one vaccine; lines with the same uuid are merged into one sent ficha by
        // recebida.
        for (TabelaCsv.Linha linha : TabelaCsv.ler("fichas-vacinacao-recebidas.csv")) {
            recebida(linha);
        }
    }

    /**
     * A vaccine of a ficha received already sent: the lines of one uuid make one ficha, with its
     * one cidadão.
     */
    private void recebida(TabelaCsv.Linha linha) {
        FichaVacinacaoMasterForm ficha = null;
        // Scans every stored ficha without stopping, so if two share the uuid, the last one in
        // todas order is used.
        for (FichaVacinacaoMasterForm guardada : fichas.todas()) {
            if (linha.texto("uuid").equals(guardada.getDataTransport().getUuid())) {
                ficha = guardada;
            }
        }
        // Only the first line of a uuid builds the ficha, so its header, cidadão, turno and local
        // come from that line; the same columns on later lines are ignored.
        if (ficha == null) {
            ficha = new FichaVacinacaoMasterForm();
            ficha.getDataTransport().setUuid(linha.texto("uuid"));
            UnicaLotacaoHeaderForm cabecalho = new UnicaLotacaoHeaderForm();
            // The professional, like the cidadão below, is stored by CNS only, with a null CPF.
            cabecalho.setCpfCns(new CpfCnsValue(linha.texto("cnsProfissional"), null));
            cabecalho.setCboCodigo_2002(linha.texto("cbo"));
            cabecalho.setCnes(linha.texto("cnes"));
            cabecalho.setIne(linha.texto("ine"));
            cabecalho.setCodigoIbgeMunicipio(linha.texto("ibge"));
            cabecalho.setDataAtendimento(data(linha.texto("data")));
            ficha.setHeaderForm(cabecalho);
            FichaVacinacaoChildForm atendimento = new FichaVacinacaoChildForm();
            // valueOf on the turno and sexo columns needs an exact constant name; any other text
            // throws IllegalArgumentException and stops construction.
            atendimento.setTurno(CdsTurnoDbEnum.valueOf(linha.texto("turno")));
            atendimento.setCpfCns(new CpfCnsValue(linha.texto("cnsCidadao"), null));
            atendimento.setDataNascimento(data(linha.texto("nascimento")));
            atendimento.setSexo(Sexo.valueOf(linha.texto("sexo")));
            LocalAtendimentoSelectDto local = new LocalAtendimentoSelectDto();
            local.setCodigo(linha.numero("localCodigo"));
            local.setNome(linha.texto("localNome"));
            atendimento.setLocalAtendimento(local);
            ficha.getChildList().add(atendimento);
        }
        VacinaRowItem vacina = new VacinaRowItem();
        // porId returns null for an id not in its table, leaving that part of the vaccine empty.
        vacina.setImunobiologico(porId(imunobiologicos, ImunobiologicoSelectDto::getId, linha.numero("imunobiologico")));
        vacina.setEstrategiaVacinacao(EstrategiaVacinacaoDbEnum.getEnumById(linha.numero("estrategia")));
        vacina.setDose(doses.get(linha.numero("dose")));
        vacina.setGrupoAtendimento(porId(gruposAtendimento, GrupoAtendimentoVacinacaoSelectDto::getId, linha.numero("grupo")));
        vacina.setLote(linha.texto("lote"));
        // There is no break, so if two fabricantes share the name the last one wins; no match
        // leaves the fabricante null.
        for (FabricanteSelectDto fabricante : fabricantes) {
            if (fabricante.getNome().equals(linha.texto("fabricante"))) {
                vacina.setFabricante(fabricante);
            }
        }
        vacina.setViaAdministracao(porId(viasAdministracao, ViaAdministracaoSelectDto::getId, linha.numero("via")));
        vacina.setLocalAplicacao(porId(locaisAplicacao.keySet(), LocalAplicacaoSelectDto::getId, linha.numero("localAplicacao")));
        vacina.setIsPesquisaClinica(false);
        // Every vaccine of the uuid goes to the ficha's first and only atendimento.
        ficha.getChildList().get(0).getVacinas().add(vacina);
        // save numbers the new vaccine (and, on the first line, the atendimento), sets the status
        // from the children and fills the profissional's name. Its status is then overwritten with
        // ENVIADA and written to the store again, so the received ficha lists as sent.
        save(ficha);
        ficha.setStatusFicha(StatusFichaEnum.ENVIADA);
        fichas.gravar(ficha);
    }

    private static <T> T porId(Collection<T> itens, Function<T, Long> id, Long procurado) {
        for (T item : itens) {
            // Returns the first item whose id equals the wanted one; a null wanted id matches
            // nothing.
            if (id.apply(item).equals(procurado)) {
                return item;
            }
        }
        return null;
    }

    private static Date data(String texto) {
        try {
            // parse reads a leading dd/MM/yyyy date. A text it can't read becomes an
            // IllegalStateException naming it, which stops the constructor.
            return new SimpleDateFormat("dd/MM/yyyy").parse(texto);
        } catch (ParseException e) {
            throw new IllegalStateException("Data inválida: " + texto, e);
        }
    }

    /**
     * A ficha without atendimentos stays a rascunho (draft); with them, it no longer is (the
     * retificação too, opened as a rascunho).
     */
    @Override
    public Long save(FichaVacinacaoMasterForm form) {
        // Atendimento codes and vaccine ids both come from proximoItem calls, and only null ones
        // are filled, so ids already saved stay as they are.
        for (FichaVacinacaoChildForm atendimento : form.getChildList()) {
            if (atendimento.getCodigoAtendimento() == null) {
                atendimento.setCodigoAtendimento(fichas.proximoItem());
            }
            for (VacinaRowItem vacina : atendimento.getVacinas()) {
                if (vacina.getId() == null) {
                    vacina.setId((long) fichas.proximoItem());
                }
            }
        }
        // Recomputed from the children on every save, overwriting any earlier status; recebida
        // therefore sets ENVIADA only after calling save.
        form.setStatusFicha(FichasEmMemoria.status(form.getChildList()));
        // Looked up by the header's CPF/CNS; when no profissional is found, nomeProf is null.
        ProfissionalSelectDto profissional = profissionalService.getSelectDtoByCpfCns(FichasEmMemoria.cabecalho(form.getHeaderForm()).getCpfCns());
        form.setNomeProf(profissional == null ? null : profissional.getProfissionalNome());
        return fichas.gravar(form);
    }

    @Override
    public FichaVacinacaoMasterForm load(Long id) throws T10Exception {
        return fichas.carregar(id);
    }

    @Override
    public void delete(Long id) {
        fichas.excluir(id);
        // The cancellation mark goes with the ficha, so a removed code leaves no mark in the set.
        canceladas.remove(id);
    }

    @Override
    public void cancelarFicha(Long id) throws T10Exception {
        // Called only for its check: the result is unused, and the code is marked only if carregar
        // returns without throwing.
        fichas.carregar(id);
        canceladas.add(id);
    }

    @Override
    public PageDTO<FichaVacinacaoRowItem> getPage(final FichaVacinacaoPageSeletor seletor) {
        // Read once per page, so every row's isCancelada scans the same list.
        final List<FichaVacinacaoMasterForm> todas = fichas.todas();
        return fichas.pagina(seletor, form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.cabecalho(form.getHeaderForm());
            // The status tested is the one save stored, the same value the row shows.
            return FichasEmMemoria.mostrar(form.getStatusFicha(), seletor.getEnviadas(), seletor.getRascunho())
                    && FichasEmMemoria.doCabecalho(cabecalho, seletor.getCnsProfissional(), seletor.getCboProfissional(),
                            seletor.getNumeroCnes(), seletor.getIne(), seletor.getMunicipioId())
                    && Paginas.mesmoDia(cabecalho.getDataAtendimento(), seletor.getDataAplicacao())
                    && temCidadao(form, seletor.getCnsCidadao(), seletor.getCpfCidadao());
        }, form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.cabecalho(form.getHeaderForm());
            FichaVacinacaoRowItem linha = new FichaVacinacaoRowItem();
            linha.setId(form.getCodigo());
            linha.setStatusEnvio(form.getStatusFicha());
            linha.setDataAplicacao(cabecalho.getDataAtendimento());
            linha.setCnsProfissional(FichasEmMemoria.cns(cabecalho));
            linha.setCboProfissional(cabecalho.getCboCodigo_2002());
            linha.setNumeroCnes(cabecalho.getCnes());
            linha.setIne(cabecalho.getIne());
            long vacinas = 0;
            for (FichaVacinacaoChildForm atendimento : form.getChildList()) {
                // Counts vaccines across all atendimentos. Example: two atendimentos with 3 and 1
                // vaccines give 4.
                vacinas += atendimento.getVacinas().size();
            }
            linha.setQtddVacinacoes(vacinas);
            // A ficha shows as cancelled when cancelarFicha marked it, or when another stored
            // ficha names its uuid as uuidFichaCancelada.
            linha.setStCancelado(canceladas.contains(form.getCodigo()) || isCancelada(form, todas));
            return linha;
        });
    }

    /**
     * Whether some stored ficha is this one's retificação, which it cancelled.
     */
    private static boolean isCancelada(FichaVacinacaoMasterForm form, List<FichaVacinacaoMasterForm> todas) {
        // A null uuid is never matched, so a ficha without one can be shown as cancelled only
        // through the set.
        String uuid = form.getDataTransport().getUuid();
        for (FichaVacinacaoMasterForm outra : todas) {
            if (uuid != null && uuid.equals(outra.getUuidFichaCancelada())) {
                return true;
            }
        }
        return false;
    }

    private static boolean temCidadao(FichaVacinacaoMasterForm form, String cns, String cpf) {
        // With neither document in the filter, every ficha passes.
        if (Paginas.vazio(cns) && Paginas.vazio(cpf)) {
            return true;
        }
        // Both documents are tested against the same atendimento through Paginas.igual;
        // atendimentos with no CPF/CNS are skipped.
        for (FichaVacinacaoChildForm atendimento : form.getChildList()) {
            if (atendimento.getCpfCns() != null && Paginas.igual(atendimento.getCpfCns().getCns(), cns)
                    && Paginas.igual(atendimento.getCpfCns().getCpf(), cpf)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public PageDTO<ImunobiologicoSelectDto> loadImunobiologicoPage(BasePageSeletor seletor) {
        List<ImunobiologicoSelectDto> encontrados = new ArrayList<ImunobiologicoSelectDto>();
        for (ImunobiologicoSelectDto imunobiologico : imunobiologicos) {
            // The general filter is matched against both the sigla and the nome.
            if (Paginas.contemAlgum(seletor.getFiltroGeral(), imunobiologico.getSigla(), imunobiologico.getNome())) {
                encontrados.add(imunobiologico);
            }
        }
        return Paginas.pagina(encontrados, seletor);
    }

    @Override
    public PageDTO<EstrategiaVacinacaoSelectDto> loadEstrategiaVacinacaoPage(EstrategiaVacinacaoPageSeletor seletor) {
        List<EstrategiaVacinacaoSelectDto> encontradas = new ArrayList<EstrategiaVacinacaoSelectDto>();
        for (EstrategiaVacinacaoDbEnum estrategia : EstrategiaVacinacaoDbEnum.values()) {
            // Lists the strategies that some rule allows for the chosen imunobiológico, with any
            // dose; with no imunobiológico chosen, any rule with the strategy counts. Example:
            // with rules (10, 1, 2) and (10, 3, 1), imunobiológico 10 lists strategies 1 and 3.
            if (temRegra(seletor.getImunobiologicoId(), estrategia.getId(), null)
                    && Paginas.contem(estrategia.getDescricao(), seletor.getFiltroGeral())) {
                encontradas.add(new EstrategiaVacinacaoSelectDto(estrategia.getId(), estrategia.getCodigo(), estrategia.getDescricao()));
            }
        }
        return Paginas.pagina(encontradas, seletor);
    }

    @Override
    public PageDTO<DoseImunobiologicoSelectDto> loadDoseImunobiologicoPage(DoseImunobiologicoPageSeletor seletor) {
        List<DoseImunobiologicoSelectDto> encontradas = new ArrayList<DoseImunobiologicoSelectDto>();
        for (DoseImunobiologicoSelectDto dose : doses.values()) {
            // Uses the same rules, narrowed by strategy too. In the example above, imunobiológico
            // 10 with strategy 3 lists only dose 1. Doses come in the CSV order the map keeps.
            if (temRegra(seletor.getImunobiologicoId(), seletor.getEstrategiaVacinacaoId(), dose.getId())
                    && Paginas.contem(dose.getSigla(), seletor.getFiltroGeral())) {
                encontradas.add(dose);
            }
        }
        return Paginas.pagina(encontradas, seletor);
    }

    @Override
    public PageDTO<GrupoAtendimentoVacinacaoSelectDto> loadGrupoAtendimentoVacinacao(BasePageSeletor seletor) {
        List<GrupoAtendimentoVacinacaoSelectDto> encontrados = new ArrayList<GrupoAtendimentoVacinacaoSelectDto>();
        for (GrupoAtendimentoVacinacaoSelectDto grupo : gruposAtendimento) {
            if (Paginas.contem(grupo.getNome(), seletor.getFiltroGeral())) {
                encontrados.add(grupo);
            }
        }
        return Paginas.pagina(encontrados, seletor);
    }

    @Override
    public PageDTO<FabricanteSelectDto> loadFabricantePage(BasePageSeletor seletor) {
        List<FabricanteSelectDto> encontrados = new ArrayList<FabricanteSelectDto>();
        for (FabricanteSelectDto fabricante : fabricantes) {
            if (Paginas.contem(fabricante.getNome(), seletor.getFiltroGeral())) {
                encontrados.add(fabricante);
            }
        }
        return Paginas.pagina(encontrados, seletor);
    }

    @Override
    public PageDTO<LocalAplicacaoSelectDto> loadLocalAplicacaoPage(BasePageSeletor seletor, Long viaAdministracaoId) {
        List<LocalAplicacaoSelectDto> encontrados = new ArrayList<LocalAplicacaoSelectDto>();
        for (Map.Entry<LocalAplicacaoSelectDto, List<String>> local : locaisAplicacao.entrySet()) {
            // A null via lists every local. Otherwise the via id is turned to text and looked up
            // among the split strings; for example, via 2 matches a vias column of 1|2.
            if ((viaAdministracaoId == null || local.getValue().contains(viaAdministracaoId.toString()))
                    && Paginas.contem(local.getKey().getNome(), seletor.getFiltroGeral())) {
                encontrados.add(local.getKey());
            }
        }
        return Paginas.pagina(encontrados, seletor);
    }

    @Override
    public PageDTO<ViaAdministracaoSelectDto> loadViaAdministracaoPage(BasePageSeletor seletor) {
        List<ViaAdministracaoSelectDto> encontradas = new ArrayList<ViaAdministracaoSelectDto>();
        for (ViaAdministracaoSelectDto via : viasAdministracao) {
            if (Paginas.contem(via.getNome(), seletor.getFiltroGeral())) {
                encontradas.add(via);
            }
        }
        return Paginas.pagina(encontradas, seletor);
    }

    @Override
    public List<String> lookupLotes(String query) {
        // A null query becomes the empty prefix, which matches every lot.
        String inicio = query == null ? "" : query.trim().toUpperCase();
        // The TreeSet drops repeats and sorts the lots. Its comparison is case-sensitive, so ab3
        // and AB3 are both kept.
        Set<String> lotes = new TreeSet<String>();
        for (FichaVacinacaoMasterForm form : fichas.todas()) {
            for (FichaVacinacaoChildForm atendimento : form.getChildList()) {
                for (VacinaRowItem vacina : atendimento.getVacinas()) {
                    // A prefix match ignoring case on both sides: the query ab matches lots AB12
                    // and ab3. Lots are gathered from every stored ficha, cancelled ones included.
                    if (vacina.getLote() != null && vacina.getLote().toUpperCase().startsWith(inicio)) {
                        lotes.add(vacina.getLote());
                    }
                }
            }
        }
        return new ArrayList<String>(lotes);
    }

    /**
     * Whether there is an application rule with the imunobiológico, the strategy and the dose; a
     * null does not restrict.
     */
    private boolean temRegra(Long imunobiologico, Long estrategia, Long dose) {
        // Stops at the first rule that fits and returns false when none does, so an imunobiológico
        // without rules offers no strategies or doses.
        for (Regra regra : regras) {
            if ((imunobiologico == null || imunobiologico.equals(regra.imunobiologico))
                    && (estrategia == null || estrategia.equals(regra.estrategia))
                    && (dose == null || dose.equals(regra.dose))) {
                return true;
            }
        }
        return false;
    }
}
