/*
 * O que as consultas dos serviços têm em comum: comparar um valor com o filtro digitado e cortar a
 * página pedida pelo seletor.
 */
package br.gov.bradebex.esus.services.impl;

import br.gov.braretro.common.listing.BasePageSeletor;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.obdelix.seriet10.common.types.PageDTO;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.time.DateUtils;

public final class Paginas {

    private Paginas() {
    }

    /**
     * A página do seletor (índice e tamanho) dentre os itens, com a contagem de todos.
     */
    public static <T> PageDTO<T> pagina(List<T> itens, BasePageSeletor seletor) {
        int tamanho = seletor.getPageLength() > 0 ? seletor.getPageLength() : itens.size();
        int inicio = Math.min(seletor.getPageIndex() * tamanho, itens.size());
        int fim = Math.min(inicio + tamanho, itens.size());
        return new PageDTO<T>(new ArrayList<T>(itens.subList(inicio, fim)), itens.size());
    }

    /**
     * Se o texto contém o filtro, sem distinguir caixa nem acentos; um filtro em branco aceita
     * tudo.
     */
    public static boolean contem(String texto, String filtro) {
        if (vazio(filtro)) {
            return true;
        }
        return texto != null && normalizar(texto).contains(normalizar(filtro));
    }

    /**
     * Se algum dos textos contém o filtro.
     */
    public static boolean contemAlgum(String filtro, String... textos) {
        if (vazio(filtro)) {
            return true;
        }
        for (String texto : textos) {
            if (contem(texto, filtro)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Se o código é o do filtro (um CNS, CBO, CNES, INE...); um filtro em branco aceita tudo.
     */
    public static boolean igual(String codigo, String filtro) {
        return vazio(filtro) || (codigo != null && codigo.trim().equalsIgnoreCase(filtro.trim()));
    }

    /**
     * Se a data cai no dia do filtro; um filtro nulo aceita tudo.
     */
    public static boolean mesmoDia(Date data, Date filtro) {
        return filtro == null || (data != null && DateUtils.isSameDay(data, filtro));
    }

    /**
     * Se um código (CID, CIAP, procedimento) do sexo dado serve ao cidadão do sexo dado: os de
     * AMBOS servem a todos, e um cidadão sem sexo ou de sexo indeterminado aceita todos.
     */
    public static boolean doSexo(Sexo doCodigo, Sexo doCidadao) {
        return doCidadao == null || doCidadao == Sexo.INDETERMINADO || doCodigo == Sexo.AMBOS || doCodigo == doCidadao;
    }

    public static boolean vazio(String texto) {
        return texto == null || texto.trim().isEmpty();
    }

    private static String normalizar(String texto) {
        String semAcento = Normalizer.normalize(texto.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return semAcento.toLowerCase(Locale.ROOT);
    }
}
