/*
 * The fichas of one type, kept in memory while the program runs: a copy of each saved form, under
 * the code its first save gave it. The listings are computed from the stored fichas, newest first.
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
     * Stores a copy of the form; a form without a code gets the next one, which is also set on it.
     */
    synchronized Long gravar(F form) {
        Long id = codigo.apply(form);
        if (id == null) {
            // Codes start at 1 and only grow, even after excluir, so a deleted code is never
            // handed out again. A form that already has a code replaces the entry under that code.
            id = ++ultimoCodigo;
            setCodigo.accept(form, id);
        }
        // The store keeps a serialized copy, so later changes to the caller's form do not reach
        // it, and the form it gets back carries the new code. This is why F must be Serializable.
        fichas.put(id, SerializationUtils.clone(form));
        return id;
    }

    /**
     * A copy of the stored ficha.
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
     * The stored fichas, newest first; read-only.
     */
    synchronized List<F> todas() {
        // The descending view of the TreeMap lists the highest, newest code first. The list is
        // new, but its elements are the stored instances, not copies.
        return new ArrayList<F>(fichas.descendingMap().values());
    }

    /**
     * The next number of the fichas' items (child rows, families, vaccines...) that saving
     * numbers.
     */
    synchronized int proximoItem() {
        // One counter serves every kind of item in this store, so item numbers are unique across
        // all its fichas, not per ficha.
        return ++ultimoItem;
    }

    /**
     * The seletor's page with the rows of the fichas that pass the filter.
     */
    <R> PageDTO<R> pagina(BasePageSeletor seletor, Predicate<F> filtro, Function<F, R> linha) {
        // todas() takes its snapshot under the lock, but the filter and row functions run outside
        // it, on the stored instances.
        List<R> linhas = new ArrayList<R>();
        for (F form : todas()) {
            if (filtro.test(form)) {
                linhas.add(linha.apply(form));
            }
        }
        return Paginas.pagina(linhas, seletor);
    }

    /**
     * The situação of a stored ficha: nothing here sends it, so it is rascunho (a ficha of
     * atendimentos still without any) or not sent.
     */
    static StatusFichaEnum status(Collection<?> atendimentos) {
        // A null list counts as not sent; only an empty, non-null list makes a rascunho. ENVIADA
        // never comes from here.
        return atendimentos != null && atendimentos.isEmpty() ? StatusFichaEnum.RASCUNHO : StatusFichaEnum.NAO_ENVIADA;
    }

    /**
     * Whether the listing shows the ficha of the situação: the sent ones only with "enviadas"
     * checked, the drafts only with "rascunho" checked (where the listing has that filter).
     */
    static boolean mostrar(StatusFichaEnum status, Boolean enviadas, Boolean rascunho) {
        if (status == StatusFichaEnum.ENVIADA) {
            return Boolean.TRUE.equals(enviadas);
        }
        // A null situação falls through here and is always shown, like NAO_ENVIADA.
        return status != StatusFichaEnum.RASCUNHO || Boolean.TRUE.equals(rascunho);
    }

    /**
     * Whether the header is of the given profissional (CNS), CBO, CNES, INE and município; an
     * empty filter does not restrict.
     */
    static boolean doCabecalho(UnicaLotacaoHeaderForm cabecalho, String cns, String cbo, String cnes, String ine, Long municipioId) {
        return Paginas.igual(cns(cabecalho), cns)
                && Paginas.igual(cabecalho.getCboCodigo_2002(), cbo)
                && Paginas.igual(cabecalho.getCnes(), cnes)
                && Paginas.igual(cabecalho.getIne(), ine)
                && (municipioId == null || municipioId.toString().equals(cabecalho.getCodigoIbgeMunicipio()));
    }

    /**
     * Whether the CNS or the CPF is the filter's; an empty filter accepts everything.
     */
    static boolean doCpfCns(CpfCnsValue cpfCns, String filtro) {
        if (Paginas.vazio(filtro)) {
            return true;
        }
        String numero = filtro.trim();
        // The filter is trimmed and may match either the CNS or the CPF.
        return cpfCns != null && (numero.equals(cpfCns.getCns()) || numero.equals(cpfCns.getCpf()));
    }

    /**
     * The ficha's header; an empty one, if it has none.
     */
    static UnicaLotacaoHeaderForm cabecalho(UnicaLotacaoHeaderForm cabecalho) {
        return cabecalho == null ? new UnicaLotacaoHeaderForm() : cabecalho;
    }

    /**
     * The header of the main lotação of a ficha with several lotações; an empty one, if it has
     * none.
     */
    static UnicaLotacaoHeaderForm principal(VariasLotacoesHeaderForm cabecalho) {
        return cabecalho(cabecalho == null ? null : cabecalho.getLotacaoFormPrincipal());
    }

    /**
     * The CNS (or, without it, the CPF) of the header's profissional.
     */
    static String cns(UnicaLotacaoHeaderForm cabecalho) {
        return cabecalho.getCpfCns() == null ? null : cabecalho.getCpfCns().getValue();
    }
}
