/*
 * As fichas de um tipo, guardadas em memória enquanto o programa roda: uma cópia de cada
 * formulário gravado, sob o código que a primeira gravação lhe deu. As listagens são calculadas
 * das fichas guardadas, da mais nova para a mais antiga.
 */
package br.gov.bradebex.esus.cds.services.impl;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.VariasLotacoesHeaderForm;
import br.gov.bradebex.esus.model.cds.StatusFichaEnum;
import br.gov.bradebex.esus.services.impl.Paginas;
import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.common.listing.BasePageSeletor;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.apache.commons.lang3.SerializationUtils;

class FichasEmMemoria<F extends Serializable> {

    private final Function<F, Long> codigo;
    private final BiConsumer<F, Long> setCodigo;
    private final TreeMap<Long, F> fichas = new TreeMap<Long, F>();
    private long ultimoCodigo;
    private int ultimoItem;

    FichasEmMemoria(Function<F, Long> codigo, BiConsumer<F, Long> setCodigo) {
        this.codigo = codigo;
        this.setCodigo = setCodigo;
    }

    /**
     * Guarda uma cópia do formulário; um formulário sem código recebe o próximo, que fica também
     * nele.
     */
    synchronized Long gravar(F form) {
        Long id = codigo.apply(form);
        if (id == null) {
            id = ++ultimoCodigo;
            setCodigo.accept(form, id);
        }
        fichas.put(id, SerializationUtils.clone(form));
        return id;
    }

    /**
     * Uma cópia da ficha guardada.
     */
    synchronized F carregar(Long id) throws T10Exception {
        F form = id == null ? null : fichas.get(id);
        if (form == null) {
            throw new T10Exception("Ficha não encontrada.");
        }
        return SerializationUtils.clone(form);
    }

    synchronized void excluir(Long id) {
        fichas.remove(id);
    }

    /**
     * As fichas guardadas, da mais nova para a mais antiga; só para leitura.
     */
    synchronized List<F> todas() {
        return new ArrayList<F>(fichas.descendingMap().values());
    }

    /**
     * O próximo número dos itens das fichas (linhas filhas, famílias, vacinas...) que a gravação
     * numera.
     */
    synchronized int proximoItem() {
        return ++ultimoItem;
    }

    /**
     * A página do seletor com as linhas das fichas que passam no filtro.
     */
    <R> PageDTO<R> pagina(BasePageSeletor seletor, Predicate<F> filtro, Function<F, R> linha) {
        List<R> linhas = new ArrayList<R>();
        for (F form : todas()) {
            if (filtro.test(form)) {
                linhas.add(linha.apply(form));
            }
        }
        return Paginas.pagina(linhas, seletor);
    }

    /**
     * A situação de uma ficha guardada: nada aqui a envia, então é rascunho (uma ficha de
     * atendimentos ainda sem nenhum) ou não enviada.
     */
    static StatusFichaEnum status(Collection<?> atendimentos) {
        return atendimentos != null && atendimentos.isEmpty() ? StatusFichaEnum.RASCUNHO : StatusFichaEnum.NAO_ENVIADA;
    }

    /**
     * Se a listagem mostra a ficha da situação: as enviadas só com "enviadas" marcado, os
     * rascunhos só com "rascunho" marcado (onde a listagem tem esse filtro).
     */
    static boolean mostrar(StatusFichaEnum status, Boolean enviadas, Boolean rascunho) {
        if (status == StatusFichaEnum.ENVIADA) {
            return Boolean.TRUE.equals(enviadas);
        }
        return status != StatusFichaEnum.RASCUNHO || Boolean.TRUE.equals(rascunho);
    }

    /**
     * Se o cabeçalho é do profissional (CNS), da CBO, do CNES, do INE e do município dados; um
     * filtro vazio não restringe.
     */
    static boolean doCabecalho(UnicaLotacaoHeaderForm cabecalho, String cns, String cbo, String cnes, String ine, Long municipioId) {
        return Paginas.igual(cns(cabecalho), cns)
                && Paginas.igual(cabecalho.getCboCodigo_2002(), cbo)
                && Paginas.igual(cabecalho.getCnes(), cnes)
                && Paginas.igual(cabecalho.getIne(), ine)
                && (municipioId == null || municipioId.toString().equals(cabecalho.getCodigoIbgeMunicipio()));
    }

    /**
     * Se o CNS ou o CPF é o do filtro; um filtro vazio aceita tudo.
     */
    static boolean doCpfCns(CpfCnsValue cpfCns, String filtro) {
        if (Paginas.vazio(filtro)) {
            return true;
        }
        String numero = filtro.trim();
        return cpfCns != null && (numero.equals(cpfCns.getCns()) || numero.equals(cpfCns.getCpf()));
    }

    /**
     * O cabeçalho da ficha; um vazio, se ela não tem.
     */
    static UnicaLotacaoHeaderForm cabecalho(UnicaLotacaoHeaderForm cabecalho) {
        return cabecalho == null ? new UnicaLotacaoHeaderForm() : cabecalho;
    }

    /**
     * O cabeçalho da lotação principal de uma ficha de várias lotações; um vazio, se ela não tem.
     */
    static UnicaLotacaoHeaderForm principal(VariasLotacoesHeaderForm cabecalho) {
        return cabecalho(cabecalho == null ? null : cabecalho.getLotacaoFormPrincipal());
    }

    /**
     * O CNS (ou, sem ele, o CPF) do profissional do cabeçalho.
     */
    static String cns(UnicaLotacaoHeaderForm cabecalho) {
        return cabecalho.getCpfCns() == null ? null : cabecalho.getCpfCns().getValue();
    }
}
